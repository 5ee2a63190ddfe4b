// Stand-in for the Bukkit API (not the real server): a titled list of scored lines.
package org.bukkit.scoreboard;

import java.util.LinkedHashMap;
import java.util.Map;

public class Objective {

	private final String name;
	private String displayName;
	private DisplaySlot slot;
	final Map<String, Integer> scores = new LinkedHashMap<>();

	Objective(String name) {
		this.name = name;
		this.displayName = name;
	}

	public String getDisplayName() {
		return displayName;
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	public DisplaySlot getDisplaySlot() {
		return slot;
	}

	public void setDisplaySlot(DisplaySlot slot) {
		this.slot = slot;
	}

	public Score getScore(String entry) {
		return new Score(this, entry);
	}

	/** The lines as a sidebar shows them: highest score first. */
	public java.util.List<String> getLines() {
		java.util.List<String> lines = new java.util.ArrayList<>(scores.keySet());
		lines.sort((a, b) -> scores.get(b) - scores.get(a));
		return lines;
	}
}
