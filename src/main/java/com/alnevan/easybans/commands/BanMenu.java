/*
 * Opens a 27-slot section menu with a help book in slot 10 and a player head in slot 13, tagged by
 * the localized names "help" and "sections". A sender needs the ban permission and must be a
 * player; without permission a message is sent, and in both failing cases the method returns
 * false.
 */
package com.alnevan.easybans.commands;

import com.alnevan.easybans.EasyBans;
import com.alnevan.easybans.utils.ItemBuilder;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.jetbrains.annotations.NotNull;

public class BanMenu implements CommandExecutor {


    @Override
    public boolean onCommand(@NotNull CommandSender sender, @NotNull Command command, @NotNull String label, @NotNull String[] args) {



        if (sender.hasPermission(EasyBans.permsban)) {

            // A console sender with permission gets no message, only the false return.
            if (!(sender instanceof Player player)) {
                return false;
            }


            Inventory Ban = Bukkit.createInventory(null, 9 * 3, EasyBans.guisection);

            // Slot 10 is row 2, column 2; slot 13 is the centre of the 3x9 grid.
            Ban.setItem(10, new ItemBuilder(Material.BOOK).setDisplayname("§e§lHelp").setLocalizedName("help").build());
            Ban.setItem(13, new ItemBuilder(Material.PLAYER_HEAD).setDisplayname("§9§lPlayer").setLocalizedName("sections").build());

            player.openInventory(Ban);



            // True, so the server shows no usage text after the GUI opens.
            return true;

        } else {
            sender.sendMessage(EasyBans.pluginPrefix + EasyBans.noperms);

        }


        // Reached only from the no-permission branch.
        return false;
    }
}
