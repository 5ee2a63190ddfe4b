/*
 * Stores per-player coin balances as integers in the plugin's config.yml, under the key
 * Spieler.<UUID>.Coins. Each instance loads the file once when it is constructed and then works on
 * that in-memory copy. setCoins, addCoins and removeCoins write the whole copy back to disk after
 * each change, while createAccount changes only memory.
 */
package de.talvarex.manager;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.YamlConfiguration;

public class CoinManager {
    
    File file = new File("plugins//KnockPVP", "config.yml");
    YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
    
    public void setCoins(String UUID, int amount) {
        cfg.set("Spieler." + UUID + ".Coins", amount);
        try {
            cfg.save(file);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    
    public void addCoins(String UUID, int amount) {
        // The current balance comes from getCoins, which yields 0 for a missing key, so adding 5
        // for an unknown player stores 5; removeCoins works the same way with a subtraction and
        // has no lower bound.
        cfg.set("Spieler." + UUID + ".Coins", getCoins(UUID)+amount);
        try {
            cfg.save(file);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    
    public void removeCoins(String UUID, int amount) {
        cfg.set("Spieler."+ UUID + ".Coins", getCoins(UUID)-amount);
        try {
            cfg.save(file);
        } catch(IOException e)  {
            e.printStackTrace();
        }
    }
    
    public int getCoins(String UUID) {
        return cfg.getInt("Spieler." + UUID + ".Coins");
    }
    
    public boolean createAccount(String UUID) {
        if (cfg.get("Spieler." + UUID + ".Coins") != null) {
            return false;
        } else {
            cfg.set("Spieler." + UUID + ".Coins", 0);
            return true;
        }
    }
}
