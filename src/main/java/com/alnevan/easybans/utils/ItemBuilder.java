package com.alnevan.easybans.utils;

import java.util.Arrays;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Builds a menu item in one chain: display name, localized name (the tag the click listeners
 * read) and lore.
 */
public class ItemBuilder {

    private final ItemStack item;
    private final ItemMeta meta;

    public ItemBuilder(Material material) {
        item = new ItemStack(material);
        // Setters only change meta; build() stores it on the item, so call build() last.
        meta = item.getItemMeta();
    }

    public ItemBuilder setDisplayname(String displayname) {
        meta.setDisplayName(displayname);
        return this;
    }

    public ItemBuilder setLocalizedName(String localizedName) {
        meta.setLocalizedName(localizedName);
        return this;
    }

    /**
     * Each call replaces the whole lore.
     */
    public ItemBuilder setLore(String... lore) {
        meta.setLore(Arrays.asList(lore));
        return this;
    }

    /**
     * Returns the same ItemStack on every call.
     */
    public ItemStack build() {
        item.setItemMeta(meta);
        return item;
    }
}
