// Stand-in for the Bukkit/Paper server API: a player head's meta, with the player it shows.
package org.bukkit.inventory.meta;

import org.bukkit.OfflinePlayer;

public class SkullMeta extends ItemMeta {

    private OfflinePlayer owningPlayer;

    public boolean hasOwner() {
        return owningPlayer != null;
    }

    public OfflinePlayer getOwningPlayer() {
        return owningPlayer;
    }

    public void setOwningPlayer(OfflinePlayer owningPlayer) {
        this.owningPlayer = owningPlayer;
    }
}
