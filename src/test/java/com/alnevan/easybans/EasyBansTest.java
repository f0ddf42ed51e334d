/*
 * Each test starts from a fresh state: a new temporary plugins folder, alice holding every
 * permission, and an empty name ban list. Assertions read the messages gathered in each sender's
 * received list and the ban list. Most expected texts are built from the plug-in's static
 * settings, so they follow config.yml, while a few literal lines pin exact output. Menu tests
 * chain clicks by slot number, so they depend on the menu layout: 13 opens the player list, 1 is
 * bob's head, 11 bans, and 18 or 36 goes back.
 */
package com.alnevan.easybans;

import static com.alnevan.easybans.EasyBans.*;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Date;
import java.util.List;
import java.util.Set;

import org.bukkit.BanEntry;
import org.bukkit.BanList;
import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.meta.SkullMeta;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Loads the plug-in through the stand-in server from plugin.yml, as a server does, and drives it
 * as players would: joining, typing commands and clicking menu slots.
 */
class EasyBansTest {

    /**
     * JUnit gives each test a new empty directory, so every test starts from a freshly written
     * default config.
     */
    @TempDir
    Path plugins;

    Player alice;
    BanList bans;

    @BeforeEach
    void start() throws Exception {
        // load clears the static players, commands, listeners, console messages and bans, so no
        // test sees another's players or bans.
        Bukkit.load(plugins.toFile());
        // Null permissions means every permission, so alice passes the ban, unban and kick checks.
        alice = Bukkit.join("alice", null);
        bans = Bukkit.getBanList(BanList.Type.NAME);
    }

    /**
     * With no names given, the player gets an empty set and fails every check. A banned name makes
     * join return null, which the tests use to prove a ban.
     */
    static Player join(String name, String... permissions) {
        return Bukkit.join(name, Set.of(permissions));
    }

    /**
     * Throws IndexOutOfBoundsException if the sender has received nothing yet.
     */
    static String last(CommandSender sender) {
        return sender.received.get(sender.received.size() - 1);
    }

    void ban(String name) {
        // The ban lasts one minute, long enough to outlast the test yet still counted as active.
        bans.addBan(name, "Spam", new Date(System.currentTimeMillis() + 60_000), "alice");
    }

    @Test
    void loadWritesTheDefaultConfigAndUsesItsChangedSettings() throws Exception {
        Path config = plugins.resolve("EasyBans/config.yml");
        assertTrue(Files.readString(config).contains("reason1: Hacking"));

        // Both replacements need the exact default lines. If either differs, replace changes
        // nothing and the asserts below fail.
        Files.writeString(config, Files.readString(config).replace("reason1: Hacking", "reason1: Cheating")
                .replace("pluginPrefix: \"§8[§4EasyBans§8] §7\"", "pluginPrefix: \"[Bans] \""));
        // Reloading must keep the edited file; the asserts show reason1 and pluginPrefix now come
        // from it.
        Bukkit.load(plugins.toFile());

        assertEquals("Cheating", reason1);
        Bukkit.dispatchCommand(Bukkit.console, "help");
        // The last help line is the prefix plus one space, so the prefix "[Bans] " gives two
        // trailing spaces.
        assertEquals("[Bans]  ", last(Bukkit.console));
    }

