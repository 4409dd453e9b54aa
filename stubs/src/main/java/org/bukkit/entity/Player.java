// Stand-in for the Bukkit server API, not the real one.
package org.bukkit.entity;

import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.Set;
import java.util.UUID;
import org.bukkit.command.CommandSender;

/** An online player, whose UUID comes from the name, so it is the same in every run. */
public class Player extends CommandSender {
    public Player(String name, Set<String> permissions, PrintStream out) {
        super(name, permissions, out);
    }

    public UUID getUniqueId() {
        return UUID.nameUUIDFromBytes(getName().getBytes(StandardCharsets.UTF_8));
    }
}
