/*
 * Persists two height markers, a kill zone and a protected zone, in locations.yml, each as a world
 * name plus a Y value. The file is loaded once into a static configuration that every call shares.
 * Each setter writes it back right away, and each getter rebuilds a Location from the stored world
 * and Y, placing that Y in all three coordinates.
 */
package de.talvarex.manager;

import java.io.File;
import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.configuration.file.YamlConfiguration;

public class DeathManager {
    
    static File file = new File("plugins//KnockPVP", "locations.yml");
    static YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
    
    public static void setKillZone(Location loc) {
        cfg.set("KillZone.World", loc.getWorld().getName());
        cfg.set("KillZone.Y", loc.getY());
        
        try {
            cfg.save(file);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    
    public static Location getKillZone()   {
        // The world is looked up by its stored name, so the returned Location carries a world only
        // if a world with that name is currently loaded.
        World w = Bukkit.getWorld(cfg.getString("KillZone.World"));
        double y = cfg.getDouble("KillZone.Y");
        return new Location(w, y, y, y);
    }
    
    public static void setProtectedZone(Location loc) {
        cfg.set("ProtectedZone.World", loc.getWorld().getName());
        cfg.set("ProtectedZone.Y", loc.getY());
        
        try {
            cfg.save(file);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    
    public static Location getProtectedZone()   {
        World w = Bukkit.getWorld(cfg.getString("ProtectedZone.World"));
        double y = cfg.getDouble("ProtectedZone.Y");
        return new Location(w, y, y, y);
    }
}
