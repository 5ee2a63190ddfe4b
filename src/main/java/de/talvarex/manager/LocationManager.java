package de.talvarex.manager;

import java.io.File;
import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

/**
 * The server spawn, kept in spawn.yml: DeathManager writes its own copy of locations.yml over that
 * file on every save.
 */
public class LocationManager {

	static File file = new File("plugins//KnockPVP", "spawn.yml");

	public static void setSpawn(Player p) {
		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
		Location loc = p.getLocation();
		cfg.set("Spawn.World", loc.getWorld().getName());
		cfg.set("Spawn.X", loc.getX());
		cfg.set("Spawn.Y", loc.getY());
		cfg.set("Spawn.Z", loc.getZ());
		cfg.set("Spawn.Yaw", (double) loc.getYaw());
		cfg.set("Spawn.Pitch", (double) loc.getPitch());
		try {
			cfg.save(file);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Before a spawn is set, Bukkit.getWorld(null) throws IllegalArgumentException.
	 */
	public static Location getSpawn(Player p) {
		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
		return new Location(Bukkit.getWorld(cfg.getString("Spawn.World")), cfg.getDouble("Spawn.X"), cfg.getDouble("Spawn.Y"),
				cfg.getDouble("Spawn.Z"), (float) cfg.getDouble("Spawn.Yaw"), (float) cfg.getDouble("Spawn.Pitch"));
	}
}
