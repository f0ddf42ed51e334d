// Stand-in for the Bukkit/Paper server API: the server's name ban list, kept in memory.
package org.bukkit;

import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class BanList {

    public enum Type { NAME }

    private final Map<String, BanEntry> entries = new LinkedHashMap<>();

    /**
     * Returns nothing here; Bukkit's addBan returns the new BanEntry.
     */
    public void addBan(String target, String reason, Date expires, String source) {
        entries.put(target.toLowerCase(), new BanEntry(target, reason, expires, source));
    }

    /** The ban on the name, or null when there is none or it has expired. */
    public BanEntry getBanEntry(String target) {
        BanEntry entry = entries.get(target.toLowerCase());
        return entry == null || entry.getExpiration() != null && entry.getExpiration().before(new Date()) ? null : entry;
    }

    public boolean isBanned(String target) {
        return getBanEntry(target) != null;
    }

    public void pardon(String target) {
        entries.remove(target.toLowerCase());
    }

    public Set<BanEntry> getBanEntries() {
        Set<BanEntry> bans = new HashSet<>();
        entries.keySet().forEach(name -> {
            if (isBanned(name)) {
                bans.add(entries.get(name));
            }
        });
        return bans;
    }
}
