/*
 * Sends a fixed block of help text to any sender, with no permission check, and always returns
 * true. Each line carries the plugin prefix except the two banner lines that open and close the
 * block, and blank prefixed lines space the entries apart.
 */
package com.alnevan.easybans.commands;

import com.alnevan.easybans.EasyBans;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.jetbrains.annotations.NotNull;

public class HelpCommand implements CommandExecutor {

    @Override
    public boolean onCommand(@NotNull CommandSender sender, @NotNull Command command, @NotNull String label, @NotNull String[] args) {

        // A prefixed single space gives a blank-looking spacer line in chat.
        sender.sendMessage(EasyBans.pluginPrefix + " ");
        sender.sendMessage("§9---------------§f§lEasy§4§lBan§9---------------");
        sender.sendMessage(EasyBans.pluginPrefix + " ");
        sender.sendMessage(EasyBans.pluginPrefix + "§9/author §eDisplay the author of the plugin.");
        sender.sendMessage(EasyBans.pluginPrefix + " ");
        // This description is split over two chat messages, and each message starts again with the
        // prefix.
        sender.sendMessage(EasyBans.pluginPrefix + "§9/easyban §eOpens a GUI in which you can operate");
        sender.sendMessage(EasyBans.pluginPrefix + "more user-friendly or everything easier");
        sender.sendMessage(EasyBans.pluginPrefix + " ");
        // The argument order shown here matches TempBanCommand, which reads name, reason, count
        // and unit from args[0] to args[3].
        sender.sendMessage(EasyBans.pluginPrefix + "§9/tempban [user] [reason] [time] [unit] §eWith this");
        sender.sendMessage(EasyBans.pluginPrefix + "command you can ban people temporarily");
        sender.sendMessage(EasyBans.pluginPrefix + " ");
        sender.sendMessage(EasyBans.pluginPrefix + "§9/help §eShows you this messanges");
        sender.sendMessage(EasyBans.pluginPrefix + " ");
        // UnbanCommand accepts exactly one argument, the name shown here.
        sender.sendMessage(EasyBans.pluginPrefix + "§9/unban [user] §eUnban a user");
        sender.sendMessage(EasyBans.pluginPrefix + " ");



        // The closing banner repeats the opening one so the help block is framed on both sides.
        sender.sendMessage("§9---------------§f§lEasy§4§lBan§9---------------");
        sender.sendMessage(EasyBans.pluginPrefix + " ");


        



        // True, so the server adds no usage text after this help.
        return true;
    }
}
