// Stand-in for the Bukkit server API, not the real one.
package org.bukkit.plugin;

import java.lang.reflect.Method;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.HandlerList;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

/** Registers listeners and hands each event to those registered for it. */
public class PluginManager {
    /** Registers each @EventHandler method in the handler list that its event class names. */
    public void registerEvents(Listener listener, JavaPlugin plugin) {
        for (Method method : listener.getClass().getDeclaredMethods()) {
            if (!method.isAnnotationPresent(EventHandler.class) || method.getParameterCount() != 1) {
                continue;
            }
            Class<?> type = method.getParameterTypes()[0];
            method.setAccessible(true);
            try {
                HandlerList handlers = (HandlerList) type.getMethod("getHandlerList").invoke(null);
                handlers.register(event -> {
                    // Event classes may share a list; each method hears only the events it takes.
                    if (type.isInstance(event)) {
                        try {
                            method.invoke(listener, event);
                        } catch (ReflectiveOperationException e) {
                            // A listener's exception ends the call here, where Bukkit logs it and
                            // goes on to the next listener.
                            throw new IllegalStateException("Could not pass " + type.getName() + " to " + method, e);
                        }
                    }
                });
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException(type.getName() + " has no static getHandlerList()", e);
            }
        }
    }

    public void callEvent(Event event) {
        event.getHandlers().call(event);
    }
}
