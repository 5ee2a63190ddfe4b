/*
 * Answers two player-only commands and sends noPlayer to any other sender. Help prints a fixed
 * list of commands. Stats gathers kills and deaths from a YAML file, coins from CoinManager, ping
 * from the server's player handle, playtime from the Bukkit statistic and the rank from
 * RankSystem, then prints them as one block.
 */
package de.talvarex.commands;

import de.talvarex.manager.CoinManager;
import de.talvarex.ranks.RankSystem;
import de.talvarex.time.TimeFormat;

import static de.talvarex.utils.Data.noPlayer;
import static de.talvarex.utils.Data.prefix;

import java.io.File;
import java.math.BigDecimal;

import org.bukkit.Statistic;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Player;

public class helpCMD implements CommandExecutor {
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		Player p = sender instanceof Player ? (Player) sender : null;
		if(cmd.getName().equalsIgnoreCase("help")){
			if(sender instanceof Player){
				p.sendMessage("§e§l>--------------- §a§lHilfe§e§lseite §e§l---------------<");
				p.sendMessage(prefix + "§7/ping");
				p.sendMessage(prefix + "§7/kit");
				p.sendMessage(prefix + "§7/money");
				p.sendMessage(prefix + "§7/stats");
				p.sendMessage(prefix + "§7/report <Spieler> <Grund>");
				p.sendMessage(prefix + "§7/msg <Spieler> <Nachricht>");
				p.sendMessage("§e§l>--------------- §a§lHilfe§e§lseite §e§l---------------<");
			}else{
				sender.sendMessage(noPlayer);
			}
		}else if(cmd.getName().equalsIgnoreCase("stats")){
			if(sender instanceof Player){
				CoinManager cm = new CoinManager();
				// The stats file is re-read from disk on every call, so changes saved to it show
				// up at once; a player with no entry gets 0 for both counts, since
				// YamlConfiguration.getInt defaults to 0.
				File file = new File("plugins//KnockPVP", "stats.yml");
				YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
				int kills = cfg.getInt("Stats." + p.getUniqueId() + ".Kills");
				int deaths = cfg.getInt("Stats." + p.getUniqueId() + ".Tode");
				// without deaths the K/D is just the kill count
				double KD = deaths == 0 ? kills : (double) kills / deaths;
				// Rounds half-up to two decimals: 7 kills and 3 deaths give 2.333..., which prints
				// as 2.33, while 5 kills and 0 deaths print as 5.0.
				double finalKD = new BigDecimal(KD).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
				p.sendMessage("§e§l>------------- §a§lStats §e§l-------------<");
				p.sendMessage("§aName: §e" + p.getName());
				// The cast to CraftPlayer reads the ping from the server's internal player object,
				// which ties this line to the CraftBukkit package imported above.
				p.sendMessage("§aPing: §7" + ((CraftPlayer) p).getHandle().ping);
				p.sendMessage("§aK/D: §7" + finalKD);
				p.sendMessage("§aCoins: §7" + cm.getCoins(p.getUniqueId().toString()));
				p.sendMessage("§aKills: §7" + kills);
				p.sendMessage("§aTode: §7" + deaths);
				// PLAY_ONE_TICK counts game ticks, and dividing by 20 ticks per second gives whole
				// seconds; for example, 72000 ticks become 3600, and any remainder is dropped by
				// integer division.
				p.sendMessage("§aSpielzeit: §7" + TimeFormat.getTime(p.getStatistic(Statistic.PLAY_ONE_TICK)/20));
				p.sendMessage("§aRank: §7" + RankSystem.getRank(p));
				p.sendMessage("§e§l>------------- §a§lStats §e§l-------------<");
			}else{
				sender.sendMessage(noPlayer);
			}
		}
		return true;
	}

}
