/*
 * Stand-in for the Minecraft server (Bukkit API), not the real one: the static way to the running server.
 */
package org.bukkit;

import org.bukkit.scheduler.BukkitScheduler;

public final class Bukkit {
    static Server server;

    public static Server getServer() {
        return server;
    }

    public static BukkitScheduler getScheduler() {
        return server.getScheduler();
    }

    public static boolean isPrimaryThread() {
        return server.isPrimaryThread();
    }

    public static void broadcastMessage(String message) {
        server.broadcastMessage(message);
    }
}
