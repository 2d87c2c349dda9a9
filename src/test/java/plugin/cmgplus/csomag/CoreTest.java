/*
 * Checks what starting the plugin does: the enable message, the default config.yml, and the /cmp
 * help page.
 */
package plugin.cmgplus.csomag;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.util.List;

import org.junit.jupiter.api.Test;

class CoreTest extends ServerTestBase {
    @Test
    void startWritesConfigAndCmpShowsHelp() throws Exception {
        // output still holds what load() logged in start(), since no run call has reset it yet.
        assertTrue(output.toString().contains("[INFO] CMG+ Chat manager plugin has been enabled on the server"));
        assertEquals("status: false\nwords: []\n", Files.readString(configFile().toPath()));
        List<String> lines = run("join alice", "alice /cmp");
        assertTrue(lines.contains("[alice] \u00a7LChatManager+ | CMGPlus Help page:"));
        // The help page is exactly 13 lines, with none from the join.
        assertEquals(13, lines.size());
        // From the console, /cmp is refused with one INFO line.
        assertEquals(List.of("[INFO] \u00a7cThis command can only be run by a player."), run("/cmp"));
    }
}
