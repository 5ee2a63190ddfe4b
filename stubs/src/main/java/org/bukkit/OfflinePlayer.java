// Stand-in for the Bukkit API (not the real server): a player the server knows, online or not.
package org.bukkit;

import java.util.UUID;

public interface OfflinePlayer {

	String getName();

	UUID getUniqueId();

	boolean isBanned();

	void setBanned(boolean banned);
}
