/*
 * Creates plugins/KnockPVP/nicknames.yml once and seeds it with a default nickname list under the
 * key Nicknames; an existing file is left untouched, so an edited list survives restarts.
 */
package de.talvarex.utils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.configuration.file.YamlConfiguration;

public class nickManager {

	public static void createFile() {
		File file = new File("plugins//KnockPVP", "nicknames.yml");
		// Loaded before the exists check; for a missing file Bukkit yields an empty configuration,
		// which then receives the list.
		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
		
		List<String> list = new ArrayList<>();
		
		try {
			if(!file.exists()) {
				file.createNewFile();
				
				
				list.add("MangoHD");
				list.add("MinerTV");
				list.add("TimLP");
				list.add("HDCrafter");
				list.add("Blockminer");
				list.add("craftboy");
				list.add("tvgamer27");
				list.add("PlexyGamer");
				list.add("EinsGommse");
				list.add("XKevin");
				list.add("KekseCool");
				list.add("GommPlayer");
				list.add("CookieTV");
				list.add("IbimsABaum");
				list.add("NumGamer");
				list.add("Warksen");
				list.add("RoadRunner");
				list.add("HighPlayer");
				list.add("BVraker");
				list.add("Greeny");
				list.add("PinkyBoy");
				
				// Stored as one YAML sequence, the form playerNick reads back with getStringList.
				cfg.set("Nicknames", list);
				
				  cfg.options().copyDefaults(true); try { cfg.save(file); } catch (IOException e) { e.printStackTrace();
				  }
				 
			}
		 } catch (Exception e) { e.printStackTrace(); }
		
	}
}
