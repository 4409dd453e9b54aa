// Stand-in for the Bukkit server API, not the real one.
package org.bukkit.command;

/** Runs a command; a plugin hands one to PluginCommand.setExecutor. */
public interface CommandExecutor {
    boolean onCommand(CommandSender sender, Command command, String label, String[] args);
}
