/*
 * Handles navigation clicks in three menus, guisection, guiplayerinformation and guibanuse,
 * matching each clicked item by its localized name. Several buttons lead to the same player list:
 * a 54-slot inventory titled guiplayer, filled with one head per online player by getSpielerKopf
 * and opened for the clicker. In guisection, "help" runs the help command and closes the menu.
 * OptionsListener and BanCommandListener handle the other buttons of the last two views, so each
 * switch here ignores names it does not list.
 */
package com.alnevan.easybans.Listener;

import static com.alnevan.easybans.EasyBans.*;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.SkullMeta;

public class BanListnener implements Listener {
    @EventHandler
    public void onInvClick(InventoryClickEvent event) {
        // The list is rebuilt on every click, even when no branch opens it, so each opening shows
        // only the players online at that moment and no heads from an earlier opening.
        Inventory playerList = Bukkit.createInventory(null, 54, guiplayer);
        if (event.getCurrentItem() == null) {
            return;
        }
        if (event.getView().getTitle().equals(guisection)) {
            Player spieler = (Player) event.getWhoClicked();

            // Cancelling first stops the clicked item from being taken or moved, whether or not it
            // has a localized name.
            event.setCancelled(true);
            if (event.getCurrentItem().getItemMeta().hasLocalizedName()) {
                String itemName = event.getCurrentItem().getItemMeta().getLocalizedName();
                switch (itemName) {
                    case "sections" -> {
                        // addItem fills the first empty slots in turn; with more than 54 players
                        // online, the heads that do not fit are left out, because the leftovers it
                        // returns are not used.
                        for (Player onlineSpieler : Bukkit.getOnlinePlayers()) {
                            ItemStack spielerKopf = getSpielerKopf(onlineSpieler);
                            playerList.addItem(spielerKopf);
                        }
                        spieler.openInventory(playerList);
                    }
                    case "help" ->{
                        spieler.performCommand("help");
                        spieler.closeInventory();
                    }


                }
            }
        }
        if(event.getView().getTitle().equals(guiplayerinformation)) {
            Player spieler = (Player) event.getWhoClicked();

            event.setCancelled(true);
            if (event.getCurrentItem().getItemMeta().hasLocalizedName()) {
                String itemName = event.getCurrentItem().getItemMeta().getLocalizedName();
                switch (itemName){
                    case "andere_sektion" -> {

                    }
                    case "back" ->{
                        for (Player onlineSpieler : Bukkit.getOnlinePlayers()) {
                            ItemStack spielerKopf = getSpielerKopf(onlineSpieler);
                            playerList.addItem(spielerKopf);
                        }
                        spieler.openInventory(playerList);
                    }
                }


            }
        }
        if (event.getView().getTitle().equals(guibanuse)){
            Player spieler = (Player) event.getWhoClicked();

            event.setCancelled(true);
            if(event.getCurrentItem().getItemMeta().hasLocalizedName()){
                String itemName = event.getCurrentItem().getItemMeta().getLocalizedName();
                switch (itemName){
                    case "back" -> {
                        for (Player onlineSpieler : Bukkit.getOnlinePlayers()) {
                            ItemStack spielerKopf = getSpielerKopf(onlineSpieler);
                            playerList.addItem(spielerKopf);
                        }
                        spieler.openInventory(playerList);
                    }
                }
            }
        }

    }

    /**
     * Builds a head for one player: the localized name and the display name are both the account
     * name, while the lore shows the current display name, which can differ. For example, a player
     * "Steve" with the display name "Builder" shows "Steve" as the title and "Builder" in pink
     * under the "Current nickname" line.
     */
    private ItemStack getSpielerKopf(Player spieler) {
        ItemStack spielerKopf = new ItemStack(Material.PLAYER_HEAD);
        SkullMeta kopfMeta = (SkullMeta) spielerKopf.getItemMeta();
        kopfMeta.setOwningPlayer(spieler);
        List<String> lores = new ArrayList<>();
        kopfMeta.setLocalizedName(spieler.getName());
        kopfMeta.setDisplayName(spieler.getName());
        lores.add(" ");
        lores.add("§e§lCurrent nickname");
        lores.add(ChatColor.LIGHT_PURPLE + spieler.getDisplayName());
        lores.add(" ");
        lores.add("§eClick for more Information");
        kopfMeta.setLore(lores);
        spielerKopf.setItemMeta(kopfMeta);
        return spielerKopf;
    }
}
