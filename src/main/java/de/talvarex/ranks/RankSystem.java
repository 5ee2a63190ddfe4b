/*
 * Stores and reads player ranks. ranks.yml is loaded fresh on each call, so the next read sees a
 * change at once.
 */
package de.talvarex.ranks;

import de.talvarex.utils.Permissions;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

/**
 * Each player's rank lives under "Ranks.<UUID>" in ranks.yml; a player with none is Spieler.
 */
public class RankSystem {

	static File file = new File("plugins//KnockPVP", "ranks.yml");

	public static Ranks getRank(Player p) {
		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
		String rank = cfg.getString("Ranks." + p.getUniqueId().toString());
		// valueOf needs the exact constant name. A stored "Admin" gives Ranks.Admin, and an
		// unknown or differently cased name throws IllegalArgumentException.
		return rank == null ? Ranks.Spieler : Ranks.valueOf(rank);
	}

	public static void setRank(Player p, Ranks rank) {
		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
		cfg.set("Ranks." + p.getUniqueId().toString(), rank.name());
		try {
			cfg.save(file);
		} catch (IOException e) {
			e.printStackTrace();
		}
		// Runs after the save because setRankPermissions reads the rank back through getRank.
		Permissions.setRankPermissions(p);
	}
}
