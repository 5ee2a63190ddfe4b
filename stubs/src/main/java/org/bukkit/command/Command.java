// Stand-in for the Bukkit API (not the real server): a command's name and usage from plugin.yml.
package org.bukkit.command;

public class Command {

	private final String name;
	private final String usage;

	protected Command(String name, String usage) {
		this.name = name;
		this.usage = usage == null ? "/<command>" : usage;
	}

	public String getName() {
		return name;
	}

	public String getUsage() {
		return usage;
	}
}
