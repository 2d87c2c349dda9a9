/*
 * Checks the chat listener through lines that players send: the name format with its operator
 * prefix, the swear filter that masks words and lowers health, and announcement mode, in which an
 * operator's chat lines act as editing commands until done or exit.
 */
package plugin.cmgplus.csomag;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

class EventsTest extends ServerTestBase {
    @Test
    void chatFormatHasOperatorPrefixForOperatorsOnly() {
        // bob's text holds a % and an &a code; the line must come through with the percent sign
        // intact and &a turned into §a.
        List<String> lines = run("join alice op", "join bob", "alice hi", "bob 100% &asure");
        // Only the operator gets the Operator prefix; other players get the grey name.
        assertTrue(lines.contains("[bob] §6[§cOperator§6] alice §b»§f hi"));
        assertTrue(lines.contains("[alice] §7bob §b»§f 100% §asure"));
    }

    @Test
    void swearFilterMasksWarnsAndTakesHealth() {
        run("join alice op", "join bob", "alice /cmp swear add bad", "alice /cmp swear toggle");
        List<String> lines = run("bob you are bad");
        // The swearword is masked for other players while the rest of the line is kept.
        assertTrue(lines.contains("[alice] §7bob §b»§f you are ***"));
        assertTrue(lines.contains("[bob] §8[§cAntiSwear-System§8] §cMessage contains swearwords! Your HP has been decreased by §a§l3 §chearts."));
        assertTrue(lines.contains("[bob] title: §8[§cAntiSwear-System§8] | §c§lDon't swear!"));
        // Three hearts are 6 health points, so bob drops from 20 to 14.
        assertTrue(lines.contains("[bob] health: 14.0"));
    }

    @Test
    void swearFilterSetsLowHealthToOneAndSparesBypass() {
        run("join alice op", "join bob", "join carol cmp.swearbypass", "alice /cmp swear add bad", "alice /cmp swear toggle");
        // setHealth throws off the main thread and chat runs on its own thread, so health lines
        // appear only when the change is made later on the main thread.
        List<String> lines = run("bob bad bad bad bad");
        // Each of the four swearwords costs 6 points: 20 to 14, 8 and then 2. Since 2 is too low
        // to take 6 from, the fourth sets health to 1, which is half a heart.
        assertEquals(List.of("[bob] health: 14.0", "[bob] health: 8.0", "[bob] health: 2.0", "[bob] health: 1.0"),
                lines.stream().filter(line -> line.startsWith("[bob] health")).toList());
        assertTrue(lines.contains("[bob] §8[§cAntiSwear-System§8] §cYour HP was changed to half heart, because you were swearing."));
        lines = run("carol bad");
        // With cmp.swearbypass, carol's line is neither masked nor punished and goes to every
        // player in join order and then to the console.
        assertEquals(List.of("[alice] §7carol §b»§f bad", "[bob] §7carol §b»§f bad", "[carol] §7carol §b»§f bad", "[INFO] §7carol §b»§f bad"), lines);
    }

    @Test
    void announcementModeEditsChecksAndBroadcasts() {
        // After /cmp announce, alice's chat lines are commands, and add queues a line of text.
        run("join alice op", "join bob", "alice /cmp announce", "alice add Hello", "alice add &aWorld");
        // IDs start at 1, so remove 1 drops Hello and World becomes number 1.
        List<String> lines = run("alice remove 1", "alice check");
        assertTrue(lines.contains("[alice] §8[§b§lANNOUNCEMENT§8] §fText removed."));
        assertTrue(lines.contains("[alice] §e§l1§f: §7'§f§aWorld§7'"));
        assertFalse(lines.stream().anyMatch(line -> line.contains("Hello")));
        // done broadcasts the queued text with &a translated, along with a spaced-out banner line.
        lines = run("alice done");
        assertTrue(lines.contains("[bob] §aWorld"));
        assertTrue(lines.contains("[bob]                         §b§lA  N  N  O  U  N  C  E  M  E  N  T               "));
        // exit ends the mode, so alice's next line is ordinary chat again.
        lines = run("alice exit", "alice after");
        assertTrue(lines.contains("[alice] §7(§bChatManager+§7) §eYou left §e§lannounce-mode§e!"));
        assertTrue(lines.contains("[bob] §6[§cOperator§6] alice §b»§f after"));
    }

    @Test
    void announcementModeRefusals() {
        run("join alice op", "alice /cmp announcement");
        // A second /cmp announce while in the mode is refused; announcement is accepted as another
        // name for it.
        assertEquals(List.of("[alice] §cYou are already in announcement mode."), run("alice /cmp announce"));
        // add blank stores an empty message rather than the word blank, and done on the emptied
        // list is refused.
        List<String> lines = run("alice add blank", "alice check", "alice clear", "alice check", "alice done", "alice dance", "alice help");
        assertTrue(lines.contains("[alice] §8[§b§lANNOUNCEMENT§8] §fAssigned a new blank message."));
        assertTrue(lines.contains("[alice] §e§l1§f: §7'§f§7'"));
        assertTrue(lines.contains("[alice] §8[§b§lANNOUNCEMENT§8] §fList was cleared."));
        assertTrue(lines.contains("[alice] §lNo messages yet. :/"));
        assertTrue(lines.contains("[alice] §8[§b§lANNOUNCEMENT§8] §fList is empty! §cYou can't send a blank annoucement message."));
        assertTrue(lines.contains("[alice] §8[§b§lANNOUNCEMENT§8] §cChat-Command §f§l'dance§f§l' §cdoesn't exist."));
        assertTrue(lines.contains("[alice] §bTo remove texts, type in §f'remove <ID>'"));
        // add with no text is not a known chat command, and remove with no ID or with an ID past
        // the end of the list asks for a valid ID.
        assertEquals(List.of("[alice] §8[§b§lANNOUNCEMENT§8] §cChat-Command §f§l'add§f§l' §cdoesn't exist.",
                "[alice] §8[§b§lANNOUNCEMENT§8] §cPlease enter a valid ID.", "[alice] §8[§b§lANNOUNCEMENT§8] §cPlease enter a valid ID."),
                run("alice add", "alice remove", "alice remove 9"));
    }
}
