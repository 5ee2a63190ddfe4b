/*
 * Shared base of the plugin tests: one server per test class, and helpers to join players, run
 * commands, read coins and reread the plugin's YAML files.
 */
package de.talvarex;

import java.io.File;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;

import de.talvarex.manager.CoinManager;

import org.bukkit.Server;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.junit.BeforeClass;

/**
 * Starts the stand-in server with the plug-in loaded from plugin.yml, on an empty plugins folder.
 */
public abstract class PluginTest {

	protected static Server server;

	@BeforeClass
	public static void startServer() throws Exception {
		// Runs once per test class, so the plugin starts with no files, while tests within a class
		// share files and players.
		delete(new File("plugins"));
		server = new Server(new PrintStream(System.out, true, "UTF-8"));
		server.loadPlugin();
	}

	private static void delete(File file) {
		File[] children = file.listFiles();
		if (children != null) {
			for (File child : children) {
				delete(child);
			}
		}
		file.delete();
	}

	protected static Player join(String name, boolean op) {
		Player p = server.join(name);
		p.setOp(op);
		return p;
	}

	/** What the player is sent while running the command line. */
	protected static List<String> cmd(Player p, String line) {
		// Cleared first so that the copy holds only this command's messages.
		p.received.clear();
		server.dispatch(p, line);
		return new ArrayList<>(p.received);
	}

	protected static int coins(Player p) {
		return new CoinManager().getCoins(p.getUniqueId().toString());
	}

	protected static YamlConfiguration file(String name) {
		// Read from disk on every call, so only what the plugin has saved shows.
		return YamlConfiguration.loadConfiguration(new File("plugins/KnockPVP", name));
	}
}
