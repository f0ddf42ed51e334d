// Stand-in for the Bukkit/Paper server API: an item's display name, localized name and lore.
package org.bukkit.inventory.meta;

import java.util.List;

public class ItemMeta {

    private String displayName;
    private String localizedName;
    private List<String> lore;

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public boolean hasLocalizedName() {
        return localizedName != null;
    }

    public String getLocalizedName() {
        return localizedName;
    }

    public void setLocalizedName(String localizedName) {
        this.localizedName = localizedName;
    }

    /** Null until lore is set. */
    public List<String> getLore() {
        // Bukkit returns a copy; this returns the stored list itself.
        return lore;
    }

    public void setLore(List<String> lore) {
        this.lore = lore;
    }

    @Override
    public String toString() {
        return "\"" + displayName + "\" (" + localizedName + ") lore " + lore;
    }
}
