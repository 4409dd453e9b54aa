// Stand-in for the Bukkit server API, not the real one.
package org.bukkit;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;

/** The running server's online players and plugin manager, which ConsoleServer fills. */
public final class Bukkit {
    static final Map<String, Player> players = new HashMap<>();
    static PluginManager pluginManager = new PluginManager();

    /** The online player with this name, in any case, or null. */
    public static Player getPlayer(String name) {
        // Exact names only; Bukkit's getPlayer also accepts the start of a name.
        return players.get(name.toLowerCase(Locale.ROOT));
    }

    public static PluginManager getPluginManager() {
        return pluginManager;
    }
}
