package com.alnevan.easybans.Listener;

import static com.alnevan.easybans.EasyBans.*;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.BanEntry;
import org.bukkit.BanList;
import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;

/**
 * Handles the banned player list and its confirmation menu; each menu is told apart only by its
 * title, and the confirmation title is the list title plus "system".
 */
public class ChoseListener implements Listener {

    @EventHandler
    public void onInvClick(InventoryClickEvent event) {


        BanList banList = Bukkit.getBanList(BanList.Type.NAME);
        // Taking a copy lets the loop run over a fixed snapshot, even though the unban command
        // changes the ban list during it.
        List<BanEntry> bans = List.copyOf(banList.getBanEntries());

        // The rest of the handler runs inside the loop, so with no name bans at all, clicks are
        // only cancelled here and nothing else happens.
        if (event.getView().getTitle().equals(guibannedplayer) || event.getView().getTitle().equals(guibannedplayer + "system")) {
            event.setCancelled(true);
        }
        for (BanEntry ban : bans){




            if (event.getCurrentItem() == null) {
                return;
            }

            // Überprüfe den Titel des Inventories (GUI)
            if (event.getView().getTitle().equals(guibannedplayer)) {
                event.setCancelled(true);

                // The confirmation menu is opened once, then the loop over the bans ends.
                if (event.getCurrentItem().getType() == Material.PLAYER_HEAD) {
                    SkullMeta skullMeta = (SkullMeta) event.getCurrentItem().getItemMeta();

                    if (skullMeta != null && skullMeta.hasOwner()) {
                        String bannedPlayerName = skullMeta.getOwningPlayer().getName();



                        // Öffne ein Bestätigungs-GUI
                        openConfirmationGUI((Player) event.getWhoClicked(), bannedPlayerName);
                        return;
                    }
                }
            }else if(event.getView().getTitle().equals(guibannedplayer + "system")){
                // Verhindere das Verschieben von Gegenständen im GUI

                event.setCancelled(true);

                // Überprüfe, ob der Spieler auf das Smaragd-Icon geklickt hat
                if (event.getCurrentItem().getType() == Material.EMERALD_BLOCK) {

                    // Nur den Spieler entbannen, dessen Kopf im Bestätigungs-GUI liegt
                    ItemStack shownHead = event.getInventory().getItem(13);
                    // Slot 13 must hold the head placed there by openConfirmationGUI; moving that
                    // head breaks the lookup of the target.
                    SkullMeta shownMeta = shownHead == null ? null : (SkullMeta) shownHead.getItemMeta();
                    // Names are compared without regard to case, so only the ban whose target
                    // matches the shown head is lifted.
                    if (shownMeta == null || shownMeta.getOwningPlayer() == null
                            || !ban.getTarget().equalsIgnoreCase(shownMeta.getOwningPlayer().getName())) {
                        continue;
                    }

                    Player player = (Player) event.getWhoClicked();
                    // Runs as the clicking player, so the unban command checks that player's
                    // permissions.
                    player.performCommand("unban " + ban.getTarget());

                    // Schließe das GUI nach der Interaktion
                    event.getWhoClicked().closeInventory();
                }

            }
        }
    }

    /**
     * Opens a confirmation menu for each ban whose target matches the name; with no matching ban,
     * nothing is opened.
     */
    private void openConfirmationGUI(Player player, String bannedPlayerName) {


        BanList banList = Bukkit.getBanList(BanList.Type.NAME);
        List<BanEntry> bans = List.copyOf(banList.getBanEntries());
        for (BanEntry ban : bans) {
            // Nur den Bann des angeklickten Spielers anzeigen
            if (!ban.getTarget().equalsIgnoreCase(bannedPlayerName)) {
                continue;
            }

            // 27 slots make three rows; slots 11, 13 and 15 sit in the middle row.
            Inventory confirmationGUI = Bukkit.createInventory(null, 27, guibannedplayer + "system");


            // Erstelle das Player Head Item
            ItemStack bannedPlayerHead = new ItemStack(Material.PLAYER_HEAD);
            SkullMeta skullMeta = (SkullMeta) bannedPlayerHead.getItemMeta();
            // Looking up an offline player by name is what gives the head an owner, and the unban
            // step later reads that owner's name.
            skullMeta.setOwningPlayer(Bukkit.getOfflinePlayer(bannedPlayerName));
            skullMeta.setDisplayName(ChatColor.RED + bannedPlayerName);
            bannedPlayerHead.setItemMeta(skullMeta);

            // Erstelle das Smaragd-Icon
            ItemStack confirmButton = new ItemStack(Material.EMERALD_BLOCK);
            ItemMeta confirmMeta = confirmButton.getItemMeta();
            confirmMeta.setDisplayName("§aUnban Player");
            confirmButton.setItemMeta(confirmMeta);

            // Erstelle das Informations-Icon (z.B. ein Schild)
            ItemStack infoButton = new ItemStack(Material.OAK_SIGN);
            List<String> lore = infoButton.getLore();
            if (lore == null) {
                lore = new ArrayList<>();
            }
            ItemMeta infoMeta = infoButton.getItemMeta();
            infoMeta.setDisplayName("§aInformation");
            lore.add("");
            lore.add(ChatColor.YELLOW + "Grund: " + ban.getReason());
            lore.add(ChatColor.YELLOW + "Banned from: §6" + ban.getSource());
            // A ban that never expires has a null expiration and is shown as "Never".
            lore.add(ChatColor.YELLOW + "Expiration: §c" + (ban.getExpiration() == null ? "Never" : ban.getExpiration()));
            lore.add("");
            infoMeta.setLore(lore);
            infoButton.setItemMeta(infoMeta);

            // Setze die Icons in das Inventar
            confirmationGUI.setItem(11, confirmButton); // Position des Smaragd-Icons
            confirmationGUI.setItem(13, bannedPlayerHead); // Position des Player Heads
            confirmationGUI.setItem(15, infoButton); // Position des Informations-Icons

            // Öffne das Bestätigungs-GUI
            player.openInventory(confirmationGUI);
        }
    }

}
