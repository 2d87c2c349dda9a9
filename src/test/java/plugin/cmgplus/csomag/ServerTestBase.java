package plugin.cmgplus.csomag;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.stream.Collectors;

import org.bukkit.Server;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

/**
 * Loads the plugin through plugin.yml into the stand-in server, as the README start does, and puts the
 * static chat state of Commands back as it was afterwards.
 */
abstract class ServerTestBase {
    @TempDir
    File root;
    final ByteArrayOutputStream output = new ByteArrayOutputStream();
    Server server;
    JavaPlugin plugin;

    @BeforeEach
    void start() throws Exception {
        server = new Server(root, new PrintStream(output, true, StandardCharsets.UTF_8));
        plugin = server.load();
    }

    @AfterEach
    void stop() {
        server.disable();
        Commands.globaldeny = false;
        Commands.privatemode = false;
        Commands.accessplayer.clear();
        Commands.incognito.clear();
        Commands.input.clear();
    }

    /** Runs console lines and returns the lines they printed. */
    List<String> run(String... lines) {
        output.reset();
        for (String line : lines) {
            server.run(line);
        }
        return output.toString(StandardCharsets.UTF_8).lines().collect(Collectors.toList());
    }

    File configFile() {
        return new File(root, "plugins/CMGPlus/config.yml");
    }
}
