/*
 * Plugin entry point. Its field initializers build the command executor and the event listener
 * with this instance. onEnable registers the listener, binds "cmp" to the executor, and writes the
 * bundled default config only if no config file exists yet.
 */
package plugin.cmgplus.csomag;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Core
extends JavaPlugin {
    /**
     * Field initializers run when the plugin object is constructed, so Commands.plugin is set
     * before onEnable.
     */
    Commands commands = new Commands(this);
    Events events = new Events(this);
    PluginManager pm = this.getServer().getPluginManager();
    static YamlConfiguration swear = new YamlConfiguration();

    public void onEnable() {
        this.pm.registerEvents(this.events, this);
        this.getCommand("cmp").setExecutor(this.commands);
        this.getServer().getLogger().info("CMG+ Chat manager plugin has been enabled on the server");
        this.getConfig().options().copyDefaults(false);
        this.saveDefaultConfig();
    }

    public void onDisable() {
        this.getServer().getLogger().info("CMG+ Chat manager plugin has been disabled on the server");
        this.getConfig().options().copyDefaults(false);
        this.saveDefaultConfig();
    }
}
