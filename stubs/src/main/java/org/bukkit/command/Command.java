// Stand-in for the Bukkit server API, not the real one.
package org.bukkit.command;

/** A command that senders can run. */
public abstract class Command {
}
