// Stand-in for the Bukkit API (not the real server): the console holds every permission.
package org.bukkit.command;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;

public class ConsoleCommandSender implements CommandSender {

	/** What the console was sent, for the stand-in's tests and its "show". */
	public final List<String> received = new ArrayList<>();

	@Override
	public void sendMessage(String message) {
		received.add(message);
		Bukkit.getServer().print("console", message);
	}

	@Override
	public boolean hasPermission(String permission) {
		return true;
	}

	@Override
	public String getName() {
		return "CONSOLE";
	}
}
