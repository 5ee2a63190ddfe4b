/*
 * Starts the plug-in. onEnable binds each command name to an executor and registers the event
 * listeners with this plugin. It then prepares the data folder and the nicknames file. Commands
 * that share a class, such as ban and unban, each get their own new executor object, so they share
 * only static state. The set of nicked players is a static field that other classes reach without
 * the plugin instance.
 */
package de.talvarex.main;

import de.talvarex.commands.banCMD;
import de.talvarex.commands.clearLagCMD;
import de.talvarex.commands.coinAdminCMD;
import de.talvarex.commands.helpCMD;
import de.talvarex.commands.kpvpCMD;
import de.talvarex.commands.miniCMDs;
import de.talvarex.commands.msgCMD;
import de.talvarex.commands.nickCMD;
import de.talvarex.commands.rankCMD;
import de.talvarex.commands.reportCMD;
import de.talvarex.commands.teamChatCMD;
import de.talvarex.listener.ChatListener;
import de.talvarex.listener.CoinListener;
import de.talvarex.listener.JoinListener;
import de.talvarex.listener.KitListener;
import de.talvarex.listener.blockListener;
import de.talvarex.listener.blockWordListener;
import de.talvarex.utils.nickManager;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

	/**
	 * The UUIDs of the players who are nicked right now.
	 */
	public static Set<UUID> nicked = new HashSet<>();

	@Override
	public void onEnable() {
		// getCommand finds only names declared in the plugin's plugin.yml. An undeclared name
		// returns null, and the setExecutor call on it then throws, which stops the rest of
		// onEnable.
		getCommand("ban").setExecutor(new banCMD());
		getCommand("unban").setExecutor(new banCMD());
		getCommand("clearlag").setExecutor(new clearLagCMD());
		getCommand("coins").setExecutor(new coinAdminCMD());
		getCommand("help").setExecutor(new helpCMD());
		getCommand("stats").setExecutor(new helpCMD());
		getCommand("knockpvp").setExecutor(new kpvpCMD());
		getCommand("money").setExecutor(new kpvpCMD());
		getCommand("kit").setExecutor(new kpvpCMD());
		getCommand("heal").setExecutor(new miniCMDs());
		getCommand("feed").setExecutor(new miniCMDs());
		getCommand("gm").setExecutor(new miniCMDs());
		getCommand("ping").setExecutor(new miniCMDs());
		getCommand("msg").setExecutor(new msgCMD());
		getCommand("nick").setExecutor(new nickCMD());
		getCommand("unnick").setExecutor(new nickCMD());
		getCommand("rank").setExecutor(new rankCMD());
		getCommand("ranks").setExecutor(new rankCMD());
		getCommand("report").setExecutor(new reportCMD());
		getCommand("tc").setExecutor(new teamChatCMD());
		
		// Each listener is tied to this plugin, so Bukkit drops its handlers when the plugin is
		// disabled.
		Bukkit.getPluginManager().registerEvents(new ChatListener(), this);
		Bukkit.getPluginManager().registerEvents(new CoinListener(), this);
		Bukkit.getPluginManager().registerEvents(new JoinListener(), this);
		Bukkit.getPluginManager().registerEvents(new blockListener(), this);
		Bukkit.getPluginManager().registerEvents(new blockWordListener(), this);
		Bukkit.getPluginManager().registerEvents(new KitListener(), this);
		
		// nickManager.createFile makes nicknames.yml but not the folder it lies in.
		getDataFolder().mkdirs();
		nickManager.createFile();
	}
}
