// Stand-in for the Bukkit/Paper server API: a command declared in plugin.yml.
package org.bukkit.command;

public class Command {

    private final String name;
    private final String usage;
    private CommandExecutor executor;

    /** A command runs executor until another is set; the server hands in the plug-in itself. */
    public Command(String name, String usage, CommandExecutor executor) {
        this.name = name;
        this.usage = usage;
        this.executor = executor;
    }

    public void setExecutor(CommandExecutor executor) {
        this.executor = executor;
    }

    /** Runs the executor; when it returns false, the usage from plugin.yml is sent if there is one. */
    public boolean execute(CommandSender sender, String label, String[] args) {
        boolean success = executor.onCommand(sender, this, label, args);
        if (!success && usage != null) {
            // Puts the name where Bukkit's PluginCommand puts the typed label.
            sender.sendMessage(usage.replace("<command>", name));
        }
        return success;
    }
}
