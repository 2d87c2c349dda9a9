/*
 * Stand-in for the Minecraft server (Bukkit API), not the real one: a class with event handler methods.
 */
package org.bukkit.event;

public interface Listener {
}