    @Test
    void tempbanKicksBansBroadcastsAndRefusesTheRejoin() {
        Player bob = join("bob");
        // Taken before the command, so the measured expiry includes the time the command took.
        long before = System.currentTimeMillis();

        alice.performCommand("tempban bob Hacking 2 h");

        assertNull(Bukkit.getPlayer("bob"));
        // The ban screen starts with banline1, then banline2 plus the reason, then banline3 plus
        // the banner's name.
        assertTrue(last(bob).startsWith(banline1 + "\n" + banline2 + "Hacking\n" + banline3 + "alice\n"));
        BanEntry ban = bans.getBanEntry("bob");
        assertEquals("Hacking", ban.getReason());
        assertEquals("alice", ban.getSource());
        long expiry = ban.getExpiration().getTime() - before;
        // 2 h is 7,200,000 ms; the 60,000 ms of slack covers the test's own run time.
        assertTrue(expiry >= 7_200_000 && expiry < 7_260_000, "expiry " + expiry);
        assertTrue(alice.received.contains(pluginPrefix + brcastline4 + "§cHacking"));
        // The new ban refuses bob's rejoin.
        assertNull(join("bob"));

        // With bob gone, "bob" matches bobby by name prefix, so the second tempban hits bobby, as
        // the broadcast and the refused rejoin show.
        join("bobby");
        alice.performCommand("tempban bob Spam 1 d");
        assertTrue(alice.received.contains(pluginPrefix + brcastline3 + "§dbobby"));
        assertNull(join("bobby"));
    }

    @Test
    void tempbanRefusesWithoutPermissionOrWithBadArguments() {
        Player bob = join("bob");
        bob.performCommand("tempban alice Hacking 1 d");
        assertEquals(pluginPrefix + noperms, last(bob));

        alice.performCommand("tempban bob Hacking 1");
        assertEquals(pluginPrefix + bancmdusage, last(alice));
        // An unknown unit or a non-numeric count gives one fixed usage line instead of
        // bancmdusage, and no other message, as clearing the list first shows.
        for (String badTime : List.of("1 y", "one d")) {
            alice.received.clear();
            alice.performCommand("tempban bob Hacking " + badTime);
            assertEquals(List.of(pluginPrefix + "Usage: /tempban (player) (reason) (time) [m,h,d,w]"), alice.received);
        }
        // carol never joined, so she is not online.
        alice.performCommand("tempban carol Hacking 1 d");
        assertEquals(pluginPrefix + bancmdinvalidplayer, last(alice));

        // None of the refused attempts may ban anyone or kick bob.
        assertTrue(bans.getBanEntries().isEmpty());
        assertNotNull(Bukkit.getPlayer("bob"));
    }

    @Test
    void unbanLiftsTheBanAndBroadcasts() {
        ban("bob");

        alice.performCommand("unban bob");

        assertFalse(bans.isBanned("bob"));
        assertTrue(alice.received.contains(pluginPrefix + ubrcastline3 + "§dbob"));
        // A lifted ban lets bob join again.
        assertNotNull(join("bob"));
    }

    @Test
    void unbanRefusesWithoutPermissionOrWithBadArguments() {
        ban("bob");
        // permsban alone is not enough to unban.
        Player carol = join("carol", permsban);
        carol.performCommand("unban bob");
        assertEquals(pluginPrefix + noperms, last(carol));
        alice.performCommand("unban bob carol");
        assertEquals(pluginPrefix + unbancmdusage, last(alice));
        alice.performCommand("unban dave");
        // For a name with no ban, the name comes first in red (§c), then the cannotunbanned text.
        assertEquals(pluginPrefix + "§cdave" + cannotunbanned, last(alice));
        assertTrue(bans.isBanned("bob"));
    }

    @Test
    void kickShowsTheKickScreenAndBroadcasts() {
        Player bob = join("bob");

        alice.performCommand("kick bob Spam");

        assertNull(Bukkit.getPlayer("bob"));
        assertEquals(kickline1 + "\n" + kickline2 + "Spam\n" + kickline3 + "alice\n" + kickline4, last(bob));
        // The broadcast is the name, kickbrodcast, then " §9" and the kicker's name.
        assertTrue(alice.received.contains(pluginPrefix + "bob" + kickbrodcast + " §9alice"));
        // Kicking must not add a ban.
        assertTrue(bans.getBanEntries().isEmpty());
    }

