// Stand-in of the Bukkit API: a task that a plug-in hands to the server's scheduler.
package org.bukkit.scheduler;

import java.util.concurrent.TimeUnit;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;

public abstract class BukkitRunnable implements Runnable {
    /** Runs the task on the server's scheduler thread after that many ticks of 50 ms. */
    public void runTaskLater(Plugin plugin, long delay) {
        Bukkit.getServer().getScheduler().schedule(this, delay * 50, TimeUnit.MILLISECONDS);
    }
}
