// Stand-in of a CraftBukkit 1.15 server, the host that runs the plug-in here. It loads the plug-in that plugin.yml on
// the class path names and enables it, then reads console lines from standard input until "stop":
//   join NAME PING      a player joins with that latency in ms
//   op NAME             the player becomes an operator
//   NAME /COMMAND ARGS  that player types a command
//   anything else       a command typed at the console
package org.bukkit.craftbukkit.v1_15_R1;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.craftbukkit.v1_15_R1.entity.CraftPlayer;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class CraftServer implements Server {
    private final ConsoleCommandSender console = new ConsoleCommandSender();
    private final PluginManager pluginManager = new PluginManager();
    private final Logger logger = Logger.getLogger("Minecraft");
    /**
     * Bukkit's getScheduler gives a BukkitScheduler run by server ticks. This stub hands out a
     * one-thread Java executor, so delayed tasks run on its thread by wall-clock time.
     */
    private final ScheduledExecutorService scheduler = new ScheduledThreadPoolExecutor(1);
    private final Map<String, CraftPlayer> players = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
    private JavaPlugin plugin;

    public static void main(String[] args) throws Exception {
        CraftServer server = new CraftServer();
        server.start();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = in.readLine(); line != null && !line.trim().equals("stop"); line = in.readLine()) {
            server.dispatch(line);
        }
        server.stop();
    }

    /** Creates the plug-in that plugin.yml names and enables it. */
    public JavaPlugin start() throws Exception {
        Bukkit.setServer(this);
        PluginDescriptionFile description;
        // A real server reads the plugin.yml inside each jar in the plugins folder; this stub
        // loads only the one plugin.yml on its class path.
        try (InputStream in = getClass().getClassLoader().getResourceAsStream("plugin.yml")) {
            if (in == null) {
                throw new IllegalStateException("No plugin.yml on the class path");
            }
            description = new PluginDescriptionFile(in);
        }
        plugin = (JavaPlugin) Class.forName(description.getMain()).getDeclaredConstructor().newInstance();
        plugin.init(description);
        console.sendMessage("[" + description.getName() + "] Enabling " + description.getName() + " v"
                + description.getVersion());
        pluginManager.enablePlugin(plugin);
        return plugin;
    }

    /** Does what one console line says. */
    public void dispatch(String line) {
        String[] words = line.trim().split("\\s+");
        if (words[0].isEmpty()) {
            return;
        }
        if (words[0].equals("join") && words.length == 3 && words[2].matches("\\d+")) {
            players.put(words[1], new CraftPlayer(words[1], Integer.parseInt(words[2])));
            console.sendMessage(words[1] + " joined the game");
        } else if (words[0].equals("op") && words.length == 2 && players.containsKey(words[1])) {
            players.get(words[1]).setOp(true);
            console.sendMessage("Made " + words[1] + " a server operator");
        } else if (words.length > 1 && words[1].startsWith("/")) {
            CraftPlayer player = players.get(words[0]);
            if (player == null) {
                console.sendMessage("No player named " + words[0] + " is online");
            } else {
                command(player, Arrays.copyOfRange(words, 1, words.length));
            }
        } else {
            command(console, words);
        }
    }

    private void command(CommandSender sender, String[] words) {
        String label = words[0].startsWith("/") ? words[0].substring(1) : words[0];
        PluginCommand command = plugin.getCommand(label);
        if (command == null) {
            sender.sendMessage("Unknown command. Type \"/help\" for help.");
            return;
        }
        command.execute(sender, label, Arrays.copyOfRange(words, 1, words.length));
    }

    /** Runs the tasks still waiting, then disables the plug-in. */
    public void stop() throws InterruptedException {
        scheduler.shutdown();
        scheduler.awaitTermination(1, TimeUnit.MINUTES);
        pluginManager.disablePlugin(plugin);
        console.sendMessage("Server stopped");
    }

    @Override
    public ConsoleCommandSender getConsoleSender() {
        return console;
    }

    @Override
    public PluginManager getPluginManager() {
        return pluginManager;
    }

    @Override
    public Logger getLogger() {
        return logger;
    }

    @Override
    public ScheduledExecutorService getScheduler() {
        return scheduler;
    }
}
