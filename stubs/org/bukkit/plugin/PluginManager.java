// Stand-in for the Bukkit/Paper server API: registers a plug-in's listeners with the server.
package org.bukkit.plugin;

import java.util.List;

import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {

    private final List<Listener> listeners;

    public PluginManager(List<Listener> listeners) {
        this.listeners = listeners;
    }

    public void registerEvents(Listener listener, JavaPlugin plugin) {
        // Ignores the plug-in; Bukkit checks it is enabled.
        listeners.add(listener);
    }
}
