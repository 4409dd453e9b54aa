// Stand-in for the Bukkit server API, not the real one.
package org.bukkit.command;

import java.io.PrintStream;
import java.util.Set;

/** Someone who runs commands: the console, or a Player. Messages are printed as "[name] message". */
public class CommandSender {
    private final String name;
    private final Set<String> permissions;
    private final PrintStream out;

    public CommandSender(String name, Set<String> permissions, PrintStream out) {
        this.name = name;
        this.permissions = permissions;
        this.out = out;
    }

    public String getName() {
        return name;
    }

    public boolean hasPermission(String permission) {
        // Only listed permissions count; Bukkit also grants operators and the console permissions
        // by default.
        return permissions.contains(permission);
    }

    public void sendMessage(String message) {
        out.println("[" + name + "] " + message);
    }
}
