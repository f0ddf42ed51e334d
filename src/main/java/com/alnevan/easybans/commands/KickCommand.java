/*
 * Kicks an online player and announces the kick to the whole server. The sender needs the kick
 * permission, and exactly two arguments are accepted: a player name and a reason, so the reason is
 * a single word.
 */
package com.alnevan.easybans.commands;

import com.alnevan.easybans.EasyBans;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.jetbrains.annotations.NotNull;

public class KickCommand implements CommandExecutor {


    @Override
    public boolean onCommand(@NotNull CommandSender sender, @NotNull Command command, @NotNull String label, @NotNull String[] args) {

        // Returning false here lets the server add its usage text after the no-permission message.
        if (!sender.hasPermission(EasyBans.permskick)) {
            sender.sendMessage(EasyBans.pluginPrefix + EasyBans.noperms);
            return false;
        }

        // Zero, one or more than two arguments all send the usage text and fall through to return
        // false; for example "/kick Steve bad words" has three arguments and is refused.
        if (args.length == 0) {
            sender.sendMessage(EasyBans.pluginPrefix + EasyBans.kickcmdusage);
        } else if (args.length == 1) {
            sender.sendMessage(EasyBans.pluginPrefix + EasyBans.kickcmdusage);
        } else if (args.length == 2) {


            String targetName = args[0];
            String reason = args[1];

            Player target = Bukkit.getPlayer(targetName);

            if (target != null && target.isOnline()) {
                String senderName = sender.getName();

                String kickMessage = EasyBans.kickline1 + "\n" + EasyBans.kickline2 + reason + "\n" + EasyBans.kickline3 + senderName + "\n" + EasyBans.kickline4;

                // The broadcast goes out before the kick and uses the target's own name, not the
                // typed one.
                Bukkit.broadcastMessage(EasyBans.pluginPrefix + target.getName() + EasyBans.kickbrodcast + " §9" + sender.getName());


                target.kickPlayer(kickMessage);
                return true;



            } else {
                // An unknown or offline name reuses the ban command's invalid-player text and
                // returns true.
                sender.sendMessage(EasyBans.pluginPrefix + EasyBans.bancmdinvalidplayer);
                return true;

            }



        } else {
            sender.sendMessage(EasyBans.pluginPrefix + EasyBans.kickcmdusage);
        }

        return false;
    }
}
