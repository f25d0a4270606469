// Stand-in of the Bukkit API: the server that the plug-in runs in.
package org.bukkit;

import java.util.concurrent.ScheduledExecutorService;
import java.util.logging.Logger;

import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.plugin.PluginManager;

public interface Server {
    ConsoleCommandSender getConsoleSender();

    PluginManager getPluginManager();

    Logger getLogger();

    /** Runs the plug-ins' delayed tasks. */
    ScheduledExecutorService getScheduler();
}
