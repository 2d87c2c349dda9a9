/*
 * Stand-in for the Minecraft server (Bukkit API), not the real one: runs tasks on the main server thread at
 * the next tick, which in the stand-in comes after each console line.
 */
package org.bukkit.scheduler;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import org.bukkit.plugin.Plugin;

public class BukkitScheduler {
    private final Queue<Runnable> tasks = new ConcurrentLinkedQueue<>();

    public void runTask(Plugin plugin, Runnable task) {
        tasks.add(task);
    }

    /** Runs the tasks that are due; called by the server on its main thread. */
    public void tick() {
        Runnable task;
        while ((task = tasks.poll()) != null) {
            task.run();
        }
    }
}
