/*
 * Stand-in for the Minecraft server (Bukkit API), not the real one: the static way to the running server.
 */
package org.bukkit;

public final class Bukkit {
    static Server server;

    public static Server getServer() {
        return server;
    }

    public static void broadcastMessage(String message) {
        server.broadcastMessage(message);
    }
}
