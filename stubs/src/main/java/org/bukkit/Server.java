/*
 * Stand-in for the Minecraft server (Bukkit API), not the real one. It is also the console host: it loads the
 * plugin named by plugin.yml on the classpath as a server does, then reads lines from standard input, and after
 * each line runs the scheduler's due tasks on its main thread:
 *   join NAME [op] [PERMISSION...]   a player comes online
 *   NAME /LINE                       that player runs a command
 *   NAME TEXT                        that player chats (the chat event runs on its own thread, as on a server)
 *   /LINE                            the console runs a command
 *   stop                             the plugin is disabled and the server ends (so does the end of input)
 */
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

public class Server {
    private final File root;
    private final PrintStream out;
    private final PluginManager pluginManager = new PluginManager();
    private final Logger logger = Logger.getAnonymousLogger();
    private final Map<String, Player> players = new LinkedHashMap<>();
    private final Map<String, PluginCommand> commands = new HashMap<>();
    private final BukkitScheduler scheduler = new BukkitScheduler();
    private final Thread mainThread = Thread.currentThread();
    private final CommandSender console = message -> logger.info(message);
    private File dataFolder;
    private JavaPlugin plugin;

    /** A server whose plugins keep their data under root/plugins and whose console is out. */
    public Server(File root, PrintStream out) {
        this.root = root;
        this.out = out;
        Bukkit.server = this;
        logger.setUseParentHandlers(false);
        logger.addHandler(new Handler() {
            public void publish(LogRecord record) {
                out.println("[" + record.getLevel() + "] " + record.getMessage());
            }

            public void flush() {
            }

            public void close() {
            }
        });
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public Logger getLogger() {
        return logger;
    }

    public File getDataFolder() {
        return dataFolder;
    }

    public BukkitScheduler getScheduler() {
        return scheduler;
    }

    public boolean isPrimaryThread() {
        return Thread.currentThread() == mainThread;
    }

    public PluginCommand getPluginCommand(String name) {
        return commands.get(name.toLowerCase());
    }

    /** Sends the message to every online player and to the console. */
    public void broadcastMessage(String message) {
        for (Player player : players.values()) {
            player.sendMessage(message);
        }
        logger.info(message);
    }

    /** The online player of that name, case ignored; null when there is none. */
    public Player getPlayerExact(String name) {
        return players.get(name.toLowerCase());
    }

    /** The online player of that name, else the first whose name starts with it, case ignored. */
    public Player getPlayer(String name) {
        Player exact = getPlayerExact(name);
        if (exact != null) {
            return exact;
        }
        for (Player player : players.values()) {
            if (player.getName().toLowerCase().startsWith(name.toLowerCase())) {
                return player;
            }
        }
        return null;
    }

    /** Reads plugin.yml, creates its main class, registers its commands and enables it. */
    public JavaPlugin load() throws Exception {
        Map<String, Object> description;
        try (InputStream in = Server.class.getClassLoader().getResourceAsStream("plugin.yml")) {
            description = new Yaml().load(in);
        }
        dataFolder = new File(root, "plugins/" + description.get("name"));
        for (Object name : ((Map<?, ?>) description.get("commands")).keySet()) {
            commands.put(name.toString().toLowerCase(), new PluginCommand(name.toString()));
        }
        plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
        plugin.onEnable();
        return plugin;
    }

    public void disable() {
        plugin.onDisable();
    }

    /** Runs one console line; false when the line is "stop". */
    public boolean run(String line) {
        if (line.equals("stop")) {
            return false;
        }
        String[] words = line.split(" ");
        if (words[0].equals("join") && words.length > 1) {
            boolean op = words.length > 2 && words[2].equals("op");
            players.put(words[1].toLowerCase(), new Player(out, words[1], op, Arrays.asList(words).subList(op ? 3 : 2, words.length)));
            return true;
        }
        CommandSender sender = line.startsWith("/") ? console : getPlayerExact(words[0]);
        String text = sender == console ? line : line.substring(Math.min(line.length(), words[0].length() + 1));
        if (sender == null) {
            logger.warning("No player named " + words[0] + " is online.");
        } else if (text.startsWith("/")) {
            String[] args = text.substring(1).split(" ");
            PluginCommand command = getPluginCommand(args[0]);
            if (command == null) {
                sender.sendMessage("Unknown command.");
            } else {
                try {
                    command.execute(sender, args[0], Arrays.copyOfRange(args, 1, args.length));
                } catch (RuntimeException e) {
                    logger.severe("Unhandled exception executing /" + args[0] + ": " + e);
                }
            }
        } else {
            Player player = (Player) sender;
            AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(player, text);
            Thread chat = new Thread(() -> pluginManager.callEvent(event), "Async Chat Thread");
            chat.start();
            try {
                chat.join();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            if (!event.isCancelled()) {
                broadcastMessage(String.format(event.getFormat(), player.getDisplayName(), event.getMessage()));
            }
        }
        scheduler.tick();
        return true;
    }

    public static void main(String[] args) throws Exception {
        Server server = new Server(new File("."), new PrintStream(new FileOutputStream(FileDescriptor.out), true, StandardCharsets.UTF_8));
        server.load();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        String line;
        while ((line = in.readLine()) != null && server.run(line)) {
        }
        server.disable();
    }
}
