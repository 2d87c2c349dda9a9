/*
 * Drives the /cmp command through ServerTestBase.run, which feeds console lines (joins, player
 * commands and player chat) and returns every printed line, each player's as "[name] text". Each
 * test checks a subcommand (control, options, message, swearwords, reload) by its exact output, by
 * the static sets and flags of Commands, or by config.yml on disk. ServerTestBase resets that
 * static state after each test, so toggles made in one test do not carry into the next.
 */
package plugin.cmgplus.csomag;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.util.Collections;
import java.util.List;

import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.jupiter.api.Test;

class CommandsTest extends ServerTestBase {
    @Test
    void controlGlobalTogglesChatForEveryoneAndNeedsAdmin() {
        run("join alice op", "join bob");
        // bob is no operator and holds no permission, so the abbreviated "cont global" prints
        // nothing and leaves chat on; alice's next toggle still disables it.
        assertEquals(List.of(), run("bob /cmp cont global"));
        // Once chat is disabled even the operator alice is refused, and a refused line is not
        // broadcast, so exactly three lines come back: the confirmation and two refusals.
        assertEquals(List.of("[alice] §7(§bChatManager+§7) §c§lChat has been globally disabled!",
                "[alice] §7(§bChatManager+§7) §4§lThe chat is globally disabled, so you cant chat now.",
                "[bob] §7(§bChatManager+§7) §4§lThe chat is globally disabled, so you cant chat now."),
                run("alice /cmp control global", "alice hi", "bob hi"));
        // globalaccess turns chat back on, and bob's line then reaches alice in the plain
        // non-operator format.
        assertTrue(run("alice /cmp cont globalaccess", "bob hi").contains("[alice] §7bob §b»§f hi"));
    }

    @Test
    void controlPlayerDisablesAndEnablesOnePlayer() {
        run("join alice op", "join bob", "join carol");
        List<String> lines = run("alice /cmp control player disable bob", "bob hi", "carol hi");
        assertTrue(lines.contains("[alice] §7(§bChatManager+§7) §cChatting has been denied for §cbob§c!"));
        assertTrue(lines.contains("[bob] §7(§bChatManager+§7) §4You are currently denied from chatting."));
        // bob's refused line is held back while carol's, sent in the same run, still reaches
        // alice, so the denial applies to one player only.
        assertFalse(lines.contains("[alice] §7bob §b»§f hi"));
        assertTrue(lines.contains("[alice] §7carol §b»§f hi"));
        assertTrue(run("alice /cmp cont player enable bob", "bob hi").contains("[alice] §7bob §b»§f hi"));
        // A name that is not online gives exactly this one line.
        assertEquals(List.of("[alice] §cThe player isn't online/valid."), run("alice /cmp cont player disable zed"));
    }

    @Test
    void controlPrivateLetsOnlyPrivatePlayersChatAndEmptiesIncognito() {
        // dave enters incognito before private mode starts, so turning private mode on has someone
        // to kick; only carol holds cmp.private.
        run("join alice op", "join bob", "join carol cmp.private", "join dave cmp.incognito", "dave /cmp control incognito");
        List<String> lines = run("alice /cmp control private", "bob hi", "carol hi", "dave hi");
        // A frequency of 1 checks that the kick notice reaches dave exactly once, not once per
        // chat line.
        assertEquals(1, Collections.frequency(lines, "[dave] §cThere were players using incognito mode. Every incognito mode user was kicked from the mode because private mode is enabled!"));
        assertTrue(lines.contains("[alice] §7(§bChatManager+§7) §6§lChat is now privated!"));
        assertTrue(lines.contains("[bob] §7(§bChatManager+§7) §6The chat is currently privated, and you don't have the permission to chat now."));
        // carol's line reaches bob with the Private Chat prefix, so players who may not speak
        // still see private chat.
        assertTrue(lines.contains("[bob] §e[§6Private Chat§e] carol §b»§f hi"));
        assertTrue(lines.contains("[dave] §7(§bChatManager+§7) §6The chat is currently privated, and you don't have the permission to chat now."));
        // The kick empties the static incognito set itself, not only the messages.
        assertTrue(Commands.incognito.isEmpty());
        // The same subcommand toggles private mode off again, after which bob chats normally.
        lines = run("alice /cmp control private", "bob hi");
        assertTrue(lines.contains("[alice] §7(§bChatManager+§7) §a§lChat is again accessible for everyone!"));
        assertTrue(lines.contains("[alice] §7bob §b»§f hi"));
    }

    @Test
    void controlIncognitoKeepsChatAmongMembers() {
        // dave joins without cmp.incognito to show that the mode needs that permission.
        run("join alice op", "join bob cmp.incognito", "join carol cmp.incognito", "join dave");
        // invisible is taken as another name for incognito.
        List<String> lines = run("bob /cmp control incognito", "carol /cmp cont invisible");
        // Members see each join announced, their own and later ones alike.
        assertTrue(lines.contains("[bob] §b[§3Incognito Chat§b] §6bob §ejoined the chat."));
        assertTrue(lines.contains("[bob] §b[§3Incognito Chat§b] §6carol §ejoined the chat."));
        assertTrue(lines.contains("[carol] §7(§bChatManager+§7) §6You entered incognito chat mode!"));
        // An incognito line goes only to the two members: not to the operator alice, not to dave
        // and not to the console, so the usual broadcast is cancelled.
        assertEquals(List.of("[bob] §b[§3Incognito Chat§b] bob §b»§f secret", "[carol] §b[§3Incognito Chat§b] bob §b»§f secret"), run("bob secret"));
        // Leaving uses the same command; the remaining member hears of it before the leaver is
        // told.
        assertEquals(List.of("[carol] §b[§3Incognito Chat§b] §6bob §eleft the chat..", "[bob] §7(§bChatManager+§7) §6You left incognito chat mode!"),
                run("bob /cmp control incognito"));
        // Without the permission the command prints nothing.
        assertEquals(List.of(), run("dave /cmp control incognito"));
        run("alice /cmp control private");
        assertEquals(List.of("[bob] §cYou can't enter to incognito mode right now cause §6§LPrivate mode §cis enabled! Please try again later."),
                run("bob /cmp control incognito"));
    }

