/*
 * Handles clicks in the menu whose title equals EasyBans.guiplayer: any click there is cancelled,
 * and a click on a player head opens a 27-slot detail menu for the head's player. The detail menu
 * holds a freshly built head in the centre, a ban-options barrier, a name tag labelled as a
 * placeholder and a back arrow. After opening it, the handler records in the public static map
 * which player the viewer is looking at, keyed by viewer name. The helper method builds the centre
 * head from the clicked head's owner name and display name.
 */
package com.alnevan.easybans.Listener;

import com.alnevan.easybans.EasyBans;
import com.alnevan.easybans.utils.ItemBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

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

public class PlayerInformationListener implements Listener {

    /**
     * For each viewer's name, the name of the player whose detail view that viewer opened last.
     */
    public static final Map<String, String> skullowner = new HashMap<>();




    @EventHandler
    public void onInvClick(InventoryClickEvent event) {

        // The detail inventory is created on every click, including clicks that return early; it
        // is only shown when a head is clicked.
        Inventory playerInformation = Bukkit.createInventory(null, 9 * 3, EasyBans.guiplayerinformation);

        // A null current item ends the handler before the view title is looked at.
        if (event.getCurrentItem() == null) {
            return;
        }
        if (event.getView().getTitle().equals(EasyBans.guiplayer)) {
            Player spieler = (Player) event.getWhoClicked();
            // Cancelling comes before the head check, so every item in this menu is locked, not
            // just heads.
            event.setCancelled(true);

            // Only items with skull meta go further; other items are cancelled and nothing else
            // happens.
            if (event.getCurrentItem().getItemMeta() instanceof SkullMeta skullMeta) {
                String playerName = skullMeta.getOwningPlayer().getName();
                // The clicked head's display name is reused as the nickname shown on the new head.
                String displayName = skullMeta.getDisplayName();

                ItemStack spielerKopf = getSpielerKopf(playerName, displayName);
                // In a 3x9 grid, slot 13 is row 2, column 5 (9 + 4), the exact centre.
                playerInformation.setItem(13, spielerKopf);



                // Slots 11 and 15 sit two to the left and right of the centre; the localized names
                // "ban" and "back" tag the buttons apart from their display text.
                playerInformation.setItem(11, new ItemBuilder(Material.BARRIER).setDisplayname("§c§lBan Options").setLocalizedName("ban").build());

                ItemStack nametagKnopf = new ItemStack(Material.NAME_TAG);
                ItemMeta nametagMeta = nametagKnopf.getItemMeta();
                nametagMeta.setDisplayName(ChatColor.RED + "Soon");
                nametagKnopf.setItemMeta(nametagMeta);
                playerInformation.setItem(15, nametagKnopf);

                ItemStack back = new ItemStack(Material.ARROW);
                ItemMeta backMeta = back.getItemMeta();
                backMeta.setDisplayName(ChatColor.RED + "Back");
                backMeta.setLocalizedName("back");
                back.setItemMeta(backMeta);
                // Slot 18 is the first slot of the bottom row (2 * 9).
                playerInformation.setItem(18, back);


                spieler.openInventory(playerInformation);

                // The entry is written after the menu opens; a later head click by the same viewer
                // overwrites it.
                skullowner.put(spieler.getName(), playerName);

            }
        }




    }

    /**
     * Builds a new head owned by the offline player looked up by name, with a light purple title
     * and four lore lines: blank, header, nickname, blank.
     */
    private ItemStack getSpielerKopf(String playerName, String displayName) {
        ItemStack spielerKopf = new ItemStack(Material.PLAYER_HEAD);
        SkullMeta kopfMeta = (SkullMeta) spielerKopf.getItemMeta();
        kopfMeta.setOwningPlayer(Bukkit.getOfflinePlayer(playerName));
        kopfMeta.setDisplayName(ChatColor.LIGHT_PURPLE + displayName);

        List<String> lores = new ArrayList<>();
        lores.add(" ");
        lores.add("§e§lCurrent Nickname");
        lores.add(ChatColor.LIGHT_PURPLE + displayName);
        lores.add(" ");


        kopfMeta.setLore(lores);

        spielerKopf.setItemMeta(kopfMeta);

        return spielerKopf;


    }
}
