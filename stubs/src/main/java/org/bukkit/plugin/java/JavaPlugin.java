// Stand-in for the Bukkit API (not the real server): the plugin's main class, made and enabled by the server.
package org.bukkit.plugin.java;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.PluginCommand;

public abstract class JavaPlugin {

	private String name;

	/** Called by the server once it has made the plugin from plugin.yml. */
	public void init(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public void onEnable() {
	}

	public void onDisable() {
	}

	public Server getServer() {
		return Bukkit.getServer();
	}

	public File getDataFolder() {
		return new File("plugins", name);
	}

	public PluginCommand getCommand(String name) {
		return getServer().getPluginCommand(name);
	}

	public static <T extends JavaPlugin> T getPlugin(Class<T> type) {
		return type.cast(Bukkit.getServer().getPlugin());
	}
}
