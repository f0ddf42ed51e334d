// Stand-in for the Bukkit/Paper server API: an item of a material, with its meta.
package org.bukkit.inventory;

import java.util.List;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;

public class ItemStack {

    private final Material type;
    private ItemMeta meta;

    public ItemStack(Material type) {
        this.type = type;
    }

    public Material getType() {
        return type;
    }

    /** A head's meta is a SkullMeta. */
    public ItemMeta getItemMeta() {
        // Unlike Bukkit's copy, edits here stick without setItemMeta.
        if (meta == null) {
            meta = type == Material.PLAYER_HEAD ? new SkullMeta() : new ItemMeta();
        }
        return meta;
    }

    public void setItemMeta(ItemMeta meta) {
        this.meta = meta;
    }

    public List<String> getLore() {
        return getItemMeta().getLore();
    }

    @Override
    public String toString() {
        return type + " " + getItemMeta();
    }
}
