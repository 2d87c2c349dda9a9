/*
 * Stand-in for the Minecraft server (Bukkit API), not the real one: a place in the world. This host has
 * no world, so a location only says where a sound is played.
 */
package org.bukkit;

public class Location {
}