    @Test
    void optionsClearEmptiesEveryonesOrOnePlayersChat() {
        run("join alice op", "join bob");
        List<String> lines = run("alice /cmp opt clear global");
        // Clearing sends 149 empty messages to each player, each printed as "[bob] " with nothing
        // after it.
        assertEquals(149, Collections.frequency(lines, "[bob] "));
        assertTrue(lines.contains("[bob] §7(§bChatManager+§7) §aChat has been cleared globally."));
        lines = run("alice /cmp options clear player bob");
        assertEquals(149, Collections.frequency(lines, "[bob] "));
        // Clearing one player's chat sends none of the empty lines to alice, who ran it.
        assertEquals(0, Collections.frequency(lines, "[alice] "));
        assertTrue(lines.contains("[alice] §7(§bChatManager+§7) §aChat has been cleared for §abob§a."));
        assertTrue(lines.contains("[bob] §7(§bChatManager+§7) §aYour chat has been cleared by §aalice§a."));
    }

    @Test
    void messageGlobalBroadcastsAndMessagePlayerSendsWithSound() {
        run("join alice op", "join bob");
        // msg global turns &a into §a and broadcasts the text with the Broadcast prefix.
        assertTrue(run("alice /cmp msg global &ahi all").contains("[bob] §b(§e§lCMGP§c§lBroadcast§b) §f§ahi all"));
        // BOB in capitals still finds bob because player lookup ignores case; the receiver gets
        // the message and then the LEVEL_UP sound, in this order.
        assertEquals(List.of("[alice] §7(§bChatManager+§7) §aMessage sent! §6[§falice §6-> §fbob§6]",
                "[bob] §6[§falice §6-> §fbob§6] §b(§e§lCMGP§a§lMessager§b) §f&ahey there",
                "[bob] sound: LEVEL_UP"), run("alice /cmp message player BOB &ahey there"));
        List<String> lines = run("alice /cmp msg player zed hi");
        // An unknown player gives the argument error followed by a numbered reason.
        assertTrue(lines.contains("[alice] §cNot enough/valid arguments!"));
        assertTrue(lines.contains("[alice] §e1. §fThe player isn't online/valid."));
    }

    @Test
    void swearwordsChangeConfigOnDisk() throws Exception {
        run("join alice op");
        // An empty word list is reported in words rather than printed as [].
        assertEquals(List.of("[alice] §cThere aren't any swearwords in the list"), run("alice /cmp swear list"));
        run("alice /cmp swear add bad", "alice /cmp swearwords add worse", "alice /cmp swear toggle");
        // Reading config.yml back from disk shows that the subcommands write the file, not only
        // memory.
        YamlConfiguration onDisk = YamlConfiguration.loadConfiguration(configFile());
        // Words keep the order they were added in, and toggle flipped status from its default
        // false to true.
        assertEquals(List.of("bad", "worse"), onDisk.getStringList("words"));
        assertTrue(onDisk.getBoolean("status"));
        // list prints the words as a bracketed, comma-separated list.
        assertEquals(List.of("[alice] [bad, worse]"), run("alice /cmp swear list"));
        run("alice /cmp swear remove bad", "alice /cmp swear toggle");
        onDisk = YamlConfiguration.loadConfiguration(configFile());
        assertEquals(List.of("worse"), onDisk.getStringList("words"));
        assertFalse(onDisk.getBoolean("status"));
        // Two spaces make the split yield an empty word between add and bad, so the input does not
        // count as a single word.
        assertEquals(List.of("[alice] §cPlease enter a &c&lSINGLE&c line word in the next argument."), run("alice /cmp swear add  bad"));
    }

    @Test
    void reloadReadsConfigFromDisk() throws Exception {
        run("join alice op");
        // The file is edited directly on disk to check that rl picks up changes made outside the
        // plugin.
        Files.writeString(configFile().toPath(), "status: true\nwords:\n- edited\n");
        assertEquals(List.of("[alice] §7(§bChatManager+§7) §aReload done."), run("alice /cmp rl"));
        assertEquals(List.of("[alice] [edited]"), run("alice /cmp swear list"));
        // The plugin's own configuration sees the edited values as well as the command's word
        // list.
        assertTrue(plugin.getConfig().getBoolean("status"));
        // Reloading only reads: the file keeps exactly the text written above.
        assertEquals("status: true\nwords:\n- edited\n", Files.readString(configFile().toPath()));
    }

    @Test
    void unknownArgumentIsAnswered() {
        run("join alice op");
        // An unknown subcommand is echoed back in quotes and then refused, as exactly two lines.
        assertEquals(List.of("[alice] §LChatManager+ Argument: 'dance§L'", "[alice] §cThis argument doesn't exist."), run("alice /cmp dance"));
    }
}