    @Test
    void kickRefusesWithoutPermissionOrWithBadArguments() {
        // Even with permsban, bob lacks the kick permission.
        Player bob = join("bob", permsban);
        bob.performCommand("kick alice Spam");
        assertEquals(pluginPrefix + noperms, last(bob));
        // Both too few and too many arguments give kickcmdusage.
        for (String args : List.of("bob", "bob Spam now")) {
            alice.performCommand("kick " + args);
            assertEquals(pluginPrefix + kickcmdusage, last(alice));
        }
        alice.performCommand("kick carol Spam");
        assertEquals(pluginPrefix + bancmdinvalidplayer, last(alice));
        assertNotNull(Bukkit.getPlayer("bob"));
    }

    @Test
    void helpReachesPlayerAndConsole() {
        join("bob").performCommand("help");
        Bukkit.dispatchCommand(Bukkit.console, "help");

        // The help text is matched literally, not through a setting.
        String tempbanLine = pluginPrefix + "§9/tempban [user] [reason] [time] [unit] §eWith this";
        assertTrue(Bukkit.getPlayer("bob").received.contains(tempbanLine));
        assertTrue(Bukkit.console.received.contains(tempbanLine));
    }

    @Test
    void authorNamesThePluginYmlAuthorToPlayerAndConsole() {
        // onEnable sets no executor for author, so EasyBans.onCommand answers it; the name comes
        // from plugin.yml.
        join("bob").performCommand("author");
        Bukkit.dispatchCommand(Bukkit.console, "author");

        assertEquals(pluginPrefix + "Author: Alnevan", last(Bukkit.getPlayer("bob")));
        assertEquals(pluginPrefix + "Author: Alnevan", last(Bukkit.console));
    }

    @Test
    void easybanOpensTheSectionMenuOnlyWithTheBanPermission() {
        Player bob = join("bob");
        bob.performCommand("easyban");
        // Without the ban permission no menu opens.
        assertNull(bob.getOpenInventory());
        assertEquals(pluginPrefix + noperms, last(bob));

        alice.performCommand("easyban");
        Inventory menu = alice.getOpenInventory();
        assertEquals(guisection, menu.getTitle());
        // Items are told apart by localized name, the tag set through
        // ItemBuilder.setLocalizedName.
        assertEquals("help", menu.getItem(10).getItemMeta().getLocalizedName());
        assertEquals("sections", menu.getItem(13).getItemMeta().getLocalizedName());
    }

    @Test
    void sectionMenuRunsHelpOrOpensThePlayerList() throws Exception {
        join("bob");
        alice.performCommand("easyban");
        // Slot 10 closes the menu and shows alice the help.
        Bukkit.click(alice, 10);
        assertNull(alice.getOpenInventory());
        assertTrue(alice.received.contains(pluginPrefix + "§9/help §eShows you this messanges"));

        alice.performCommand("easyban");
        // Slot 13 lists online players as heads: alice first at 0, then bob at 1.
        Bukkit.click(alice, 13);
        Inventory list = alice.getOpenInventory();
        assertEquals(guiplayer, list.getTitle());
        assertEquals("alice", ((SkullMeta) list.getItem(0).getItemMeta()).getOwningPlayer().getName());
        assertEquals("bob", ((SkullMeta) list.getItem(1).getItemMeta()).getOwningPlayer().getName());
    }

    /** Opens /easyban, the player list and bob's player information menu. */
    void openBobsInformation() throws Exception {
        // bob joins after alice, so his head lands in slot 1.
        join("bob");
        alice.performCommand("easyban");
        Bukkit.click(alice, 13);
        Bukkit.click(alice, 1);
    }

    @Test
    void playerListHeadOpensThatPlayersInformation() throws Exception {
        openBobsInformation();

        Inventory information = alice.getOpenInventory();
        assertEquals(guiplayerinformation, information.getTitle());
        assertEquals("bob", ((SkullMeta) information.getItem(13).getItemMeta()).getOwningPlayer().getName());
        assertEquals("ban", information.getItem(11).getItemMeta().getLocalizedName());
        assertEquals("back", information.getItem(18).getItemMeta().getLocalizedName());
    }

