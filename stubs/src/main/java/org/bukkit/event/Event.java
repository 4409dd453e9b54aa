// Stand-in for the Bukkit server API, not the real one.
package org.bukkit.event;

/** Something that happened, handed by PluginManager.callEvent to the listeners in its handler list. */
public abstract class Event {
    /** The stand-in runs every event on the caller's thread, so isAsync is not kept. */
    public Event(boolean isAsync) {
    }

    public abstract HandlerList getHandlers();
}
