// Stand-in for the Bukkit/Paper server API: a click on a slot of the inventory open before a player.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

/**
 * setCancelled does nothing here; Bukkit's cancels the click.
 */
public class InventoryClickEvent {

    private final Player whoClicked;
    private final Inventory view;
    private final int slot;

    public InventoryClickEvent(Player whoClicked, Inventory view, int slot) {
        this.whoClicked = whoClicked;
        this.view = view;
        this.slot = slot;
    }

    public Player getWhoClicked() {
        return whoClicked;
    }

    /** The inventory as it was clicked, even when a handler opens another one. */
    public Inventory getView() {
        return view;
    }

    public Inventory getInventory() {
        return view;
    }

    public ItemStack getCurrentItem() {
        return view.getItem(slot);
    }

    /** Nothing here takes items out of a menu, so there is nothing to stop. */
    public void setCancelled(boolean cancelled) {
    }
}
