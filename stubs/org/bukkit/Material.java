// Stand-in for the Bukkit/Paper server API: the item materials that the plug-in and its
// default config.yml name.
package org.bukkit;

/**
 * Twelve names only; Bukkit has many more.
 */
public enum Material {
    ARROW, BARRIER, BOOK, EMERALD_BLOCK, NAME_TAG, OAK_SIGN, PLAYER_HEAD,
    DIAMOND_SWORD, PAPER, TNT, FEATHER, CLOCK
}
