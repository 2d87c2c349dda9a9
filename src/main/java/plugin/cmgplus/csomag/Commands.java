/*
 * Handles the /cmp command for players by dispatching on args[0]. The branches show help pages,
 * toggle a global chat lockdown and private mode, manage incognito membership, deny chat to named
 * players, clear chat, send broadcasts and private messages, edit the swear-word list in the
 * plugin config, and put players into announcement mode. All flags and player lists are static
 * fields, so every Commands instance shares them and other classes in the package can read them.
 * The static plugin reference is set by the constructor, which must run before any config method
 * is used. Config edits are written with saveConfig and then read back with reloadConfig.
 */
package plugin.cmgplus.csomag;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Core registers this class as the executor of the "cmp" command, and Bukkit calls onCommand for
 * each use; every lasting effect goes into the static fields below or the plugin config.
 */
public class Commands
implements CommandExecutor {
    /**
     * Every constructor call assigns this field, so the last Commands built wins. wordAdd,
     * wordRemove and the swear-word and reload branches reach the config through it, so they would
     * fail if no instance had been constructed.
     */
    public static Core plugin;

    public Commands(Core instance) {
        plugin = instance;
    }

    /**
     * The "control global" subcommand flips this field. It starts false each time the class loads,
     * and nothing here saves it.
     */
    public static boolean globaldeny = false;
    /**
     * The "control private" subcommand flips this field; turning it on also empties incognito, and
     * while it is on, entry to incognito is refused.
     */
    public static boolean privatemode = false;
    /**
     * Holds the players denied chat by "control player disable". Being an ArrayList, it can hold
     * the same player twice, and each "enable" removes only the first match.
     */
    static ArrayList<Player> accessplayer = new ArrayList<>();
    /**
     * Members of incognito chat; they are also the only recipients of the join and leave notices.
     */
    static ArrayList<Player> incognito = new ArrayList<>();
    /**
     * The "announcement" branch adds players here; this class only ever adds to it.
     */
    static ArrayList<Player> input = new ArrayList<>();

    /**
     * Turns '&' color codes into the section-sign form the client renders. Text that already uses
     * section signs passes through unchanged, so this matters only for '&' codes inside user text.
     */
    public String color(String message) {
        return ChatColor.translateAlternateColorCodes('&', message);
    }

    /**
     * The player is added before the loop runs, so the joining player also receives their own join
     * notice.
     */
    public void incognitoAdd(Player incognitoPlayer) {
        incognito.add(incognitoPlayer);
        for(Player iplayers : incognito) {
            iplayers.sendMessage(this.color("\u00a7b[\u00a73Incognito Chat\u00a7b] \u00a76" + incognitoPlayer.getName() + " \u00a7ejoined the chat."));
        }
    }

    /**
     * Because the player is removed first, the leaving player gets no leave notice; the incognito
     * toggle sends them a separate line. If the player was not a member, the list stays the same,
     * but the others are still told that player left.
     */
    public void incognitoRemove(Player incognitoPlayer) {
        incognito.remove(incognitoPlayer);
        for(Player iplayers : incognito) {
            iplayers.sendMessage(this.color("\u00a7b[\u00a73Incognito Chat\u00a7b] \u00a76" + incognitoPlayer.getName() + " \u00a7eleft the chat.."));
        }
    }

    /**
     * getStringList hands back a list, which is changed and written back under "words", then saved
     * to disk and read again. Adding a word that is already present stores it twice.
     */
    public void wordAdd(String word) {
        List<String> wordl = plugin.getConfig().getStringList("words");
        wordl.add(word);
        plugin.getConfig().set("words", wordl);
        plugin.saveConfig();
        plugin.reloadConfig();
    }

    /**
     * List.remove drops only the first equal entry and is case-sensitive. A word not in the list
     * leaves it unchanged, but the file is still rewritten.
     */
    public void wordRemove(String word) {
        List<String> wordl = plugin.getConfig().getStringList("words");
        wordl.remove(word);
        plugin.getConfig().set("words", wordl);
        plugin.saveConfig();
        plugin.reloadConfig();
    }

    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        // Every subcommand answers and tracks a player, so the console and command blocks are refused.
        if (!(sender instanceof Player)) {
            sender.sendMessage("\u00a7cThis command can only be run by a player.");
            return true;
        }
        Player player = (Player)sender;
        // Only the "cmp" command is handled here; any other command routed to this executor just
        // returns true with no reply.
        if (cmd.getName().equalsIgnoreCase("cmp")) {
            // Subcommands read args[1], args[2] and args[3] without length checks, so a short
            // command shows its help text and then ends in the catch below, which says so.
            try {
                // With no arguments, the main help page is shown, and this needs no permission.
                if (args.length == 0) {
                    if (cmd.getName().equalsIgnoreCase("cmp")) {
                        player.sendMessage("\u00a7c======================================");
                        player.sendMessage("\u00a77(\u00a7bChatManager+\u00a77)");
                        player.sendMessage("\u00a78Made by Zenvaro");
                        player.sendMessage("\u00a7LChatManager+ | CMGPlus Help page:");
                        player.sendMessage("\u00a7eAs main command you can use  \u00a7f/cmp\u00a7e!");
                        player.sendMessage("\u00a7b/cmp control | cont \u00a7f- Manage chat accessibility");
                        player.sendMessage("\u00a7b/cmp options | opt \u00a7f- Access to chat options.");
                        player.sendMessage("\u00a7b/cmp message | msg \u00a7f- Send messages.");
                        player.sendMessage("\u00a7b/cmp swearwords | swear \u00a7f- Add/Remove swear words to block.");
                        player.sendMessage("\u00a7b/cmp announcement | announce \u00a7f- Broadcast announcements.");
                        player.sendMessage("\u00a7c=========\u00a76\u00a7lConfiguration section\u00a7c=========");
                        player.sendMessage("\u00a76/cmp reload | rl \u00a7f- Reload config file.");
                        player.sendMessage("\u00a7c======================================");
                    }
                } else if (args[0].equalsIgnoreCase("control") || args[0].equalsIgnoreCase("cont")) {
                    if (args.length == 1) {
                        // The help lines repeat whichever alias was typed, so typing "cont" lists
                        // "/cmp cont ..." commands.
                        if (args[0].equalsIgnoreCase("control")) {
                            player.sendMessage("\u00a7LChatManager+ Argument: 'control'");
                            player.sendMessage("\u00a7LSubCommands:");
                            player.sendMessage("\u00a7b/cmp control global | globalaccess \u00a7f- Toggle global chat accessibility.");
                            player.sendMessage("\u00a7b/cmp control player \u00a7f- Toggle chat-ability for a player.");
                            player.sendMessage("\u00a7b/cmp control private \u00a7f- Set chat to private. Players can only access chat with a permission.");
                            player.sendMessage("\u00a7b/cmp control incognito | invisible \u00a7f- Enter to incognito chat mode. Only who is in the chat mode can see texts here.");
                        } else if (args[0].equalsIgnoreCase("cont")) {
                            player.sendMessage("\u00a7LChatManager+ Argument: 'cont'");
                            player.sendMessage("\u00a7LSubCommands:");
                            player.sendMessage("\u00a7b/cmp cont global | globalaccess \u00a7f- Toggle global chat accessibility.");
                            player.sendMessage("\u00a7b/cmp cont player \u00a7f- Toggle chat-ability for a player.");
                            player.sendMessage("\u00a7b/cmp cont private \u00a7f- Set chat to private. Players can only access chat with a permission.");
                            player.sendMessage("\u00a7b/cmp cont incognito | invisible \u00a7f- Enter to incognito chat mode. Only who is in the chat mode can see texts here.");
                        }
                    }
                    // && binds tighter than ||, so each alias is paired with its own cmp.admin
                    // check. Each use flips globaldeny; for example, false becomes true and the
                    // "disabled" message is sent.
                    if (args[1].equalsIgnoreCase("globalaccess") && player.hasPermission("cmp.admin") || args[1].equalsIgnoreCase("global") && player.hasPermission("cmp.admin")) {
                        if (!globaldeny) {
                            player.sendMessage("\u00a77(\u00a7bChatManager+\u00a77) \u00a7c\u00a7lChat has been globally disabled!");
                            globaldeny = true;
                        } else if (globaldeny) {
                            player.sendMessage("\u00a77(\u00a7bChatManager+\u00a77) \u00a7a\u00a7lChat has been globally enabled!");
                            globaldeny = false;
                        }
                    }
                    if (args[1].equalsIgnoreCase("private") && player.hasPermission("cmp.admin")) {
                        if (!privatemode) {
                            // Enabling private mode empties incognito without calling
                            // incognitoRemove, so members get one server-wide broadcast instead of
                            // per-player leave notices. Turning private mode off again does not
                            // put them back.
                            if (!incognito.isEmpty()) {
                                incognito.clear();
                                Bukkit.getServer().broadcastMessage("\u00a7cThere were players using incognito mode. Every incognito mode user was kicked from the mode because private mode is enabled!");
                            }
                            player.sendMessage("\u00a77(\u00a7bChatManager+\u00a77) \u00a76\u00a7lChat is now privated!");
                            privatemode = true;
                        } else if (privatemode) {
                            player.sendMessage("\u00a77(\u00a7bChatManager+\u00a77) \u00a7a\u00a7lChat is again accessible for everyone!");
                            privatemode = false;
                        }
                    }
                    // Membership is checked before private mode, so a member can always leave;
                    // only entry is refused while private mode is on.
                    if (args[1].equalsIgnoreCase("incognito") && player.hasPermission("cmp.incognito") || args[1].equalsIgnoreCase("invisible") && player.hasPermission("cmp.incognito")) {
                        if (incognito.contains(player)) {
                            this.incognitoRemove(player);
                            player.sendMessage("\u00a77(\u00a7bChatManager+\u00a77) \u00a76You left incognito chat mode!");
                        } else if (privatemode) {
                            player.sendMessage("\u00a7cYou can't enter to incognito mode right now cause \u00a76\u00a7LPrivate mode \u00a7cis enabled! Please try again later.");
                        } else {
                            this.incognitoAdd(player);
                            player.sendMessage("\u00a77(\u00a7bChatManager+\u00a77) \u00a76You entered incognito chat mode!");
                            player.sendMessage("\u00a7lInformations:");
                            player.sendMessage("\u00a7e1. \u00a7fOther people who isn't in incognito mode can't see what you're writing here. Only incognito mode users can see it.");
                            player.sendMessage("\u00a7e2. \u00a7fYou'll be automatically moved out of incognito mode when someone enables \u00a76\u00a7lPrivate mode \u00a7fon the server.");
                            player.sendMessage("\u00a7e3. \u00a7fYour writings aren't checkable from console.");
                        }
                    }
                    if (args[1].equalsIgnoreCase("player") && player.hasPermission("cmp.admin")) {
                        if (args.length == 2) {
                            player.sendMessage("\u00a7LChatManager+ Argument: 'player'");
                            player.sendMessage("\u00a7LSubCommands:");
                            player.sendMessage("\u00a7b/cmp cont player enable <PLAYER> \u00a7f- Enable chat-ablility for a player.");
                            player.sendMessage("\u00a7b/cmp cont player disable <PLAYER> \u00a7f- Disable chat-ablility for a player.");
                        }
                        // The online check guards only disable, so null is never added to
                        // accessplayer. For enable, an unknown name gives a null lookup, remove
                        // finds nothing, and the confirmation is still sent.
                        if (args[2].equalsIgnoreCase("disable") && Bukkit.getServer().getPlayer(args[3]) == null) {
                            player.sendMessage("\u00a7cThe player isn't online/valid.");
                        } else if (args[2].equalsIgnoreCase("disable")) {
                            // The lookup is repeated after the null check above; a player who is
                            // already denied is added a second time.
                            accessplayer.add(Bukkit.getServer().getPlayer(args[3]));
                            player.sendMessage("\u00a77(\u00a7bChatManager+\u00a77) \u00a7cChatting has been denied for \u00a7c" + args[3] + "\u00a7c!");
                        } else if (args[2].equalsIgnoreCase("enable")) {
                            accessplayer.remove(Bukkit.getServer().getPlayer(args[3]));
                            player.sendMessage("\u00a77(\u00a7bChatManager+\u00a77) \u00a7aChatting has been enabled for \u00a7a" + args[3] + "\u00a7a!");
                        }
                    }
                } else if (args[0].equalsIgnoreCase("options") && player.hasPermission("cmp.admin") || args[0].equalsIgnoreCase("opt") && player.hasPermission("cmp.admin")) {
                    if (args.length == 1) {
                        if (args[0].equalsIgnoreCase("options")) {
                            player.sendMessage("\u00a7LChatManager+ Argument: 'options'");
                            player.sendMessage("\u00a7LSubCommands:");
                            player.sendMessage("\u00a7b/cmp options clear \u00a7f- Clear the entire chat.");
                        } else if (args[0].equalsIgnoreCase("opt")) {
                            player.sendMessage("\u00a7LChatManager+ Argument: 'opt'");
                            player.sendMessage("\u00a7LSubCommands:");
                            player.sendMessage("\u00a7b/cmp opt clear \u00a7f- Clear the entire chat.");
                        }
                    }
                    // Only "clear" is recognized under options; any other second word produces no
                    // reply.
                    if (args[1].equalsIgnoreCase("clear")) {
                        if (args.length == 2) {
                            player.sendMessage("\u00a7LChatManager+ Argument: 'clear'");
                            player.sendMessage("\u00a7LSubCommands:");
                            player.sendMessage("\u00a7b/cmp opt clear global \u00a7f- Globally clear the chat.");
                            player.sendMessage("\u00a7b/cmp opt clear player <PLAYER> \u00a7f- Clear the chat for a player.");
                        }
                        if (args[2].equalsIgnoreCase("global")) {
                            // i runs from 1 to 149, so 149 empty lines are broadcast to push
                            // earlier messages out of view before the notice.
                            for (int i = 1; i < 150; ++i) {
                                Bukkit.getServer().broadcastMessage("");
                            }
                            Bukkit.getServer().broadcastMessage("\u00a77(\u00a7bChatManager+\u00a77) \u00a7aChat has been cleared globally.");
                            // A handled command returns true, so Bukkit sends no usage text after it.
                            return true;
                        }
                        // An unknown name makes getPlayer return null, so the first sendMessage
                        // throws and the outer catch replies; no blank lines reach anyone.
                        if (args[2].equalsIgnoreCase("player")) {
                            for (int i = 1; i < 150; ++i) {
                                Bukkit.getServer().getPlayer(args[3]).sendMessage("");
                            }
                            player.sendMessage("\u00a77(\u00a7bChatManager+\u00a77) \u00a7aChat has been cleared for \u00a7a" + args[3] + "\u00a7a.");
                            // After the sender's confirmation, the target is told who cleared
                            // their chat.
                            Bukkit.getServer().getPlayer(args[3]).sendMessage("\u00a77(\u00a7bChatManager+\u00a77) \u00a7aYour chat has been cleared by \u00a7a" + player.getName() + "\u00a7a.");
                            return true;
                        }
                    }
                } else if (args[0].equalsIgnoreCase("message") && player.hasPermission("cmp.admin") || args[0].equalsIgnoreCase("msg") && player.hasPermission("cmp.admin")) {
                    if (args.length == 1) {
                        if (args[0].equalsIgnoreCase("message")) {
                            player.sendMessage("\u00a7LChatManager+ Argument: 'message'");
                            player.sendMessage("\u00a7LSubCommands:");
                            player.sendMessage("\u00a7b/cmp message global \u00a7f- Send messages for everyone.");
                            player.sendMessage("\u00a7b/cmp message player \u00a7f- Send messages for someone.");
                        } else if (args[0].equalsIgnoreCase("msg")) {
                            player.sendMessage("\u00a7LChatManager+ Argument: 'msg'");
                            player.sendMessage("\u00a7LSubCommands:");
                            player.sendMessage("\u00a7b/cmp msg global \u00a7f- Send messages for everyone.");
                            player.sendMessage("\u00a7b/cmp msg player \u00a7f- Send messages for someone.");
                        }
                    }
                    // The words from args[2] onward are joined with single spaces and trimmed; for
                    // example, [msg, global, Hi, all] gives "Hi all".
                    if (args[1].equalsIgnoreCase("global")) {
                        StringBuilder sb = new StringBuilder();
                        for (int i = 2; i < args.length; ++i) {
                            sb.append(args[i]).append(" ");
                        }
                        String allArgs = sb.toString().trim();
                        if (args.length == 2) {
                            player.sendMessage("\u00a7LChatManager+ Argument: 'global'");
                            player.sendMessage("\u00a7LSubCommands:");
                            player.sendMessage("\u00a7b/cmp msg global <TEXT> \u00a7f- Globally send a message.");
                        }
                        // This check runs on args[2], not on the joined text. With only two
                        // arguments, it throws after the help above, and the outer catch answers.
                        if (args[2].isEmpty()) {
                            player.sendMessage("\u00a7cPlease enter a text.");
                        } else {
                            // color is applied to the whole line, including the typed text, so '&'
                            // codes the sender types become formatting in the broadcast.
                            Bukkit.getServer().broadcastMessage(this.color("\u00a7b(\u00a7e\u00a7lCMGP\u00a7c\u00a7lBroadcast\u00a7b) \u00a7f" + allArgs));
                        }
                    }
                    if (args[1].equalsIgnoreCase("player")) {
                        StringBuilder sbpl = new StringBuilder();
                        // Joining starts at args[3] because args[2] is the recipient name; for
                        // example, [msg, player, abc, see, you] gives "see you".
                        for (int i = 3; i < args.length; ++i) {
                            sbpl.append(args[i]).append(" ");
                        }
                        String msgArgs = sbpl.toString().trim();
                        if (args.length == 2) {
                            player.sendMessage("\u00a7LChatManager+ Argument: 'player'");
                            player.sendMessage("\u00a7LSubCommands:");
                            player.sendMessage("\u00a7b/cmp msg player <PLAYER> <TEXT> \u00a7f- Send a message for a player.");
                        }
                        // Returning false here makes Bukkit send the usage text for cmp instead of
                        // a reply from this plugin.
                        if (args[2].isEmpty()) return false;
                        // This inner try catches a missing args[3] and a null from getPlayerExact,
                        // and answers with the detailed causes below rather than the outer
                        // one-line reply.
                        try {
                            if (args[3].isEmpty()) return false;
                            {
                                // getPlayerExact needs the full name and returns null when no
                                // online player matches. The exception is then thrown while this
                                // confirmation is being built, so nothing is sent to either side.
                                player.sendMessage("\u00a77(\u00a7bChatManager+\u00a77) \u00a7aMessage sent! \u00a76[\u00a7f" + player.getName() + " \u00a76-> " + "\u00a7f" + Bukkit.getServer().getPlayerExact(args[2]).getName() + "\u00a76]");
                                // Only the header goes through color, and msgArgs is appended
                                // afterwards, so '&' codes in a private message stay literal,
                                // unlike in the global broadcast.
                                Bukkit.getServer().getPlayerExact(args[2]).sendMessage(this.color("\u00a76[\u00a7f" + player.getName() + " \u00a76-> " + "\u00a7f" + Bukkit.getServer().getPlayerExact(args[2]).getName() + "\u00a76]" + " \u00a7b(\u00a7e\u00a7lCMGP\u00a7a\u00a7lMessager\u00a7b)") + " \u00a7f" + msgArgs);
                                Bukkit.getServer().getPlayerExact(args[2]).playSound(Bukkit.getServer().getPlayerExact(args[2]).getLocation(), Sound.LEVEL_UP, 10.0f, -10.0f);
                                return true;
                            }
                        }
                        catch (Exception exception) {
                            // Only the inner try reaches this catch; the outer catch does not run
                            // for these cases.
                            player.sendMessage("\u00a7cNot enough/valid arguments!");
                            player.sendMessage("\u00a7bWhat can cause errors:");
                            player.sendMessage("\u00a7e1. \u00a7fThe player isn't online/valid.");
                            player.sendMessage("\u00a7e2. \u00a7fText input field is empty.");
                            player.sendMessage("\u00a7e3. \u00a7fYour text contains special characters.");
                            player.sendMessage("\u00a74Note! \u00a7fThe plugin needs exact player name! \u00a77(Case differences doesn't matter.)");
                        }
                    }
                } else if (args[0].equalsIgnoreCase("swearwords") && player.hasPermission("cmp.admin") || args[0].equalsIgnoreCase("swear") && player.hasPermission("cmp.admin")) {
                    if (args.length == 1) {
                        if (args[0].equalsIgnoreCase("swearwords")) {
                            player.sendMessage("\u00a7LChatManager+ Argument: 'swearwords'");
                            player.sendMessage("\u00a7LSubCommands:");
                            player.sendMessage("\u00a7b/cmp swearwords add <WORD> \u00a7f- Add swearwords what players can't use in chat.");
                            player.sendMessage("\u00a7b/cmp swearwords remove <WORD> \u00a7f- Remove a swearword from the list.");
                            player.sendMessage("\u00a7b/cmp swearwords list \u00a7f- Get a list of the current swear words.");
                            player.sendMessage("\u00a7b/cmp swearwords toggle \u00a7f- Toggle the system.");
                        } else if (args[0].equalsIgnoreCase("swear")) {
                            player.sendMessage("\u00a7LChatManager+ Argument: 'swear'");
                            player.sendMessage("\u00a7LSubCommands:");
                            player.sendMessage("\u00a7b/cmp swear add <WORD> \u00a7f- Add swearwords what players can't use in chat.");
                            player.sendMessage("\u00a7b/cmp swear remove <WORD> \u00a7f- Remove a swearword from the list.");
                            player.sendMessage("\u00a7b/cmp swear list \u00a7f- Get a list of the current swear words.");
                            player.sendMessage("\u00a7b/cmp swear toggle \u00a7f- Toggle the system.");
                        }
                    }
                    // The confirmation is sent before the word is saved. Only args[2] is stored,
                    // exactly as typed, so a phrase with spaces keeps just its first word.
                    if (args[1].equalsIgnoreCase("add")) {
                        if (args[2].isEmpty()) {
                            player.sendMessage("\u00a7cPlease enter a &c&lSINGLE&c line word in the next argument.");
                        } else {
                            player.sendMessage("\u00a77(\u00a7bChatManager+\u00a77) \u00a76The word \u00a7a" + args[2] + " \u00a76was added.");
                            this.wordAdd(args[2]);
                        }
                    }
                    if (args[1].equalsIgnoreCase("remove")) {
                        // The deletion message is sent whether or not the word was in the list.
                        if (args[2].isEmpty()) {
                            player.sendMessage("\u00a7cPlease enter a word of the config in the next argument.");
                        } else {
                            player.sendMessage("\u00a77(\u00a7bChatManager+\u00a77) \u00a76The word \u00a7a" + args[2] + " \u00a76was deleted.");
                            this.wordRemove(args[2]);
                        }
                    }
                    if (args[1].equalsIgnoreCase("list")) {
                        // The list is read from the in-memory config on each use and shown in
                        // List.toString form, such as [word1, word2].
                        if (plugin.getConfig().getStringList("words").isEmpty()) {
                            player.sendMessage("\u00a7cThere aren't any swearwords in the list");
                        } else {
                            player.sendMessage(plugin.getConfig().getStringList("words").toString());
                        }
                    }
                    if (args[1].equalsIgnoreCase("toggle")) {
                        // The "status" flag is inverted, then saved and reloaded so the file holds
                        // the new value.
                        if (plugin.getConfig().getBoolean("status")) {
                            plugin.getConfig().set("status", false);
                            player.sendMessage("\u00a78[\u00a7cAntiSwear-System\u00a78] \u00a77System \u00a7cdisabled\u00a77.");
                            plugin.saveConfig();
                            plugin.reloadConfig();
                        } else {
                            plugin.getConfig().set("status", true);
                            player.sendMessage("\u00a78[\u00a7cAntiSwear-System\u00a78] \u00a77System \u00a7aenabled\u00a77.");
                            plugin.saveConfig();
                            plugin.reloadConfig();
                        }
                    }
                } else if (args[0].equalsIgnoreCase("announcement") && player.hasPermission("cmp.admin") || args[0].equalsIgnoreCase("announce") && player.hasPermission("cmp.admin")) {
                    // This branch only adds the player to input and prints the mode's
                    // instructions. A second use while enrolled is refused, and nothing in this
                    // class removes the player.
                    if (!input.contains(player)) {
                        player.sendMessage("\u00a7c======================================");
                        player.sendMessage("\u00a76\u00a7l A N N O U N C E M E N T - M O D E");
                        player.sendMessage("\u00a77(\u00a7bChatManager+\u00a77) \u00a7eEntered to \u00a7e\u00a7lannouncement-mode\u00a7e!");
                        player.sendMessage("\u00a7bTo get help, type in \u00a7f'help'");
                        player.sendMessage("\u00a7bTo leave the mode, type in \u00a7f'exit'");
                        player.sendMessage("\u00a7bTo assign new texts, type in \u00a7f'add <text> / blank'");
                        player.sendMessage("\u00a7bTo remove texts, type in \u00a7f'remove <ID>'");
                        player.sendMessage("\u00a7bTo clear the whole list, type in \u00a7f'clear'");
                        player.sendMessage("\u00a7bTo check the current message, type in \u00a7f'check'");
                        player.sendMessage("\u00a7bTo broadcast your done message, type in \u00a7f'done'");
                        player.sendMessage("\u00a7c======================================");
                        input.add(player);
                    } else {
                        player.sendMessage("\u00a7cYou are already in announcement mode.");
                    }
                } else if (args[0].equalsIgnoreCase("reload") || args[0].equalsIgnoreCase("rl")) {
                    // The config is read again from the file as it is on disk, so edits made to
                    // the file while the server runs are read in.
                    plugin.reloadConfig();
                    // Reload needs no permission; like the help pages, any player can use it.
                    player.sendMessage("\u00a77(\u00a7bChatManager+\u00a77) \u00a7aReload done.");
                } else {
                    // This is reached for unknown first arguments and also for known ones whose
                    // permission check failed.
                    player.sendMessage("\u00a7LChatManager+ Argument: '" + args[0] + "\u00a7L'");
                    player.sendMessage("\u00a7cThis argument doesn't exist.");
                }
            }
            catch (Exception exception) {
                // Any exception in the dispatcher ends here with one line; most often it is an
                // index past the end of args or a null player lookup.
                player.sendMessage("\u00a7cNot enough/valid arguments!");
            }
        }
        // Console senders already returned above, so this true covers every player path that did
        // not return earlier.
        return true;
    }
}