    @Test
    void playerInformationOpensTheReasonsOrGoesBack() throws Exception {
        openBobsInformation();
        Bukkit.click(alice, 11);
        Inventory reasons = alice.getOpenInventory();
        assertEquals(guibanuse, reasons.getTitle());
        // Reason items run from slot 10 (reason1) to slot 34 (reason21), with slot 36 as the back
        // item.
        assertEquals(reason1, reasons.getItem(10).getItemMeta().getDisplayName());
        assertEquals(rmaterial21, reasons.getItem(34).getType());
        // Each reason's lore line sits between separator lines and blank lines.
        assertEquals(List.of(" ", "§e§l------------------", rlore21, "§e§l------------------", " "), reasons.getItem(34).getLore());
        assertEquals("back", reasons.getItem(36).getItemMeta().getLocalizedName());

        // Back from the reasons menu returns to the player list, not to bob's information menu.
        // Slot 18 of the information menu also goes there.
        Bukkit.click(alice, 36);
        assertEquals(guiplayer, alice.getOpenInventory().getTitle());
        Bukkit.click(alice, 1);
        Bukkit.click(alice, 18);
        assertEquals(guiplayer, alice.getOpenInventory().getTitle());
    }

    @Test
    void reasonMenuTempbansTheChosenPlayerWithThatReason() throws Exception {
        openBobsInformation();
        // carol, holding every permission, chooses alice's head before alice picks a reason. The
        // test thus checks that alice's choice still bans bob, not the player carol chose.
        Player carol = Bukkit.join("carol", null);
        carol.performCommand("easyban");
        Bukkit.click(carol, 13);
        Bukkit.click(carol, 0);
        Bukkit.click(alice, 11);
        Bukkit.click(alice, 34);

        assertNull(Bukkit.getPlayer("bob"));
        BanEntry ban = bans.getBanEntry("bob");
        assertEquals(reason21, ban.getReason());
        long expiry = ban.getExpiration().getTime() - System.currentTimeMillis();
        // The window allows up to a minute for the test to run after the ban was set.
        assertTrue(expiry > 29 * 60_000 && expiry <= 30 * 60_000, "expiry " + expiry);
        assertTrue(alice.received.contains(pluginPrefix + brcastline3 + "§dbob"));
    }

    @Test
    void banlistNeedsTheUnbanPermission() {
        // The ban list needs the unban permission; the ban permission alone gets noperms.
        Player bob = join("bob", permsunban);
        bob.performCommand("banlist");
        assertEquals(guibannedplayer, bob.getOpenInventory().getTitle());

        Player carol = join("carol", permsban);
        carol.performCommand("banlist");
        assertNull(carol.getOpenInventory());
        assertEquals(pluginPrefix + noperms, last(carol));
    }

    @Test
    void banlistShowsEveryBanAndUnbansOnlyTheClickedOne() throws Exception {
        ban("bob");
        ban("carol");
        alice.performCommand("banlist");
        Inventory list = alice.getOpenInventory();
        assertEquals(guibannedplayer, list.getTitle());
        // getBanEntries is a set with no fixed order, so bob's slot is found first and carol's is
        // the other.
        int bob = list.getItem(0).getItemMeta().getDisplayName().equals("§cbob") ? 0 : 1;
        assertEquals("§cbob", list.getItem(bob).getItemMeta().getDisplayName());
        List<String> carolLore = list.getItem(1 - bob).getLore();
        assertEquals(List.of("§eGrund: Spam", "§eBanned from: §6alice"), carolLore.subList(1, 3));
        assertEquals("§eExpiration: §c" + bans.getBanEntry("carol").getExpiration(), carolLore.get(3));

        // Clicking bob's head opens a menu with bob at 13, where slot 11 lifts only his ban and
        // closes the menu.
        Bukkit.click(alice, bob);
        assertEquals("§cbob", alice.getOpenInventory().getItem(13).getItemMeta().getDisplayName());
        Bukkit.click(alice, 11);

        assertNull(alice.getOpenInventory());
        assertFalse(bans.isBanned("bob"));
        assertTrue(bans.isBanned("carol"));
    }
}
