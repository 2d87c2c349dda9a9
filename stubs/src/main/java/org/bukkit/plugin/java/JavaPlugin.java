/*
 * Stand-in for the Minecraft server (Bukkit API), not the real one: the base of a plugin's main class, with
 * its config.yml in the plugin's data folder.
 */
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin {
    private final Server server = Bukkit.getServer();
    private final File configFile = new File(server.getDataFolder(), "config.yml");
    private FileConfiguration config;

    public Server getServer() {
        return server;
    }

    public PluginCommand getCommand(String name) {
        return server.getPluginCommand(name);
    }

    public FileConfiguration getConfig() {
        if (config == null) {
            reloadConfig();
        }
        return config;
    }

    public void reloadConfig() {
        config = YamlConfiguration.loadConfiguration(configFile);
    }

    public void saveConfig() {
        try {
            getConfig().save(configFile);
        } catch (IOException e) {
            server.getLogger().severe("Could not save " + configFile + ": " + e);
        }
    }

    /** Copies the bundled config.yml into the data folder when no config file is there. */
    public void saveDefaultConfig() {
        if (configFile.exists()) {
            return;
        }
        configFile.getParentFile().mkdirs();
        try (InputStream in = getClass().getResourceAsStream("/config.yml")) {
            Files.copy(in, configFile.toPath());
        } catch (IOException e) {
            server.getLogger().severe("Could not save " + configFile + ": " + e);
        }
    }

    public void onEnable() {
    }

    public void onDisable() {
    }
}
