package de.talvarex.utils;

import de.talvarex.manager.CoinManager;
import de.talvarex.nametag.NameTag;
import de.talvarex.nametag.NameTagChanger;
import de.talvarex.ranks.RankSystem;
import de.talvarex.ranks.Ranks;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Scoreboard;

public class ScoreboardManager {

	/**
	 * Gives the player a new sidebar with their rank and coins, and their name tag in the rank's
	 * colour.
	 */
	public static void sendScoreboard(Player p) {
		Scoreboard board = Bukkit.getScoreboardManager().getNewScoreboard();
		Objective obj = board.registerNewObjective("knockpvp", "dummy");
		obj.setDisplaySlot(DisplaySlot.SIDEBAR);
		obj.setDisplayName("§e§lKnockPVP");
		
		Ranks rank = RankSystem.getRank(p);
		CoinManager cm = new CoinManager();
		obj.getScore("§7Rang:").setScore(4);
		obj.getScore(rank.getPrefix()).setScore(3);
		obj.getScore("§7Coins:").setScore(2);
		obj.getScore("§e" + cm.getCoins(p.getUniqueId().toString())).setScore(1);
		p.setScoreboard(board);
		
		// The new scoreboard has no team yet. A 1.8 prefix holds 16 characters, so only the colour
		// of the tab-list name goes there.
		NameTagChanger.changePlayerName(p, getColor(rank), "", NameTag.CREATE);
	}

	private static String getColor(Ranks rank) {
		switch (rank) {
		case Owner:
			return "&4";
		case Admin:
			return "&c";
		case Moderator:
			return "&b";
		case Supporter:
			return "&e";
		case Builder:
			return "&a";
		case YouTuber:
			return "&5";
		default:
			return "&7";
		}
	}
}
