/*
 * Removes a name-based ban given as the only argument and, if the broadcast flag is set, announces
 * the unban to all players. It needs the unban permission; a name with no ban entry gets a failure
 * message sent back to the sender, and every path returns true.
 */
package com.alnevan.easybans.commands;

import com.alnevan.easybans.EasyBans;

import org.bukkit.BanList;
import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class UnbanCommand implements CommandExecutor {


    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

        if (!sender.hasPermission(EasyBans.permsunban)) {
            sender.sendMessage(EasyBans.pluginPrefix + EasyBans.noperms);
            return true;
        }

        // Exactly one argument is accepted; none or several send the usage text.
        if (args.length != 1) {
            sender.sendMessage(EasyBans.pluginPrefix + EasyBans.unbancmdusage);
            return true;
        }

        String playerName = args[0];

        // The helper returns true only when a ban entry existed and was pardoned.
        boolean success = unbanPlayer(playerName);

        if (success) {

            if (EasyBans.brodcastonunban){

                Bukkit.broadcastMessage(EasyBans.pluginPrefix + EasyBans.ubrcastline1);
                Bukkit.broadcastMessage(EasyBans.pluginPrefix + EasyBans.ubrcastline2);
                // The broadcast shows the name as typed, not as stored in the ban list.
                Bukkit.broadcastMessage(EasyBans.pluginPrefix + EasyBans.ubrcastline3 + ChatColor.LIGHT_PURPLE + playerName);
                Bukkit.broadcastMessage(EasyBans.pluginPrefix + EasyBans.ubrcastline4 + ChatColor.GOLD + sender.getName());
                Bukkit.broadcastMessage(EasyBans.pluginPrefix + EasyBans.ubrcastline5);
                Bukkit.broadcastMessage(EasyBans.pluginPrefix + EasyBans.ubrcastline6);


            }



        } else {
            // Reached when the name has no ban entry; nothing is changed.
            sender.sendMessage(EasyBans.pluginPrefix + ChatColor.RED + playerName + EasyBans.cannotunbanned);
        }

        return true;
    }

    /**
     * Checks the name-ban list first, so pardon is called only for a banned name, and reports
     * whether it was.
     */
    private boolean unbanPlayer(String playerName) {
        BanList banList = Bukkit.getBanList(BanList.Type.NAME);
        if (banList.isBanned(playerName)) {
            banList.pardon(playerName);
            return true;
        }
        return false;
    }
}
