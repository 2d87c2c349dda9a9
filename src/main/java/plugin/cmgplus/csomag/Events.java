/*
 * Handles every asynchronous chat message with one listener that formats the line, cancels it when
 * chat is globally off, the player is denied or private mode excludes them, reroutes incognito
 * chat, masks listed swearwords, and runs a chat-driven announcement editor. Which branches act
 * depends on static state in Commands (globaldeny, accessplayer, privatemode, incognito, input).
 * The checks are separate ifs run in order, so a later one can overwrite an earlier format, and
 * cancelling does not stop the rest. The plugin instance stored by the constructor supplies the
 * swear config and the scheduler.
 */
package plugin.cmgplus.csomag;

import com.connorlinfoot.titleapi.TitleAPI;

import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class Events implements Listener {
	
	/**
	 * Static and set by the constructor; the swear filter reads its config keys "status" and
	 * "words" and schedules tasks with it, so a listener must be built before chat events arrive.
	 */
	public static Core plugin;
	
	public Events(Core instance) {
		plugin = instance;
	}
	/**
	 * Converts '&' codes to '§' codes, e.g. "&cHi" becomes "§cHi"; text already using '§' passes
	 * unchanged.
	 */
	public String color(String message) {
		return ChatColor.translateAlternateColorCodes('&',message);
	}
	/**
	 * Colours the list's toString form, so the result keeps its brackets and separators, e.g. "[a,
	 * b]".
	 */
	public String colorArray(ArrayList<String> list) {
		return ChatColor.translateAlternateColorCodes('&',list.toString());
	}

	
	// Chat events of several players run on their own threads, so the shared list is a concurrent one.
	CopyOnWriteArrayList<String> lists = new CopyOnWriteArrayList<>();
	ArrayList<Player> addeditor = new ArrayList<>();
	ArrayList<Player> deleditor = new ArrayList<>();
	
	/**
	 * Removes the entry numbered Identifier, counted from 1 as check lists them.
	 */
	public void listsRemove(String Identifier) {
		// A non-number makes parseInt throw and an ID outside 1..size makes remove throw; the
		// caller turns either into a "valid ID" reply. For example, "3" removes index 2.
		lists.remove(Integer.parseInt(Identifier) - 1);
	}
	
	@EventHandler
	public void ChatEvents(AsyncPlayerChatEvent e) {
		// Cancelling in one branch does not skip the later branches, so a cancelled message can
		// still be masked, penalised or read as an announcement command.
		Player chatplayer = e.getPlayer();
		
		// The format is a String.format pattern, so literal '%' must be escaped
		if(e.getPlayer().isOp()) {
			e.setFormat(color("§6[§cOperator§6] "+e.getPlayer().getDisplayName()+" §b»§f "+e.getMessage()).replace("%", "%%"));
		} else {
			e.setFormat(color("§7"+e.getPlayer().getDisplayName()+" §b»§f "+e.getMessage()).replace("%", "%%"));
		} if(Commands.globaldeny == true) {
			e.setCancelled(true);
			chatplayer.sendMessage("§7(§bChatManager+§7) §4§lThe chat is globally disabled, so you cant chat now.");
		} if(Commands.accessplayer.contains(e.getPlayer()))  {
			e.setCancelled(true);
			chatplayer.sendMessage("§7(§bChatManager+§7) §4You are currently denied from chatting.");
		} if(Commands.privatemode == true) {
			if(e.getPlayer().hasPermission("cmp.private")) {
				// Replaces the format set above, so a permitted operator's line shows the
				// private-chat prefix instead of the operator prefix.
				e.setFormat(color("§e[§6Private Chat§e] "+e.getPlayer().getDisplayName()+" §b»§f "+e.getMessage()).replace("%", "%%"));
			} else {
				e.setCancelled(true);
				e.getPlayer().sendMessage("§7(§bChatManager+§7) §6The chat is currently privated, and you don't have the permission to chat now.");
			}
		} if(Commands.incognito.contains(e.getPlayer())) {
			// Each incognito player, the sender included, gets the line directly; the public copy
			// is cancelled.
			e.setCancelled(true);
				for(Player iplayers : Commands.incognito) {
					iplayers.sendMessage(color("§b[§3Incognito Chat§b] "+e.getPlayer().getDisplayName()+" §b»§f "+e.getMessage()));
				}
		} if(!e.getPlayer().hasPermission("cmp.swearbypass")) {
			Player p = e.getPlayer();
				if(plugin.getConfig().getBoolean("status") == true) {
					// Words are split on single spaces and matched with List.contains, so a match
					// needs the exact word, case included; "word," with punctuation does not match
					// "word".
					String[] parts = e.getMessage().split(" ");
					for(String swearword : parts) {
						StringBuilder rpword = new StringBuilder();
						for (int i = 0; i < swearword.length(); i++) {
						    // The mask has one '*' per character, e.g. "word" becomes "****".
						    rpword.append('*');
						}
						if(plugin.getConfig().getStringList("words").contains(swearword)) {
							e.setMessage(e.getMessage().replace(swearword,rpword.toString()));
							// The shown line is the format, so its message part after "»§f " is masked too.
							e.setFormat(e.getFormat().substring(0, e.getFormat().indexOf("»§f ") + 4) + color(e.getMessage()).replace("%", "%%"));
							e.getPlayer().sendMessage("§8[§cAntiSwear-System§8] §cMessage contains swearwords! Your HP has been decreased by §a§l3 §chearts."); 
							// Titles and health belong to the main server thread, not this async chat one.
							Bukkit.getScheduler().runTask(plugin, () -> {
							TitleAPI.sendTitle(e.getPlayer(), 10, 60, 10, "§8[§cAntiSwear-System§8]", "§c§lDon't swear!");
							// Each listed word costs 6 health (3 hearts), e.g. 20 becomes 14;
							// at 6 health or below it is set to 1 instead.
							if(p.getHealth() <= 6) {
									p.setHealth(1);
									e.getPlayer().sendMessage("§8[§cAntiSwear-System§8] §cYour HP was changed to half heart, because you were swearing."); 
							} else {
									e.getPlayer().setHealth(e.getPlayer().getHealth()-6);
							}
							});
					}
				} 
			}
		} if(Commands.input.contains(e.getPlayer())) {
			// Numbers entries from 1, the same numbering listsRemove expects.
			int count = 1;
			String message = e.getMessage();
			e.setCancelled(true);
			if(e.getMessage().equalsIgnoreCase("exit")) {
				// Leaving discards the drafted lines as well as removing the player from input
				// mode.
				lists.clear();
				Commands.input.remove(e.getPlayer());
				e.getPlayer().sendMessage("§7(§bChatManager+§7) §eYou left §e§lannounce-mode§e!");
			} else if(e.getMessage().equalsIgnoreCase("check")) {
				e.getPlayer().sendMessage("§8[§b§lANNOUNCEMENT§8] §fCurrent messages:");
				if(!lists.isEmpty()) {
					for(String donemsg : lists) {
						e.getPlayer().sendMessage("§e§l"+(count++)+"§f: §7'§f"+color(donemsg) +"§7'");
					}
				} else {
					e.getPlayer().sendMessage("§lNo messages yet. :/");
				}
			} else if(e.getMessage().startsWith("add ")) {
				// The text starts after "add" and one space, e.g. "add Hello" stores "Hello".
				if(e.getMessage().substring(4).equalsIgnoreCase("blank")) {
				// "add blank" stores an empty string, which is broadcast as an empty line.
				lists.add("");
				e.getPlayer().sendMessage("§8[§b§lANNOUNCEMENT§8] §fAssigned a new blank message.");
			} else {
				lists.add(message.substring(4));
				e.getPlayer().sendMessage("§8[§b§lANNOUNCEMENT§8] §fNew assigned message: '"+color(message.substring(4))+"§f'");
			} } else if(e.getMessage().startsWith("remove")) {
				// "remove 2" removes the second entry that check lists; a missing or unknown ID is answered.
				try {
					listsRemove(e.getMessage().substring(7));
					e.getPlayer().sendMessage("§8[§b§lANNOUNCEMENT§8] §fText removed.");
				} catch (Exception exception) {
					e.getPlayer().sendMessage("§8[§b§lANNOUNCEMENT§8] §cPlease enter a valid ID.");
				}
			} else if(e.getMessage().equalsIgnoreCase("clear")) {
				lists.clear();
				e.getPlayer().sendMessage("§8[§b§lANNOUNCEMENT§8] §fList was cleared.");
			} else if(e.getMessage().equalsIgnoreCase("help")) {
				e.getPlayer().sendMessage("§c======================================");
				e.getPlayer().sendMessage("§6§l A N N O U N C E M E N T - M O D E");
				e.getPlayer().sendMessage("§7(§bChatManager+§7) §eEntered to §e§lannouncement-mode§e!");
				e.getPlayer().sendMessage("§bTo get help, type in §f'help'");
				e.getPlayer().sendMessage("§bTo leave the mode, type in §f'exit'");
				e.getPlayer().sendMessage("§bTo assign new texts, type in §f'add <text> / blank'");
				e.getPlayer().sendMessage("§bTo remove texts, type in §f'remove <ID>'");
				e.getPlayer().sendMessage("§bTo clear the whole list, type in §f'clear'");
				e.getPlayer().sendMessage("§bTo check the current message, type in §f'check'");
				e.getPlayer().sendMessage("§bTo broadcast your done message, type in §f'done'");
				e.getPlayer().sendMessage("§c======================================");
			} 
			else if(e.getMessage().equalsIgnoreCase("done")) {
				// The header and each stored line are sent to everyone; the list is kept after
				// broadcasting, so "done" can be repeated.
				if(!lists.isEmpty()) {
				Bukkit.broadcastMessage("§8=====================================================");
				Bukkit.broadcastMessage("");
				Bukkit.broadcastMessage("                        §b§lA  N  N  O  U  N  C  E  M  E  N  T               ");
				Bukkit.broadcastMessage("");
				Bukkit.broadcastMessage("§8=====================================================");
				for(String donemsg : lists) {
					Bukkit.broadcastMessage(color(donemsg));
				} 
				Bukkit.broadcastMessage("§8=====================================================");
			} else {
				e.getPlayer().sendMessage("§8[§b§lANNOUNCEMENT§8] §fList is empty! §cYou can't send a blank annoucement message.");
			} } else {
				// The unrecognised input is echoed back as it was typed.
				e.getPlayer().sendMessage("§8[§b§lANNOUNCEMENT§8] §cChat-Command §f§l'"+e.getMessage()+"§f§l' §cdoesn't exist."); 
			}
		}
	}
}
