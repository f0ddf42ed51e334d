// Stand-in for the Bukkit/Paper server API: one entry of the ban list.
package org.bukkit;

import java.util.Date;

/**
 * Fixed once made, unlike Bukkit's BanEntry, which has setters and save().
 */
public class BanEntry {

    private final String target;
    private final String reason;
    private final Date expiration;
    private final String source;

    BanEntry(String target, String reason, Date expiration, String source) {
        this.target = target;
        this.reason = reason;
        this.expiration = expiration;
        this.source = source;
    }

    public String getTarget() {
        return target;
    }

    public String getReason() {
        return reason;
    }

    public Date getExpiration() {
        return expiration;
    }

    public String getSource() {
        return source;
    }
}
