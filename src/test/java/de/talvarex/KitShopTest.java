/*
 * Checks the kit shop: /kit opens a chest listing each kit with its price, a click buys a kit once
 * and hands out its items, and a player short of coins is refused.
 */
package de.talvarex;

import static de.talvarex.utils.Data.noPlayer;
import static de.talvarex.utils.Data.prefix;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Collections;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.junit.Test;

public class KitShopTest extends PluginTest {

	@Test
	public void kitOpensTheShopAndKitListShowsThePrices() {
		Player shopper = join("Shopper", false);
		Player browser = join("Browser", false);
		cmd(shopper, "/kit");
		Inventory shop = shopper.getOpenInventory().getTopInventory();
		assertEquals("§e§lKits", shop.getTitle());
		assertEquals(Collections.singletonList("§e750 Coins"), shop.getItem(0).getItemMeta().getLore());
		// Slot 7 holds no kit: a click on it later hands out nothing.
		assertEquals(15, shop.getItem(7).getDurability());
		assertTrue(cmd(browser, "/kit list").contains(prefix + "§aHacker §7» §e2500 Coins"));
		server.dispatch(server.getConsoleSender(), "/kit");
		assertTrue(server.getConsoleSender().received.contains(noPlayer));
	}

	@Test
	public void aClickBuysAKitOnceAndHandsOutItsLoadout() {
		Player admin = join("ShopAdmin", true);
		Player rich = join("RichBuyer", false);
		Player poor = join("PoorBuyer", false);
		cmd(admin, "/coins add RichBuyer 1000");
		cmd(rich, "/kit");
		server.click(rich, 8);
		// Starting from 0 coins, as a new player's sidebar shows in the join test, 25 left of 1000
		// means the Angler kit costs 975.
		assertEquals(25, coins(rich));
		assertTrue(file("kits.yml").getBoolean("Kits." + rich.getUniqueId() + ".Angler"));
		assertEquals("§eAngel", rich.getInventory().getItem(1).getItemMeta().getDisplayName());
		cmd(rich, "/kit");
		assertEquals(Collections.singletonList("§cGekauft"), rich.getOpenInventory().getTopInventory().getItem(8).getItemMeta().getLore());
		// With the inventory cleared, only clicking the bought kit again fills slot 1, and it
		// costs nothing the second time.
		rich.getInventory().clear();
		server.click(rich, 7);
		assertTrue(rich.getInventory().getItem(1) == null);
		server.click(rich, 8);
		assertEquals(25, coins(rich));
		assertEquals(Material.FISHING_ROD, rich.getInventory().getItem(1).getType());
		cmd(poor, "/kit");
		poor.received.clear();
		// Slot 0 is the 750-coin kit, more than PoorBuyer has, so nothing is bought and the
		// starter sword stays.
		server.click(poor, 0);
		assertEquals(prefix + "§cDu hast nicht genug Coins für das Kit §eBogenschütze§c. §7Preis: §e750 Coins", poor.received.get(0));
		assertFalse(file("kits.yml").getBoolean("Kits." + poor.getUniqueId() + ".Bogenschütze"));
		assertEquals("§eSchwert I", poor.getInventory().getItem(0).getItemMeta().getDisplayName());
	}
}
