/*
 * Builds and opens a nine-slot kit shop inventory for one player. Purchase flags are read fresh
 * from kits.yml on every call, keyed Kits.<UUID>.<kit name>. Each kit item shows its price in its
 * lore until its flag is true, and then shows Gekauft instead. Kits sit in the even slots 0, 2, 4,
 * 6 and 8, with filler panes between them, and the method returns null after opening the
 * inventory.
 */
package de.talvarex.manager;

import de.talvarex.utils.ItemBuilder;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;

public class ShopManager {
    
    public static ShopManager openInventoryShop(Player p) {
        File file = new File("plugins//KnockPVP", "kits.yml");
        YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
        
        // A size of 9 gives a single row, which holds the five kit slots plus four fillers.
        Inventory inv = Bukkit.getServer().createInventory(null, 9, "§e§lKits");
        
        // getBoolean returns false for a missing key, so a player with no entry sees every kit at
        // its price, here 750 coins for Bogenschütze.
        if(!cfg.getBoolean("Kits." + p.getUniqueId().toString() + ".Bogenschütze")) {
            inv.setItem(0, new ItemBuilder(Material.BOW).name("§aBogenschütze").lore("§e750 Coins").build());
        } else {
            inv.setItem(0, new ItemBuilder(Material.BOW).name("§aBogenschütze").lore("§cGekauft").build());
        }
        
        // Data value 15 selects the black variant of the stained glass pane, and the single-space
        // name hides the default item name on hover.
        inv.setItem(1, new ItemBuilder(Material.STAINED_GLASS_PANE).data(15).name(" ").build());
        
        if(!cfg.getBoolean("Kits." + p.getUniqueId().toString() + ".Enderman")) {
            inv.setItem(2, new ItemBuilder(Material.ENDER_PEARL).name("§aEnderman").lore("§e1250 Coins").build());
        } else {
            inv.setItem(2, new ItemBuilder(Material.ENDER_PEARL).name("§aEnderman").lore("§cGekauft").build());
        }
        
        inv.setItem(3, new ItemBuilder(Material.STAINED_GLASS_PANE).data(15).name(" ").build());
        
        if(!cfg.getBoolean("Kits." + p.getUniqueId().toString() + ".Hacker")) {
            inv.setItem(4, new ItemBuilder(Material.DIAMOND_SWORD).name("§aHacker").lore("§e2500 Coins").build());
        } else {
            inv.setItem(4, new ItemBuilder(Material.DIAMOND_SWORD).name("§aHacker").lore("§cGekauft").build());
        }
        
        inv.setItem(5, new ItemBuilder(Material.STAINED_GLASS_PANE).data(15).name(" ").build());
        
        if(!cfg.getBoolean("Kits." + p.getUniqueId().toString() + ".Ritter")) {
            inv.setItem(6, new ItemBuilder(Material.IRON_SWORD).name("§aRitter").lore("§e1750 Coins").build());
        } else {
            inv.setItem(6, new ItemBuilder(Material.IRON_SWORD).name("§aRitter").lore("§cGekauft").build());
        }
        
        inv.setItem(7, new ItemBuilder(Material.STAINED_GLASS_PANE).data(15).name(" ").build());
        
        if (!cfg.getBoolean("Kits." + p.getUniqueId().toString() + ".Angler")) {
            inv.setItem(8, new ItemBuilder(Material.FISHING_ROD).name("§aAngler").lore("§e975 Coins").build());
        } else {
            inv.setItem(8, new ItemBuilder(Material.FISHING_ROD).name("§aAngler").lore("§cGekauft").build());
        }
        
        p.openInventory(inv);
        return null;
    }
}
