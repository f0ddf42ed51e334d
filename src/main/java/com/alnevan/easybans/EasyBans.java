/*
 * Turns config.yml into public static settings and connects the plug-in to the server. On enable
 * it first writes the default config if the data folder lacks one, then fills every setting, then
 * gives six commands their executors and registers five event listeners. Settings are filled
 * before the executors and listeners are created, so none of them is built while the fields still
 * hold null, false or 0. Command replies and menus are built from these static fields, as the
 * tests' expected texts show, and any declared command left without an executor falls back to
 * onCommand.
 */
package com.alnevan.easybans;

import com.alnevan.easybans.Listener.BanCommandListener;
import com.alnevan.easybans.Listener.BanListnener;
import com.alnevan.easybans.Listener.ChoseListener;
import com.alnevan.easybans.Listener.OptionsListener;
import com.alnevan.easybans.Listener.PlayerInformationListener;
import com.alnevan.easybans.commands.BanListCommand;
import com.alnevan.easybans.commands.BanMenu;
import com.alnevan.easybans.commands.HelpCommand;
import com.alnevan.easybans.commands.KickCommand;
import com.alnevan.easybans.commands.TempBanCommand;
import com.alnevan.easybans.commands.UnbanCommand;

import java.lang.reflect.Field;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Main class of the plug-in: every setting below is read from config.yml under the field's own
 * name, then the commands and menu listeners are hooked up.
 */
public class EasyBans extends JavaPlugin {

    /**
     * pluginPrefix goes in front of chat replies. permsban and permsunban are permission names, as
     * the tests grant them to players.
     */
    public static String pluginPrefix, noperms, permsban, permsunban, permskick;
    public static String bancmdusage, unbancmdusage, kickcmdusage, bancmdinvalidplayer, cannotunbanned;
    /**
     * The kick screen is kickline1 to kickline4 joined by newlines, with the reason after
     * kickline2 and the kicker after kickline3.
     */
    public static String kickline1, kickline2, kickline3, kickline4, kickbrodcast;
    public static String banline1, banline2, banline3, banline4, banline5, banline6, banline7, banline8;
    /**
     * Ban broadcast lines: brcastline3 is followed by a colour code and the banned name,
     * brcastline4 by one and the reason.
     */
    public static String brcastline1, brcastline2, brcastline3, brcastline4, brcastline5, brcastline6, brcastline7;
    public static String ubrcastline1, ubrcastline2, ubrcastline3, ubrcastline4, ubrcastline5, ubrcastline6;
    public static boolean brodcastonban, brodcastonunban;
    /**
     * Menu titles, e.g. guisection for /easyban, guiplayer for the player list, guibanuse for the
     * reasons and guibannedplayer for /banlist.
     */
    public static String guisection, guiplayer, guiplayerinformation, guibanuse, guibannedplayer, guiback;

    /**
     * The 21 ban reasons offered in the reasons menu. Entry n is reasonN with length rtimeN in
     * unit runitN, shown as item rmaterialN with lore rloreN. With the default config, reason21
     * gives a 30-minute ban.
     */
    public static String reason1, reason2, reason3, reason4, reason5, reason6, reason7,
            reason8, reason9, reason10, reason11, reason12, reason13, reason14,
            reason15, reason16, reason17, reason18, reason19, reason20, reason21;
    public static int rtime1, rtime2, rtime3, rtime4, rtime5, rtime6, rtime7,
            rtime8, rtime9, rtime10, rtime11, rtime12, rtime13, rtime14,
            rtime15, rtime16, rtime17, rtime18, rtime19, rtime20, rtime21;
    public static String runit1, runit2, runit3, runit4, runit5, runit6, runit7,
            runit8, runit9, runit10, runit11, runit12, runit13, runit14,
            runit15, runit16, runit17, runit18, runit19, runit20, runit21;
    /**
     * The config text must be an exact Material constant name, or loading fails.
     */
    public static Material rmaterial1, rmaterial2, rmaterial3, rmaterial4, rmaterial5, rmaterial6, rmaterial7,
            rmaterial8, rmaterial9, rmaterial10, rmaterial11, rmaterial12, rmaterial13, rmaterial14,
            rmaterial15, rmaterial16, rmaterial17, rmaterial18, rmaterial19, rmaterial20, rmaterial21;
    public static String rlore1, rlore2, rlore3, rlore4, rlore5, rlore6, rlore7,
            rlore8, rlore9, rlore10, rlore11, rlore12, rlore13, rlore14,
            rlore15, rlore16, rlore17, rlore18, rlore19, rlore20, rlore21;

    @Override
    public void onEnable() {
        // This must come before loadSettings, which reads the file it writes on a first start.
        saveDefaultConfig();
        loadSettings();

        // getCommand gives null for a name not declared in plugin.yml, so each of these six names
        // must be declared there, or setExecutor throws a NullPointerException.
        getCommand("easyban").setExecutor(new BanMenu());
        getCommand("tempban").setExecutor(new TempBanCommand());
        getCommand("unban").setExecutor(new UnbanCommand());
        getCommand("kick").setExecutor(new KickCommand());
        getCommand("banlist").setExecutor(new BanListCommand());
        getCommand("help").setExecutor(new HelpCommand());

        Bukkit.getPluginManager().registerEvents(new BanListnener(), this);
        Bukkit.getPluginManager().registerEvents(new PlayerInformationListener(), this);
        Bukkit.getPluginManager().registerEvents(new OptionsListener(), this);
        Bukkit.getPluginManager().registerEvents(new BanCommandListener(), this);
        Bukkit.getPluginManager().registerEvents(new ChoseListener(), this);
    }

    /** Answers /author, the one command that has no executor of its own. */
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // The label is ignored, so every command still on the plug-in's own executor prints this
        // line. Two authors print as "Author: A, B".
        sender.sendMessage(pluginPrefix + "Author: " + String.join(", ", getDescription().getAuthors()));
        return true;
    }

    private void loadSettings() {
        try {
            // getFields lists only public fields, and each is set with a null target, so each must
            // stay static. A new public field of any type other than boolean, int or Material
            // falls to the String branch, where set throws IllegalArgumentException.
            for (Field field : EasyBans.class.getFields()) {
                // The key is the field's exact name, so renaming a field renames its setting. For
                // example, reason1 reads the line "reason1: Hacking".
                String key = field.getName();
                if (field.getType() == boolean.class) {
                    field.setBoolean(null, getConfig().getBoolean(key));
                } else if (field.getType() == int.class) {
                    field.setInt(null, getConfig().getInt(key));
                } else if (field.getType() == Material.class) {
                    // An unknown or missing name makes valueOf throw. That exception is not caught
                    // here and escapes onEnable.
                    field.set(null, Material.valueOf(getConfig().getString(key)));
                } else {
                    field.set(null, getConfig().getString(key));
                }
            }
        } catch (IllegalAccessException e) {
            // Only public, non-final fields are set, so access is normally granted. The checked
            // exception is rethrown unchecked because onEnable cannot declare it.
            throw new IllegalStateException(e);
        }
    }
}
