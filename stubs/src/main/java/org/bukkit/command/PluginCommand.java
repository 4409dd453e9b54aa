// Stand-in for the Bukkit server API, not the real one.
package org.bukkit.command;

/** A command that a plugin declares in its plugin.yml. */
public class PluginCommand extends Command {
    private CommandExecutor executor;

    public void setExecutor(CommandExecutor executor) {
        this.executor = executor;
    }

    /** Runs the executor that the plugin set and returns what it returns. */
    public boolean execute(CommandSender sender, String label, String[] args) {
        // Unlike Bukkit's, no permission check and no usage reply.
        return executor.onCommand(sender, this, label, args);
    }
}
