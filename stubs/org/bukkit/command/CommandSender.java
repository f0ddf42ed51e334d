// Stand-in for the Bukkit/Paper server API: who types a command, the console or a player.
package org.bukkit.command;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class CommandSender {

    /** Every message this sender received, broadcasts included. */
    public final List<String> received = new ArrayList<>();
    private final String name;
    private final Set<String> permissions;

    /** permissions null means every permission. */
    public CommandSender(String name, Set<String> permissions) {
        this.name = name;
        this.permissions = permissions;
    }

    public String getName() {
        return name;
    }

    public boolean hasPermission(String permission) {
        return permissions == null || permissions.contains(permission);
    }

    public void sendMessage(String message) {
        System.out.println("[to " + name + "] " + message);
        received.add(message);
    }
}
