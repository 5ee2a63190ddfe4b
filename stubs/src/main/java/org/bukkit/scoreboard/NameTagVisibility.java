// Stand-in for the Bukkit API (not the real server).
package org.bukkit.scoreboard;

public enum NameTagVisibility {
	ALWAYS, NEVER
}
