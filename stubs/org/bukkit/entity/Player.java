// Stand-in for the Bukkit/Paper server API: an online player.
package org.bukkit.entity;

import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;

public class Player extends CommandSender implements OfflinePlayer {

    private boolean online = true;
    private Inventory openInventory;

    public Player(String name, Set<String> permissions) {
        super(name, permissions);
    }

    public boolean isOnline() {
        return online;
    }

    public String getDisplayName() {
        return getName();
    }

    /** The kick screen's text is kept among the messages received. */
    public void kickPlayer(String message) {
        // No PlayerKickEvent or quit event fires here, unlike Bukkit.
        System.out.println("[kick " + getName() + "]\n" + message);
        received.add(message);
        online = false;
        openInventory = null;
        Bukkit.quit(this);
    }

    public boolean performCommand(String command) {
        return Bukkit.dispatchCommand(this, command);
    }

    /**
     * Null when nothing is open, while Bukkit's getOpenInventory returns an InventoryView that is
     * never null.
     */
    public Inventory getOpenInventory() {
        return openInventory;
    }

    public void openInventory(Inventory inventory) {
        System.out.println("[open " + getName() + "] " + inventory);
        openInventory = inventory;
    }

    public void closeInventory() {
        openInventory = null;
    }
}
