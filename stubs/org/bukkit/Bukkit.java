// Stand-in for the Bukkit/Paper server API and server: loads the plug-in, keeps players, bans and
// listeners, and reads console lines (see README).
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public final class Bukkit {

    /** The server console: it has every permission. */
    public static final CommandSender console = new CommandSender("CONSOLE", null);
    private static final Map<String, Player> players = new LinkedHashMap<>();
    private static final Map<String, Command> commands = new LinkedHashMap<>();
    private static final List<Listener> listeners = new ArrayList<>();
    private static BanList banList = new BanList();

    private Bukkit() {
    }

    /** Starts a fresh server with the plug-in from plugin.yml, its data folder inside pluginsFolder. */
    public static JavaPlugin load(File pluginsFolder) throws Exception {
        players.clear();
        commands.clear();
        listeners.clear();
        console.received.clear();
        banList = new BanList();
        PluginDescriptionFile description = new PluginDescriptionFile(Bukkit.class.getResourceAsStream("/plugin.yml"));
        JavaPlugin plugin = (JavaPlugin) Class.forName(description.getMain()).getConstructor().newInstance();
        plugin.init(description, new File(pluginsFolder, description.getName()));
        description.getCommands().forEach((name, values) ->
                commands.put(name, new Command(name, values == null ? null : (String) values.get("usage"), plugin)));
        plugin.onEnable();
        return plugin;
    }

    public static Command getCommand(String name) {
        return commands.get(name);
    }

    public static PluginManager getPluginManager() {
        return new PluginManager(listeners);
    }

    /** A player joins with the given permissions, or every one when permissions is null; a banned name is refused. */
    public static Player join(String name, Set<String> permissions) {
        BanEntry ban = banList.getBanEntry(name);
        if (ban != null) {
            System.out.println("[refused " + name + "] " + ban.getReason() + " until " + ban.getExpiration());
            return null;
        }
        Player player = new Player(name, permissions);
        players.put(name.toLowerCase(), player);
        System.out.println("[join] " + name);
        return player;
    }

    public static void quit(Player player) {
        players.remove(player.getName().toLowerCase());
    }

    public static boolean dispatchCommand(CommandSender sender, String commandLine) {
        String[] words = commandLine.trim().split("\\s+");
        Command command = commands.get(words[0].toLowerCase());
        if (command == null) {
            sender.sendMessage("Unknown command.");
            return false;
        }
        return command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
    }

    /** The player clicks a slot of the inventory open before them; every listener's handlers get the event. */
    public static void click(Player player, int slot) throws Exception {
        InventoryClickEvent event = new InventoryClickEvent(player, player.getOpenInventory(), slot);
        // Handlers run in registration order, with no priority sorting or ignoreCancelled check,
        // unlike Bukkit, which orders them by EventPriority.
        for (Listener listener : listeners) {
            for (Method method : listener.getClass().getMethods()) {
                if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0] == InventoryClickEvent.class) {
                    try {
                        method.invoke(listener, event);
                    } catch (InvocationTargetException e) {
                        throw (Exception) e.getCause();
                    }
                }
            }
        }
    }

    /**
     * The holder is dropped here, while Bukkit keeps it and returns it from the inventory's
     * getHolder.
     */
    public static Inventory createInventory(Object holder, int size, String title) {
        return new Inventory(size, title);
    }

    public static BanList getBanList(BanList.Type type) {
        return banList;
    }

    public static OfflinePlayer getOfflinePlayer(String name) {
        Player player = players.get(name.toLowerCase());
        return player != null ? player : () -> name;
    }

    /** The online player whose name starts with name, the shortest such name, so an exact name comes first. */
    public static Player getPlayer(String name) {
        String start = name.toLowerCase();
        return players.values().stream()
                .filter(player -> player.getName().toLowerCase().startsWith(start))
                .min(Comparator.comparingInt(player -> player.getName().length())).orElse(null);
    }

    public static Collection<Player> getOnlinePlayers() {
        return List.copyOf(players.values());
    }

    /**
     * Returns nothing and reaches every player. Bukkit's broadcastMessage returns the number of
     * recipients and sends only to holders of bukkit.broadcast.user.
     */
    public static void broadcastMessage(String message) {
        System.out.println("[broadcast] " + message);
        players.values().forEach(player -> player.received.add(message));
        console.received.add(message);
    }

    /** Reads "join NAME [op | PERMISSION...]", "NAME /COMMAND ARGS...", "console /COMMAND ARGS..." and "NAME click SLOT". */
    public static void main(String[] args) throws Exception {
        load(new File("plugins"));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            String[] words = line.trim().split("\\s+", 3);
            try {
                if (words[0].equals("join") && words.length > 1) {
                    String permissions = words.length > 2 ? words[2] : "";
                    join(words[1], permissions.equals("op") ? null : new HashSet<>(Arrays.asList(permissions.split("\\s+"))));
                    continue;
                }
                CommandSender sender = words[0].equals("console") ? console : players.get(words[0].toLowerCase());
                if (sender == null || words.length < 2) {
                    System.out.println("Not understood or not online: " + line);
                } else if (words[1].equals("click") && sender instanceof Player player) {
                    click(player, Integer.parseInt(words[2]));
                } else if (words[1].startsWith("/")) {
                    dispatchCommand(sender, line.trim().split("\\s+", 2)[1].substring(1));
                } else {
                    System.out.println("Not understood: " + line);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
