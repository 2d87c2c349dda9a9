/*
 * Stand-in for the Minecraft server (Bukkit API), not the real one: an online player. What the player gets
 * (messages, titles, sounds, health) is printed as "[NAME] ...". Health is changed on the main server thread
 * only, as the server requires.
 */
package org.bukkit.entity;

import java.io.PrintStream;
import java.util.Collection;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;

public class Player implements CommandSender {
    private final PrintStream out;
    private final String name;
    private final boolean op;
    private final Collection<String> permissions;
    private final Location location = new Location();
    private double health = 20;

    public Player(PrintStream out, String name, boolean op, Collection<String> permissions) {
        this.out = out;
        this.name = name;
        this.op = op;
        this.permissions = permissions;
    }

    public void sendMessage(String message) {
        out.println("[" + name + "] " + message);
    }

    public void sendTitle(String title, String subtitle) {
        sendMessage("title: " + title + " | " + subtitle);
    }

    public String getName() {
        return name;
    }

    public String getDisplayName() {
        return name;
    }

    /** An operator holds every permission, anyone else those granted on joining. */
    public boolean hasPermission(String name) {
        return op || permissions.contains(name);
    }

    public boolean isOp() {
        return op;
    }

    public double getHealth() {
        return health;
    }

    public void setHealth(double health) {
        if (!Bukkit.isPrimaryThread()) {
            throw new IllegalStateException("health changed off the main server thread");
        }
        this.health = health;
        sendMessage("health: " + health);
    }

    public Location getLocation() {
        return location;
    }

    public void playSound(Location location, Sound sound, float volume, float pitch) {
        sendMessage("sound: " + sound);
    }
}
