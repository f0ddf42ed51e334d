/*
 * Lists every name-based ban as a player head in a 36-slot menu, with reason, source and
 * expiration in each head's lore. The command needs the unban permission and a player sender; it
 * copies the server's ban entries, builds one head per entry and opens the menu for the sender.
 */
package com.alnevan.easybans.commands;

import com.alnevan.easybans.EasyBans;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.BanEntry;
import org.bukkit.BanList;
import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.SkullMeta;

public class BanListCommand implements CommandExecutor {


    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

        // Viewing the list is gated by the unban permission; returning false lets the server add
        // its usage text too.
        if (!sender.hasPermission(EasyBans.permsunban)) {
            sender.sendMessage(EasyBans.pluginPrefix + EasyBans.noperms);
            return false;
        }

        // A non-player sender gets a short message and false, so no menu is built.
        if (!(sender instanceof Player player)) {
            sender.sendMessage("s");
            return false;
        }






        openBanListGUI(player);


        // True, so the server prints no usage text after the menu opens.
        return true;
    }

    private void openBanListGUI(Player player) {
        // 36 slots is four rows; addItem fills the first free slot, so at most 36 heads can
        // appear.
        Inventory banListGUI = Bukkit.createInventory(null, 36, EasyBans.guibannedplayer);

        BanList banList = Bukkit.getBanList(BanList.Type.NAME);
        // The entries are copied into a list; their order follows the ban set's iteration order.
        List<BanEntry> bans = List.copyOf(banList.getBanEntries());

        for (BanEntry ban : bans) {
            ItemStack headItem = new ItemStack(Material.PLAYER_HEAD);
            SkullMeta skullMeta = (SkullMeta) headItem.getItemMeta();
            skullMeta.setOwningPlayer(Bukkit.getOfflinePlayer(ban.getTarget()));
            skullMeta.setDisplayName(ChatColor.RED + ban.getTarget());

            // A new head normally has no lore, so the null case starts an empty list.
            List<String> lore = skullMeta.getLore();
            if (lore == null) {
                lore = new ArrayList<>();
            }

            lore.add(""); // Leere Zeile
            lore.add(ChatColor.YELLOW + "Grund: " + ban.getReason());
            // The source is whatever name was stored with the ban; TempBanCommand stores the
            // sender's name there.
            lore.add(ChatColor.YELLOW + "Banned from: §6" + ban.getSource());
            // Expiration is null for a permanent ban and then prints as "Never".
            lore.add(ChatColor.YELLOW + "Expiration: §c" + (ban.getExpiration() == null ? "Never" : ban.getExpiration()));
            lore.add(""); // Leere Zeile

            skullMeta.setLore(lore);

            headItem.setItemMeta(skullMeta);

            banListGUI.addItem(headItem);
        }

        player.openInventory(banListGUI);
    }
}
