package de.talvarex.utils;

import de.talvarex.main.Main;
import de.talvarex.ranks.RankSystem;

import java.io.File;
import java.util.HashMap;
import java.util.UUID;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.permissions.PermissionAttachment;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Permissions given by the plug-in, through one attachment per online player.
 */
public class Permissions {

	private static HashMap<UUID, PermissionAttachment> attachments = new HashMap<>();

	public static void setPermission(String permission, boolean value, Player p) {
		PermissionAttachment attachment = attachments.get(p.getUniqueId());
		// A player who joins again is a new player object, so the old one's attachment is replaced.
		if (attachment == null || attachment.getPermissible() != p) {
			attachment = p.addAttachment(JavaPlugin.getPlugin(Main.class));
			attachments.put(p.getUniqueId(), attachment);
		}
		attachment.setPermission(permission, value);
	}

	/**
	 * Gives the player the permissions that /rank setperm stored for their rank in permissions.yml.
	 */
	public static void setRankPermissions(Player p) {
		File file = new File("plugins//KnockPVP", "permissions.yml");
		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
		for (String permission : cfg.getStringList("Ranks." + RankSystem.getRank(p).name() + ".Permissions")) {
			setPermission(permission, true, p);
		}
	}
}
