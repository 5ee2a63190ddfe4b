/*
 * Handles KnockPVP deaths and respawns. On a death the victim loses inventory, drops and XP, gets
 * the starter kit and is sent to spawn. A killing player earns 25 coins and takes a level from the
 * victim, and kill and death counts go into stats.yml. A second death handler forces an immediate
 * respawn and takes one more level, and the respawn handler gives the kit and sends the player to
 * spawn again.
 */
package de.talvarex.listener;

import de.talvarex.manager.CoinManager;
import de.talvarex.manager.LocationManager;
import de.talvarex.utils.Data;
import de.talvarex.utils.newPlayerKit;

import java.io.File;
import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerRespawnEvent;

public class CoinListener implements Listener{
	/**
	 * Loaded once when the class loads and shared by both counters; every change is saved to disk
	 * right away.
	 */
	static File file = new File("plugins//KnockPVP", "stats.yml");
	static YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
	
	@EventHandler
	public void onKill(PlayerDeathEvent e) {
		Player p = e.getEntity();
		Player killer = p.getKiller();
		p.getInventory().clear();
		e.setDeathMessage(null);
		e.setDroppedExp(0);
		e.getDrops().clear();
		
		int level = 1;
		
		newPlayerKit.giveNewKit(p);
		try {
			// A failing spawn lookup or teleport is ignored, which leaves the player where they
			// died.
			Location loc = LocationManager.getSpawn(p);
			p.teleport(loc);			
		} catch (Exception e2) {}

		CoinManager cm = new CoinManager();

		// killer is p.getKiller(), so this always holds and the else branch never runs: a kill is
		// credited below only when there is a killing player, and any other death costs its level
		// in onInstantRespawn alone.
		if(p.getKiller() == killer) {
			if(killer != null) {
				cm.addCoins(killer.getUniqueId().toString(), 25);
				Bukkit.broadcastMessage(Data.prefix+"§e"+p.getName()+"§7 wurde von §a"+killer.getName()+"§7 getötet.");
				killer.sendMessage(Data.prefix+"§7Du hast §e"+p.getName()+"§7 getötet.");
				p.sendMessage(Data.prefix+"§7Du wurdest von §a"+killer.getName()+"§7 getötet.");
				// The level moves only when at least one of the two has a level; for example,
				// killer 2 and victim 5 become 3 and 4.
				if(killer.getLevel() != 0 || p.getLevel() != 0) {
					killer.setLevel(killer.getLevel()+level);
					p.setLevel(p.getLevel()-level);
				}
				
				// getInt returns 0 for a missing path, so a first kill stores 1; deaths below are
				// counted the same way under Tode.
				int kills = cfg.getInt("Stats." + killer.getUniqueId() + ".Kills");
				kills = kills+1;
				cfg.set("Stats." + killer.getUniqueId() + ".Kills", kills);
				try {
					cfg.save(file);
				} catch (IOException e1) {
					e1.printStackTrace();
				}
			}
		}else {
			p.setLevel(p.getLevel()-level);
		}
		int deaths = cfg.getInt("Stats." + p.getUniqueId() + ".Tode");
		deaths = deaths+1;
		cfg.set("Stats." + p.getUniqueId() + ".Tode", deaths);
		try {
			cfg.save(file);
		} catch (IOException e1) {
			e1.printStackTrace();
		}
			
	}
	
	@EventHandler
	public void onRespawn(PlayerRespawnEvent e) {
		Player p = e.getPlayer();
		
		newPlayerKit.giveNewKit(p);
		try {
			Location loc = LocationManager.getSpawn(p);
			p.teleport(loc);			
		} catch (Exception e2) {}
		
		}
		
	
	@EventHandler
	public void onInstantRespawn(PlayerDeathEvent e) {
			Player p = e.getEntity();
			
			// Respawns the player at once, skipping the death screen; the level drop is skipped at
			// zero.
			p.spigot().respawn();
			if(p.getLevel() != 0) {
				p.setLevel(p.getLevel()-1);
			}

		}

}
