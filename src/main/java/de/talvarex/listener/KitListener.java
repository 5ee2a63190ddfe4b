package de.talvarex.listener;

import de.talvarex.manager.CoinManager;
import de.talvarex.utils.Data;
import de.talvarex.utils.newPlayerKit;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;

/**
 * Sells and hands out the kits of the shop that ShopManager opens, at the slots and prices it
 * shows. The panes between the kits do nothing.
 */
public class KitListener implements Listener {

	@EventHandler
	public void onKitClick(InventoryClickEvent e) {
		if(!e.getInventory().getTitle().equals("§e§lKits")) {
			return;
		}
		e.setCancelled(true);
		Player p = (Player) e.getWhoClicked();
		
		if(e.getRawSlot() == 0 && buyKit(p, "Bogenschütze", 750)) {
			newPlayerKit.bowKit(p);
		} else if(e.getRawSlot() == 2 && buyKit(p, "Enderman", 1250)) {
			newPlayerKit.endermanKit(p);
		} else if(e.getRawSlot() == 4 && buyKit(p, "Hacker", 2500)) {
			newPlayerKit.hackerKit(p);
		} else if(e.getRawSlot() == 6 && buyKit(p, "Ritter", 1750)) {
			newPlayerKit.ritterKit(p);
		} else if(e.getRawSlot() == 8 && buyKit(p, "Angler", 975)) {
			newPlayerKit.anglerKit(p);
		}
	}
	
	/**
	 * True when the player owns the kit, or has just bought it with their coins; the flag is
	 * "Kits.<UUID>.<kit>" in kits.yml.
	 */
	private boolean buyKit(Player p, String kit, int price) {
		File file = new File("plugins//KnockPVP", "kits.yml");
		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
		CoinManager cm = new CoinManager();
		String uuid = p.getUniqueId().toString();
		
		if(!cfg.getBoolean("Kits." + uuid + "." + kit)) {
			if(cm.getCoins(uuid) < price) {
				p.sendMessage(Data.prefix + "§cDu hast nicht genug Coins für das Kit §e" + kit + "§c. §7Preis: §e" + price + " Coins");
				return false;
			}
			cm.removeCoins(uuid, price);
			cfg.set("Kits." + uuid + "." + kit, true);
			try {
				cfg.save(file);
			} catch (IOException e) {
				e.printStackTrace();
			}
			p.sendMessage(Data.prefix + "§7Du hast das Kit §e" + kit + "§7 für §e" + price + " Coins §7gekauft.");
		}
		p.closeInventory();
		p.sendMessage(Data.prefix + "§7Du hast das Kit §e" + kit + "§7 ausgewählt.");
		return true;
	}
}
