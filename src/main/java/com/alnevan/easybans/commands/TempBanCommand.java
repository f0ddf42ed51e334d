/*
 * Bans an online player by name until now plus a chosen duration, kicks them with a multi-line ban
 * screen and, if the broadcast flag is set, announces the ban. It needs the ban permission and
 * four arguments: name, one-word reason, whole-number count and a unit of m, h, d or w. Every path
 * returns true, so the server never adds its usage text.
 */
package com.alnevan.easybans.commands;

import com.alnevan.easybans.EasyBans;

import java.util.Date;

import org.bukkit.BanList;
import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class TempBanCommand implements CommandExecutor {


    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (!sender.hasPermission(EasyBans.permsban)) {
            sender.sendMessage(EasyBans.pluginPrefix + EasyBans.noperms);
            return true;
        }
        // Fewer than four arguments is refused; any arguments past the fourth are ignored.
        if (args.length < 4) {
            sender.sendMessage(EasyBans.pluginPrefix + EasyBans.bancmdusage);
            return true;
        }

        String targetName = args[0];
        String reason = args[1];
        // Any path that gets past the try block has set a duration, because the default case
        // returns.
        long duration = 0L;

        try {
            // A count that is not an integer lands in the catch block; zero or negative counts
            // parse and give an expiration at or before now.
            int time = Integer.parseInt(args[2]);
            // Lowercasing lets "H" and "h" both select hours.
            String unit = args[3].toLowerCase();

            switch (unit) {
                // Multiplying by a long literal first makes the whole product a long, so large
                // counts do not wrap as int; 2 h gives 2 * 60 * 60 * 1000 = 7,200,000 ms.
                case "m" -> duration = time * 60L * 1000L;
                case "h" -> duration = time * 60L * 60L * 1000L;
                case "d" -> duration = time * 24L * 60L * 60L * 1000L;
                // One week is 7 * 24 * 60 * 60 * 1000 = 604,800,000 ms.
                case "w" -> duration = time * 7L * 24L * 60L * 60L * 1000L;

                default -> {
                    sender.sendMessage(EasyBans.pluginPrefix + "Usage: /tempban (player) (reason) (time) [m,h,d,w]");
                    return true;
                }
            }

        } catch (NumberFormatException e) {
            sender.sendMessage(EasyBans.pluginPrefix + "Usage: /tempban (player) (reason) (time) [m,h,d,w]");
            return true;
        }

        // The ban is only written when this name resolves to an online player.
        Player target = Bukkit.getPlayer(targetName);

        if (target != null && target.isOnline()) {
            String senderName = sender.getName();

            final Date expirationDate = new Date(System.currentTimeMillis() + duration);
            // Date.toString formats the expiration in the server's default time zone for the ban
            // screen.
            String expirationDateString = expirationDate.toString();

            // The ban is stored under the matched player's own name, not the name as typed.
            Bukkit.getBanList(BanList.Type.NAME).addBan(target.getName(), reason, expirationDate, senderName);

            String banMessage = EasyBans.banline1 + "\n" +
                    EasyBans.banline2 + reason + "\n" +
                    EasyBans.banline3 + senderName + "\n" +
                    EasyBans.banline4 + "\n" +
                    EasyBans.banline5 + expirationDateString + "\n" +
                    EasyBans.banline6 + "\n" +
                    EasyBans.banline7 + "\n" +
                    EasyBans.banline8;

            // The player is kicked after the ban is stored, so the ban already exists when they
            // are removed.
            target.kickPlayer(banMessage);

            if (EasyBans.brodcastonban){

                Bukkit.broadcastMessage(EasyBans.pluginPrefix + EasyBans.brcastline1);
                Bukkit.broadcastMessage(EasyBans.pluginPrefix + EasyBans.brcastline2);
                Bukkit.broadcastMessage(EasyBans.pluginPrefix + EasyBans.brcastline3 + ChatColor.LIGHT_PURPLE + target.getName());
                Bukkit.broadcastMessage(EasyBans.pluginPrefix + EasyBans.brcastline4 + ChatColor.RED + reason);
                Bukkit.broadcastMessage(EasyBans.pluginPrefix + EasyBans.brcastline5 + senderName);
                Bukkit.broadcastMessage(EasyBans.pluginPrefix + EasyBans.brcastline6);
                Bukkit.broadcastMessage(EasyBans.pluginPrefix + EasyBans.brcastline7);


            }

        } else {
            // An unknown or offline name writes no ban.
            sender.sendMessage(EasyBans.pluginPrefix + EasyBans.bancmdinvalidplayer);
        }

        return true;
    }
}
