/*
 * Filters chat for a fixed list of German insults and counts warnings per player in warnings.yml
 * in the KnockPVP plugin folder. The first listed word found in a message cancels it, tells the
 * player which word matched, raises their stored count and saves the file. The fifth warning kicks
 * and bans the player, marks them as banned in the file and resets their count to zero. The file
 * is read once into a static configuration shared by every instance, and each handler call reads,
 * changes and saves it.
 */
package de.talvarex.listener;

import de.talvarex.utils.Data;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerChatEvent;

public class blockWordListener implements Listener {
	
	/**
	 * The file is loaded once, when the class is first initialised; later edits to it on disk are
	 * not read again, and each save overwrites it with the state held in memory.
	 */
	static File file = new File("plugins//KnockPVP", "warnings.yml");
	static YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
	/**
	 * Shared scratch value: it is reloaded from cfg before each use, so what it held before never
	 * matters.
	 */
	static int warnings = 0;

	@EventHandler
	public void onWordEvent(PlayerChatEvent e) {
		Player p = e.getPlayer();
		// Words are tested with String.contains, which is case-sensitive, so a capitalised
		// "Arschloch" does not match while the word inside a longer word does. Because the
		// branches form an else-if chain, a message counts at most one warning even if it holds
		// several words.
		if(e.getMessage().contains("arschloch")) {
			e.setCancelled(true);
			
			p.sendMessage(Data.prefix+"§cBeleidigungen sind hier nicht gestattet.");
			p.sendMessage(Data.prefix+"§cBenutztes Wort: §7Arschloch");
			
			// getInt returns 0 for a missing key, so a first offence reads 0 and stores 1 under
			// Verwarnungen.<uuid>.Anzahl.
			warnings = cfg.getInt("Verwarnungen." + p.getUniqueId() + ".Anzahl");
			warnings++;
			cfg.set("Verwarnungen." + p.getUniqueId() + ".Anzahl", warnings);
			p.sendMessage(Data.prefix+"§cVerwarnungen: §7"+warnings);
			p.sendMessage(Data.prefix+"§cNach 5 Verwarnungen folgt der Ban.");
			
			// The count is saved before the ban check, so a fifth warning is written as 5 and then
			// overwritten with 0 below.
			try {cfg.save(file);} catch (IOException e1) {e1.printStackTrace();	}
			
			// Example: a stored count of 4 becomes 5 and triggers the ban; at any other count the
			// player gets only the messages. The test is for exactly 5.
			if(warnings == 5) {	
				// The player is disconnected with this text first; setBanned then flags them so
				// that later logins are refused.
				p.kickPlayer("§e§l> - - - - - - - - - - - - - - - - - <\n§7     Du wurdest vom Server §cgebannt§7.\n§cGrund: §7Beleidigung\n§e§l> - - - - - - - - - - - - - - - - - <");
				p.setBanned(true);
				cfg.set("Verwarnungen." + p.getUniqueId()+".Gebannt", true);
				// Resetting to 0 means a player whose ban is lifted starts a new cycle of five
				// warnings.
				cfg.set("Verwarnungen."+p.getUniqueId() + ".Anzahl", 0);
				try {
					cfg.save(file);
				} catch (IOException e1) {
					e1.printStackTrace();
				}
			}
			
		} else if(e.getMessage().contains("wixxer")){
			e.setCancelled(true);
			
			p.sendMessage(Data.prefix+"§cBeleidigungen sind hier nicht gestattet.");
			p.sendMessage(Data.prefix+"§cBenutztes Wort: §7Wixxer");

			warnings = cfg.getInt("Verwarnungen." + p.getUniqueId() + ".Anzahl");
			warnings++;
			cfg.set("Verwarnungen." + p.getUniqueId() + ".Anzahl", warnings);
			p.sendMessage(Data.prefix+"§cVerwarnungen: §7"+warnings);
			p.sendMessage(Data.prefix+"§cNach 5 Verwarnungen folgt der Ban.");
			
			try {cfg.save(file);} catch (IOException e1) {e1.printStackTrace();	}
			
			if(warnings == 5) {
				p.kickPlayer("§e§l> - - - - - - - - - - - - - - - - - <\n§7     Du wurdest vom Server §cgebannt§7.\n§cGrund: §7Beleidigung\n§e§l> - - - - - - - - - - - - - - - - - <");
				p.setBanned(true);
				cfg.set("Verwarnungen." + p.getUniqueId()+".Gebannt", true);
				cfg.set("Verwarnungen."+p.getUniqueId() + ".Anzahl", 0);
				try {
					cfg.save(file);
				} catch (IOException e1) {
					e1.printStackTrace();
				}
			}
			
		} else if(e.getMessage().contains("pussy")){
			e.setCancelled(true);
			
			p.sendMessage(Data.prefix+"§cBeleidigungen sind hier nicht gestattet.");
			p.sendMessage(Data.prefix+"§cBenutztes Wort: §7Pussy");

			warnings = cfg.getInt("Verwarnungen." + p.getUniqueId() + ".Anzahl");
			warnings++;
			cfg.set("Verwarnungen." + p.getUniqueId() + ".Anzahl", warnings);
			p.sendMessage(Data.prefix+"§cVerwarnungen: §7"+warnings);
			p.sendMessage(Data.prefix+"§cNach 5 Verwarnungen folgt der Ban.");
			
			try {cfg.save(file);} catch (IOException e1) {e1.printStackTrace();	}
			
			if(warnings == 5) {
				p.kickPlayer("§e§l> - - - - - - - - - - - - - - - - - <\n§7     Du wurdest vom Server §cgebannt§7.\n§cGrund: §7Beleidigung\n§e§l> - - - - - - - - - - - - - - - - - <");
				p.setBanned(true);
				cfg.set("Verwarnungen." + p.getUniqueId()+".Gebannt", true);
				cfg.set("Verwarnungen."+p.getUniqueId() + ".Anzahl", 0);
				try {
					cfg.save(file);
				} catch (IOException e1) {
					e1.printStackTrace();
				}
			}
			
		} else if(e.getMessage().contains("fick dich")){
			e.setCancelled(true);
			
			p.sendMessage(Data.prefix+"§cBeleidigungen sind hier nicht gestattet.");
			p.sendMessage(Data.prefix+"§cBenutztes Wort: §7Fick dich");

			warnings = cfg.getInt("Verwarnungen." + p.getUniqueId() + ".Anzahl");
			warnings++;
			cfg.set("Verwarnungen." + p.getUniqueId() + ".Anzahl", warnings);
			p.sendMessage(Data.prefix+"§cVerwarnungen: §7"+warnings);
			p.sendMessage(Data.prefix+"§cNach 5 Verwarnungen folgt der Ban.");
			
			try {cfg.save(file);} catch (IOException e1) {e1.printStackTrace();	}
						
			if(warnings == 5) {
				p.kickPlayer("§e§l> - - - - - - - - - - - - - - - - - <\n§7     Du wurdest vom Server §cgebannt§7.\n§cGrund: §7Beleidigung\n§e§l> - - - - - - - - - - - - - - - - - <");
				p.setBanned(true);
				cfg.set("Verwarnungen." + p.getUniqueId()+".Gebannt", true);
				cfg.set("Verwarnungen."+p.getUniqueId() + ".Anzahl", 0);
				try {
					cfg.save(file);
				} catch (IOException e1) {
					e1.printStackTrace();
				}
			}
			
		} else if(e.getMessage().contains("hurensohn")) {
			e.setCancelled(true);
			
			p.sendMessage(Data.prefix+"§cBeleidigungen sind hier nicht gestattet.");
			p.sendMessage(Data.prefix+"§cBenutztes Wort: §7Hurensohn");

			warnings = cfg.getInt("Verwarnungen." + p.getUniqueId() + ".Anzahl");
			warnings++;
			cfg.set("Verwarnungen." + p.getUniqueId() + ".Anzahl", warnings);
			
			p.sendMessage(Data.prefix+"§cVerwarnungen: §7"+warnings);
			p.sendMessage(Data.prefix+"§cNach 5 Verwarnungen folgt der Ban.");
			
			try {cfg.save(file);} catch (IOException e1) {e1.printStackTrace();	}
						
			if(warnings == 5) {
				p.kickPlayer("§e§l> - - - - - - - - - - - - - - - - - <\n§7     Du wurdest vom Server §cgebannt§7.\n§cGrund: §7Beleidigung\n§e§l> - - - - - - - - - - - - - - - - - <");
				p.setBanned(true);
				cfg.set("Verwarnungen." + p.getUniqueId()+".Gebannt", true);
				cfg.set("Verwarnungen."+p.getUniqueId() + ".Anzahl", 0);
				try {
					cfg.save(file);
				} catch (IOException e1) {
					e1.printStackTrace();
				}
			}
			
		} else if(e.getMessage().contains("nutte")) {
			e.setCancelled(true);
			
			p.sendMessage(Data.prefix+"§cBeleidigungen sind hier nicht gestattet.");
			p.sendMessage(Data.prefix+"§cBenutztes Wort: §7Nutte");

			warnings = cfg.getInt("Verwarnungen." + p.getUniqueId() + ".Anzahl");
			warnings++;
			cfg.set("Verwarnungen." + p.getUniqueId() + ".Anzahl", warnings);
			
			p.sendMessage(Data.prefix+"§cVerwarnungen: §7"+warnings);
			p.sendMessage(Data.prefix+"§cNach 5 Verwarnungen folgt der Ban.");
			
			try {cfg.save(file);} catch (IOException e1) {e1.printStackTrace();	}
						
			if(warnings == 5) {
				p.kickPlayer("§e§l> - - - - - - - - - - - - - - - - - <\n§7     Du wurdest vom Server §cgebannt§7.\n§cGrund: §7Beleidigung\n§e§l> - - - - - - - - - - - - - - - - - <");
				p.setBanned(true);
				cfg.set("Verwarnungen." + p.getUniqueId()+".Gebannt", true);
				cfg.set("Verwarnungen."+p.getUniqueId() + ".Anzahl", 0);
				try {
					cfg.save(file);
				} catch (IOException e1) {
					e1.printStackTrace();
				}
			}
			
		} else if(e.getMessage().contains("hure")) {
			e.setCancelled(true);
			
			p.sendMessage(Data.prefix+"§cBeleidigungen sind hier nicht gestattet.");
			p.sendMessage(Data.prefix+"§cBenutztes Wort: §7Hure");

			warnings = cfg.getInt("Verwarnungen." + p.getUniqueId() + ".Anzahl");
			warnings++;
			cfg.set("Verwarnungen." + p.getUniqueId() + ".Anzahl", warnings);
			
			p.sendMessage(Data.prefix+"§cVerwarnungen: §7"+warnings);
			p.sendMessage(Data.prefix+"§cNach 5 Verwarnungen folgt der Ban.");
			
			try {cfg.save(file);} catch (IOException e1) {e1.printStackTrace();	}
						
			if(warnings == 5) {
				p.kickPlayer("§e§l> - - - - - - - - - - - - - - - - - <\n§7     Du wurdest vom Server §cgebannt§7.\n§cGrund: §7Beleidigung\n§e§l> - - - - - - - - - - - - - - - - - <");
				p.setBanned(true);
				cfg.set("Verwarnungen." + p.getUniqueId()+".Gebannt", true);
				cfg.set("Verwarnungen."+p.getUniqueId() + ".Anzahl", 0);
				try {
					cfg.save(file);
				} catch (IOException e1) {
					e1.printStackTrace();
				}
			}
			
		} else if(e.getMessage().contains("bastard")) {
			e.setCancelled(true);
			
			p.sendMessage(Data.prefix+"§cBeleidigungen sind hier nicht gestattet.");
			p.sendMessage(Data.prefix+"§cBenutztes Wort: §7Bastard");

			warnings = cfg.getInt("Verwarnungen." + p.getUniqueId() + ".Anzahl");
			warnings++;
			cfg.set("Verwarnungen." + p.getUniqueId() + ".Anzahl", warnings);
			
			p.sendMessage(Data.prefix+"§cVerwarnungen: §7"+warnings);
			p.sendMessage(Data.prefix+"§cNach 5 Verwarnungen folgt der Ban.");
			
			try {cfg.save(file);} catch (IOException e1) {e1.printStackTrace();	}
						
			// As in every branch, the ban fires only on the message that brings the stored count
			// to exactly 5.
			if(warnings == 5) {
				p.kickPlayer("§e§l> - - - - - - - - - - - - - - - - - <\n§7     Du wurdest vom Server §cgebannt§7.\n§cGrund: §7Beleidigung\n§e§l> - - - - - - - - - - - - - - - - - <");
				p.setBanned(true);
				cfg.set("Verwarnungen." + p.getUniqueId()+".Gebannt", true);
				cfg.set("Verwarnungen."+p.getUniqueId() + ".Anzahl", 0);
				try {
					cfg.save(file);
				} catch (IOException e1) {
					e1.printStackTrace();
				}
			}
		}

	}
}
