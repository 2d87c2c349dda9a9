/*
 * Stand-in for the Minecraft server (Bukkit API), not the real one: the sounds the plugin plays.
 */
package org.bukkit;

public enum Sound {
    LEVEL_UP
}
