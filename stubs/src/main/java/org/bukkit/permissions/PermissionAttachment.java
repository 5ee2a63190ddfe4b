// Stand-in for the Bukkit API (not the real server): permissions a plugin sets on one player.
package org.bukkit.permissions;

import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class PermissionAttachment {

	private final Player permissible;
	private final Map<String, Boolean> permissions = new LinkedHashMap<>();

	public PermissionAttachment(JavaPlugin plugin, Player permissible) {
		this.permissible = permissible;
	}

	public Player getPermissible() {
		return permissible;
	}

	public void setPermission(String name, boolean value) {
		permissions.put(name, value);
	}

	public Map<String, Boolean> getPermissions() {
		return permissions;
	}
}
