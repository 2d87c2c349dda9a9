/*
 * Stand-in for the Minecraft server (Bukkit API), not the real one: a loaded plugin.
 */
package org.bukkit.plugin;

public interface Plugin {
}
