// Stand-in for the Bukkit/Paper server API: chat colours, each printing as its § code.
package org.bukkit;

/**
 * Four colours only; Bukkit has more.
 */
public enum ChatColor {
    GOLD('6'), RED('c'), LIGHT_PURPLE('d'), YELLOW('e');

    private final char code;

    ChatColor(char code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return "§" + code;
    }
}
