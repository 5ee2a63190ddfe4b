/*
 * Gives a player a random nickname from nicknames.yml or restores the real name with a
 * rank-coloured tab-list entry. setNick rereads the file on each call, so edits to the list apply
 * without a restart.
 */
package de.talvarex.utils;

import de.talvarex.ranks.RankSystem;
import de.talvarex.ranks.Ranks;

import java.io.File;
import java.util.List;
import java.util.Random;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class playerNick {

	public static void setNick(Player p) {
		
		File file = new File("plugins//KnockPVP", "nicknames.yml");
		FileConfiguration cfg = YamlConfiguration.loadConfiguration(file);
		
		List<String> nickList = cfg.getStringList("Nicknames");

		Random random = new Random();
		// An empty or missing Nicknames list makes nextInt(0) throw IllegalArgumentException; with
		// n names the index lies in 0 to n-1.
		int index = random.nextInt(nickList.size());
		String randomNick = nickList.get(index);
		p.setDisplayName(randomNick);
		p.setCustomName(randomNick);
		p.setCustomNameVisible(true);
		// A nicked player always shows the Spieler prefix in the tab list, whatever their real
		// rank.
		p.setPlayerListName("§7Spieler | " + randomNick);
		
		p.sendMessage(Data.prefix + "§7Du hast einen §ezufälligen §7Nickname erhalten.");
		p.sendMessage(Data.prefix + "§7Du heißt nun: §e" + randomNick);
		
	}
	
	public static void setRealName(Player p) {
	
		p.setDisplayName(p.getName());
		p.setCustomName(p.getName());
		p.setCustomNameVisible(true);
		
		p.sendMessage(Data.prefix + "§7Du heißt nun wieder: §a" + p.getName());
		
		// Each check calls getRank again; if the rank matches none of the seven, the tab-list name
		// keeps its earlier value, such as the nickname.
		if(RankSystem.getRank(p) == Ranks.Admin) {
			p.setPlayerListName("§cAdmin§7 | §c" + p.getName());
		}
		if(RankSystem.getRank(p) == Ranks.Spieler) {
			p.setPlayerListName("§7Spieler | " + p.getName());
		}
		if(RankSystem.getRank(p) == Ranks.Moderator) {
			p.setPlayerListName("§bModerator§7 | §b" + p.getName());
		}
		if(RankSystem.getRank(p) == Ranks.Owner) {
			p.setPlayerListName("§4Owner§7 | §4" + p.getName());
		}
		if(RankSystem.getRank(p) == Ranks.Supporter) {
			p.setPlayerListName("§eSupporter§7 | §e" + p.getName());
		}
		if(RankSystem.getRank(p) == Ranks.Builder) {
			p.setPlayerListName("§aBuilder§7 | §a" + p.getName());
		}
		if(RankSystem.getRank(p) == Ranks.YouTuber) {
			p.setPlayerListName("§5YouTuber§7 | §5" + p.getName());
		}
		
	}
	
}
