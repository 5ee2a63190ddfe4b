/*
 * Sets players up as they join and saves data as they leave. On join the player is sent to spawn
 * and gets a cleared inventory, a title, the starter kit, the scoreboard and rank permissions.
 * Their ban flag in warnings.yml is set to false and their items are made unbreakable. A separate
 * join handler registers first-time players, and another sets the tab-list name by rank. On quit
 * the nick is dropped, the real name is restored and the play time is written to config.yml. Each
 * handler that writes a YAML file loads it fresh, so no copy is kept between events.
 */
package de.talvarex.listener;

import de.talvarex.main.Main;
import de.talvarex.manager.CoinManager;
import de.talvarex.manager.LocationManager;
import de.talvarex.ranks.RankSystem;
import de.talvarex.ranks.Ranks;
import de.talvarex.time.TimeFormat;
import de.talvarex.utils.Data;
import de.talvarex.utils.Permissions;
import de.talvarex.utils.ScoreboardManager;
import de.talvarex.utils.newPlayerKit;
import de.talvarex.utils.playerNick;

import java.io.File;
import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Statistic;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerLoginEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class JoinListener implements Listener{
	
	@EventHandler
	public void onJoin(PlayerJoinEvent e) {
		Player p = e.getPlayer();
		
		try {
			Location loc = LocationManager.getSpawn(p);
			p.teleport(loc);			
		} catch (Exception e2) {}
		// The inventory is cleared before giveNewKit, so the kit lands in an empty inventory.
		p.getInventory().clear();
		p.sendTitle("§aWillkommen §7auf dem Server,", "§7§l> §e§l"+p.getName()+"§7§l <");

		newPlayerKit.giveNewKit(p);
		
		e.setJoinMessage(null);
		ScoreboardManager.sendScoreboard(p);
		Permissions.setRankPermissions(p);
		File file = new File("plugins//KnockPVP", "warnings.yml");
		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
		// This runs on every join, so the key is false after each login whatever it held before.
		cfg.set("Verwarnungen." + p.getUniqueId() + ".Gebannt", false);
		try {
			cfg.save(file);
		} catch (IOException e1) {
			e1.printStackTrace();
		}
		
		// This runs after the kit is given, so kit items and armor become unbreakable; any
		// exception ends the loops silently.
		try{
			
			// getItemMeta() is a copy, so it is set back; empty slots are null.
			for (ItemStack is : p.getInventory().getContents()){
				if (is == null) continue;
				ItemMeta meta = is.getItemMeta();
				meta.spigot().setUnbreakable(true);
				is.setItemMeta(meta);
			}
			for (ItemStack ar : p.getInventory().getArmorContents()){
				if (ar == null) continue;
				ItemMeta meta = ar.getItemMeta();
				meta.spigot().setUnbreakable(true);
				ar.setItemMeta(meta);
			}
			}catch (Exception e1) {}
			

		}
	
	@EventHandler
	public void onBanJoin(PlayerLoginEvent e) {
		Player p = e.getPlayer();
		
		// Only the kick text is set here; whether the login is refused is left to the event's
		// result.
		if(p.isBanned()) {
			e.setKickMessage("§e§l> - - - - - - - - - - - - - - - - - <\n"
					+ "§7     Du wurdest vom Server §cgebannt§7.\n"
					+ "§cGrund: §7Regelmissachtung\n"
					+ "§e§l> - - - - - - - - - - - - - - - - - <");
		}		
		}
	
	@EventHandler
	public void onQuit(PlayerQuitEvent e) {
		
		Player p = e.getPlayer();
		File file = new File("plugins//KnockPVP", "config.yml");
		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
		// Replaces the default quit message; returning players get the matching join line in
		// newPlayer, because onJoin clears the default one.
		e.setQuitMessage("§7[§c-§7] " + p.getName());
		// Only the player who quits loses the nick.
		Main.nicked.remove(p.getUniqueId());
		playerNick.setRealName(p);
		// PLAY_ONE_TICK counts game ticks, and dividing by 20 ticks per second gives whole
		// seconds, so 72000 ticks become 3600 before TimeFormat.getTime formats them.
		cfg.set("Spieler." + p.getUniqueId().toString() + ".Spielzeit", TimeFormat.getTime(p.getStatistic(Statistic.PLAY_ONE_TICK) / 20));
		try {
			cfg.save(file);
		} catch (IOException e1) {
			e1.printStackTrace();
		}

	}
	
	@EventHandler
	public void newPlayer(PlayerJoinEvent e) {
		Player p = e.getPlayer();
		File file = new File("plugins//KnockPVP", "config.yml");
		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
		
		File kitsFile = new File("plugins//KnockPVP", "kits.yml");
		YamlConfiguration kitsCfg = YamlConfiguration.loadConfiguration(kitsFile);
		// getInt gives 0 when the key is missing, so the first new player is announced as #1; the
		// incremented count is stored only in the first-time branch.
		int registered = cfg.getInt("Registierte Spieler");
		registered = registered+1;
		
		// hasPlayedBefore is false only on a player's first join, so the coin account, counter,
		// playtime reset and kit flags are set up once per player.
		if (!p.hasPlayedBefore()) {
			p.sendTitle("§aWillkommen §7auf dem Server,", "§7§l> §e§l"+p.getName()+"§7§l <");
			CoinManager cm = new CoinManager();
			cm.createAccount(p.getUniqueId().toString());
			Bukkit.broadcastMessage(Data.prefix+"§6"+p.getName()+"§7 ist neu auf dem §eServer§7. §c[§7#"+registered+"§c]");
			p.sendMessage(Data.prefix+"§aHallo "+p.getName()+"§a! §7Du befindest dich zum §e1ten §7mal auf dem Server.");
			
			cfg.set("Registierte Spieler", registered);
			p.setStatistic(Statistic.PLAY_ONE_TICK, 0);
			kitsCfg.set("Kits." + p.getUniqueId().toString() + ".Hacker" , false);
			kitsCfg.set("Kits." + p.getUniqueId().toString() + ".Bogenschütze" , false);
			kitsCfg.set("Kits." + p.getUniqueId().toString() + ".Ritter" , false);
			kitsCfg.set("Kits." + p.getUniqueId().toString() + ".Angler" , false);
			kitsCfg.set("Kits." + p.getUniqueId().toString() + ".Enderman" , false);
			// Neuling is the only kit a new player starts with unlocked.
			kitsCfg.set("Kits." + p.getUniqueId().toString() + ".Neuling" , true);

			try {
				cfg.save(file);
				kitsCfg.save(kitsFile);
			} catch (IOException e1) {
				e1.printStackTrace();
			}
			
		} else {
			// Returning players get a short join broadcast instead of the welcome.
			Bukkit.broadcastMessage("§7[§a+§7] " + p.getName());
		}
	}
	
	@EventHandler
	public void onTablistName(PlayerJoinEvent e) {
		Player p = e.getPlayer();
		// In this if-else chain, a rank that matches none of the branches leaves the tab-list name
		// unchanged, and nicks are not taken into account.
		if(RankSystem.getRank(p) == Ranks.Spieler) {
			p.setPlayerListName("§7"+"Spieler | "+p.getName());
		} else if(RankSystem.getRank(p) == Ranks.Admin) {
			p.setPlayerListName("§cAdmin§7 | §c"+p.getName());
		} else if(RankSystem.getRank(p) == Ranks.Builder) {
			p.setPlayerListName("§aBuilder§7 | §a"+p.getName());
		} else if(RankSystem.getRank(p) == Ranks.Moderator) {
			p.setPlayerListName("§bModerator§7 | §b"+p.getName());
		} else if(RankSystem.getRank(p) == Ranks.Owner) {
			p.setPlayerListName("§4Owner§7 | §4"+p.getName());
		} else if(RankSystem.getRank(p) == Ranks.Supporter) {
			p.setPlayerListName("§eSupporter§7 | §e"+p.getName());
		} else if(RankSystem.getRank(p) == Ranks.YouTuber) {
			p.setPlayerListName("§5YouTuber§7 | §5"+p.getName());
		}
	}

}
