// Stand-in for the Bukkit API (not the real server): prefix and suffix drawn around its players' names.
package org.bukkit.scoreboard;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.OfflinePlayer;

public class Team {

	private final Scoreboard scoreboard;
	private final String name;
	private String prefix = "", suffix = "";
	private NameTagVisibility visibility = NameTagVisibility.ALWAYS;
	private final List<String> players = new ArrayList<>();

	Team(Scoreboard scoreboard, String name) {
		this.scoreboard = scoreboard;
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public String getPrefix() {
		return prefix;
	}

	public void setPrefix(String prefix) {
		this.prefix = prefix;
	}

	public String getSuffix() {
		return suffix;
	}

	public void setSuffix(String suffix) {
		this.suffix = suffix;
	}

	public void setNameTagVisibility(NameTagVisibility visibility) {
		this.visibility = visibility;
	}

	public void addPlayer(OfflinePlayer player) {
		// A name can be added twice or sit on several teams, whereas Bukkit moves an entry off its
		// old team.
		players.add(player.getName());
	}

	public void unregister() {
		scoreboard.teams.remove(name);
	}
}
