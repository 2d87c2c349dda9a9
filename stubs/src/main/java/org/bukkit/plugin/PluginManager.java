/*
 * Stand-in for the Minecraft server (Bukkit API), not the real one: hands each event to the @EventHandler
 * methods that take it.
 */
package org.bukkit.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class PluginManager {
    private final List<Listener> listeners = new ArrayList<>();

    /**
     * The plugin argument is ignored here; Bukkit ties each registered handler to its plugin.
     */
    public void registerEvents(Listener listener, Plugin plugin) {
        listeners.add(listener);
    }

    public void callEvent(Object event) {
        for (Listener listener : listeners) {
            for (Method method : listener.getClass().getMethods()) {
                if (method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1
                        && method.getParameterTypes()[0].isInstance(event)) {
                    try {
                        method.invoke(listener, event);
                    } catch (InvocationTargetException | IllegalAccessException e) {
                        Throwable cause = e.getCause() != null ? e.getCause() : e;
                        Bukkit.getServer().getLogger().severe("Could not pass " + event.getClass().getSimpleName() + " to " + method.getName() + ": " + cause);
                    }
                }
            }
        }
    }
}
