// Stand-in for the Bukkit API (not the real server): only the play-time counter.
package org.bukkit;

public enum Statistic {
	PLAY_ONE_TICK
}
