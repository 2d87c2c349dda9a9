/*
 * Stand-in for the Minecraft server (Bukkit API), not the real one: who runs a command.
 */
package org.bukkit.command;

public interface CommandSender {
    void sendMessage(String message);
}
