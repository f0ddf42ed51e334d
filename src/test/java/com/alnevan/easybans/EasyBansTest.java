package com.alnevan.easybans;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.Set;

import org.bukkit.BanEntry;
import org.bukkit.BanList;
import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Loads the plug-in through the stand-in server from plugin.yml, as a server does, and drives it
 * as players would: joining, typing commands and clicking menu slots.
 */
class EasyBansTest {

    @TempDir
    Path plugins;

    Player alice;

    @BeforeEach
    void start() throws Exception {
        Bukkit.load(plugins.toFile());
        alice = Bukkit.join("alice", null);
    }

    @Test
    void tempbanKicksBansBroadcastsAndRefusesTheRejoin() {
        Bukkit.join("bob", Set.of());
        long before = System.currentTimeMillis();

        alice.performCommand("tempban bob Hacking 2 h");

        assertNull(Bukkit.getPlayer("bob"));
        BanEntry ban = Bukkit.getBanList(BanList.Type.NAME).getBanEntry("bob");
        assertEquals("Hacking", ban.getReason());
        assertEquals("alice", ban.getSource());
        long expiry = ban.getExpiration().getTime() - before;
        assertTrue(expiry >= 7_200_000 && expiry < 7_260_000, "expiry " + expiry);
        assertTrue(alice.received.contains(EasyBans.pluginPrefix + EasyBans.brcastline4 + "§cHacking"));
        assertNull(Bukkit.join("bob", Set.of()));
    }
}
