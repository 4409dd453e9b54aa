// Stand-in for the Bukkit server API, not the real one.
package org.bukkit.event;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

/** The handlers registered for one kind of event, called in the order they were registered. */
public class HandlerList {
    private final List<Consumer<Event>> handlers = new ArrayList<>();

    public void register(Consumer<Event> handler) {
        handlers.add(handler);
    }

    public void call(Event event) {
        // Bukkit sorts by priority first; here only registration order.
        handlers.forEach(handler -> handler.accept(event));
    }
}
