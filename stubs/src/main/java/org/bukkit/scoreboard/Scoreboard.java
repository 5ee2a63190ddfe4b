// Stand-in for the Bukkit API (not the real server): teams and objectives by name.
package org.bukkit.scoreboard;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Scoreboard {

	final Map<String, Team> teams = new LinkedHashMap<>();
	final List<Objective> objectives = new ArrayList<>();

	public Team registerNewTeam(String name) {
		if (teams.containsKey(name)) {
			throw new IllegalArgumentException("Team name '" + name + "' is already in use");
		}
		Team team = new Team(this, name);
		teams.put(name, team);
		return team;
	}

	public Team getTeam(String name) {
		return teams.get(name);
	}

	public Objective registerNewObjective(String name, String criteria) {
		// A name already in use adds a second objective here, where Bukkit throws
		// IllegalArgumentException; criteria are ignored.
		Objective objective = new Objective(name);
		objectives.add(objective);
		return objective;
	}

	public Objective getObjective(DisplaySlot slot) {
		for (Objective objective : objectives) {
			if (objective.getDisplaySlot() == slot) {
				return objective;
			}
		}
		return null;
	}
}
