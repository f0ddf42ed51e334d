/*
 * Opens the reason menu when the "ban" button in the guiplayerinformation view is clicked. The
 * menu is a 45-slot inventory titled guibanuse that holds 21 reason buttons and a back arrow. Each
 * button's material, display name and lore line come from the rmaterialN, reasonN and rloreN
 * values statically imported from EasyBans. The localized names set here link this menu to the
 * other handlers: BanCommandListener maps "reasonN" to a tempban with the same N, and BanListnener
 * maps "back" to the online-player list.
 */
package com.alnevan.easybans.Listener;

import static com.alnevan.easybans.EasyBans.*;

import com.alnevan.easybans.utils.ItemBuilder;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;

public class OptionsListener implements Listener {
    @EventHandler
    public void onInvClick(InventoryClickEvent event){
        // A new inventory is created on each click, even when it is not opened, so the menu always
        // shows the current reason values.
        Inventory BanGUI = Bukkit.createInventory(null, 45, guibanuse);
        if(event.getCurrentItem() == null){
            return;
        }
        if(event.getView().getTitle().equals(guiplayerinformation)){
            Player player = (Player) event.getWhoClicked();
            // Cancelling here keeps the information menu's items in place for every click in that
            // view, not only for the "ban" button.
            event.setCancelled(true);
            if(event.getCurrentItem().getItemMeta().hasLocalizedName()) {
                String itemName = event.getCurrentItem().getItemMeta().getLocalizedName();
                // Only "ban" is handled here; "back" in this same view is matched by BanListnener,
                // which reads the same localized names.
                switch (itemName){
                    case "ban" -> {
                        // Slot numbers are row × 9 + column in a 9-wide grid, so buttons 1 to 7
                        // fill columns 1 to 7 of row 1 (slots 10 to 16), and columns 0 and 8 stay
                        // empty as a border. The lore puts rloreN between two yellow bold
                        // separator lines, with a blank line above and below.
                        BanGUI.setItem(10, new ItemBuilder(rmaterial1).setDisplayname(reason1).setLore(" ","§e§l------------------",rlore1,"§e§l------------------", " ").setLocalizedName("reason1").build());
                        BanGUI.setItem(11, new ItemBuilder(rmaterial2).setDisplayname(reason2).setLore(" ","§e§l------------------",rlore2, "§e§l------------------", " ").setLocalizedName("reason2").build());
                        BanGUI.setItem(12, new ItemBuilder(rmaterial3).setDisplayname(reason3).setLore(" ","§e§l------------------",rlore3, "§e§l------------------", " ").setLocalizedName("reason3").build());
                        BanGUI.setItem(13, new ItemBuilder(rmaterial4).setDisplayname(reason4).setLore(" ","§e§l------------------",rlore4, "§e§l------------------", " ").setLocalizedName("reason4").build());
                        BanGUI.setItem(14, new ItemBuilder(rmaterial5).setDisplayname(reason5).setLore(" ","§e§l------------------",rlore5, "§e§l------------------", " ").setLocalizedName("reason5").build());
                        BanGUI.setItem(15, new ItemBuilder(rmaterial6).setDisplayname(reason6).setLore(" ","§e§l------------------",rlore6, "§e§l------------------", " ").setLocalizedName("reason6").build());
                        BanGUI.setItem(16, new ItemBuilder(rmaterial7).setDisplayname(reason7).setLore(" ","§e§l------------------",rlore7, "§e§l------------------", " ").setLocalizedName("reason7").build());

                        // Buttons 8 to 14 fill the same columns one row lower, from slot 19 (2 × 9
                        // + 1) to slot 25.
                        BanGUI.setItem(19, new ItemBuilder(rmaterial8).setDisplayname(reason8).setLore(" ","§e§l------------------",rlore8, "§e§l------------------", " ").setLocalizedName("reason8").build());
                        BanGUI.setItem(20, new ItemBuilder(rmaterial9).setDisplayname(reason9).setLore(" ","§e§l------------------",rlore9, "§e§l------------------", " ").setLocalizedName("reason9").build());
                        BanGUI.setItem(21, new ItemBuilder(rmaterial10).setDisplayname(reason10).setLore(" ","§e§l------------------",rlore10, "§e§l------------------", " ").setLocalizedName("reason10").build());
                        BanGUI.setItem(22, new ItemBuilder(rmaterial11).setDisplayname(reason11).setLore(" ","§e§l------------------",rlore11, "§e§l------------------", " ").setLocalizedName("reason11").build());
                        BanGUI.setItem(23, new ItemBuilder(rmaterial12).setDisplayname(reason12).setLore(" ","§e§l------------------",rlore12, "§e§l------------------", " ").setLocalizedName("reason12").build());
                        BanGUI.setItem(24, new ItemBuilder(rmaterial13).setDisplayname(reason13).setLore(" ","§e§l------------------",rlore13, "§e§l------------------", " ").setLocalizedName("reason13").build());
                        BanGUI.setItem(25, new ItemBuilder(rmaterial14).setDisplayname(reason14).setLore(" ","§e§l------------------",rlore14, "§e§l------------------", " ").setLocalizedName("reason14").build());

                        // Buttons 15 to 21 take row 3, from slot 28 (3 × 9 + 1) to slot 34, which
                        // completes the 3 × 7 block of 21 reasons.
                        BanGUI.setItem(28, new ItemBuilder(rmaterial15).setDisplayname(reason15).setLore(" ","§e§l------------------",rlore15, "§e§l------------------", " ").setLocalizedName("reason15").build());
                        BanGUI.setItem(29, new ItemBuilder(rmaterial16).setDisplayname(reason16).setLore(" ","§e§l------------------",rlore16, "§e§l------------------", " ").setLocalizedName("reason16").build());
                        BanGUI.setItem(30, new ItemBuilder(rmaterial17).setDisplayname(reason17).setLore(" ","§e§l------------------",rlore17, "§e§l------------------", " ").setLocalizedName("reason17").build());
                        BanGUI.setItem(31, new ItemBuilder(rmaterial18).setDisplayname(reason18).setLore(" ","§e§l------------------",rlore18, "§e§l------------------", " ").setLocalizedName("reason18").build());
                        BanGUI.setItem(32, new ItemBuilder(rmaterial19).setDisplayname(reason19).setLore(" ","§e§l------------------",rlore19, "§e§l------------------", " ").setLocalizedName("reason19").build());
                        BanGUI.setItem(33, new ItemBuilder(rmaterial20).setDisplayname(reason20).setLore(" ","§e§l------------------",rlore20, "§e§l------------------", " ").setLocalizedName("reason20").build());
                        BanGUI.setItem(34, new ItemBuilder(rmaterial21).setDisplayname(reason21).setLore(" ","§e§l------------------",rlore21, "§e§l------------------", " ").setLocalizedName("reason21").build());

                        // Slot 36 is row 4, column 0, the bottom-left corner of the five rows. Its
                        // localized name "back" is matched in BanListnener to return to the player
                        // list, while BanCommandListener ignores it.
                        BanGUI.setItem(36, new ItemBuilder(Material.ARROW).setDisplayname(guiback).setLore().setLocalizedName("back").build());

                        // Opening the new inventory replaces the information view the player was
                        // in.
                        player.openInventory(BanGUI);
                    }

                }


            }
        }
    }
}
