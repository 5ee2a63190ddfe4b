/*
 * Checks what the plugin does when a player joins for the first time, joins again or quits, that
 * it writes the default nicknames file only when none exists, and how TimeFormat renders seconds.
 * The server and every joined player last for the whole class, so each test uses its own player
 * names.
 */
package de.talvarex;

import static de.talvarex.utils.Data.prefix;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.Arrays;

import de.talvarex.time.TimeFormat;
import de.talvarex.utils.nickManager;

import org.bukkit.Location;
import org.bukkit.Statistic;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.scoreboard.DisplaySlot;
import org.junit.Test;

public class JoinTest extends PluginTest {

	@Test
	public void firstJoinRegistersAndSetsThePlayerUp() {
		Player host = join("Host", true);
		server.move(host, new Location(server.getWorld(), 7, 66, 7));
		cmd(host, "/knockpvp set spawn");
		// Read before Rookie joins: the plugin counts each new player, so with 4 registered
		// already Rookie is announced as #5 and the count becomes 5.
		int number = file("config.yml").getInt("Registierte Spieler") + 1;
		Player rookie = join("Rookie", false);
		String id = rookie.getUniqueId().toString();
		assertTrue(host.received.contains(prefix + "§6Rookie§7 ist neu auf dem §eServer§7. §c[§7#" + number + "§c]"));
		assertEquals(number, file("config.yml").getInt("Registierte Spieler"));
		YamlConfiguration kits = file("kits.yml");
		assertTrue(kits.getBoolean("Kits." + id + ".Neuling"));
		assertFalse(kits.getBoolean("Kits." + id + ".Hacker"));
		// getBoolean also gives false for a missing key, so the instanceof check proves the Angler
		// entry was written as a boolean.
		assertTrue(kits.get("Kits." + id + ".Angler") instanceof Boolean);
		assertEquals(66, rookie.getLocation().getY(), 0);
		assertEquals("§eSchwert I", rookie.getInventory().getItem(0).getItemMeta().getDisplayName());
		for (ItemStack[] items : Arrays.asList(rookie.getInventory().getContents(), rookie.getInventory().getArmorContents())) {
			for (ItemStack item : items) {
				assertTrue(item == null || item.getItemMeta().spigot().isUnbreakable());
			}
		}
		assertEquals(Arrays.asList("§7Rang:", "§7[Spieler] ", "§7Coins:", "§e0"), rookie.getScoreboard().getObjective(DisplaySlot.SIDEBAR).getLines());
		assertEquals("§7", rookie.getScoreboard().getTeam("Rookie").getPrefix());
		assertEquals("§7Spieler | Rookie", rookie.getPlayerListName());
		// Rejoining through server.join leaves the op state as it was; the returning player gets
		// only the short join line and the counter does not grow.
		server.quit(rookie);
		host.received.clear();
		server.join("Rookie");
		assertEquals("§7[§a+§7] Rookie", host.received.get(0));
		assertEquals(number, file("config.yml").getInt("Registierte Spieler"));
	}

	@Test
	public void quitSavesPlayTimeAndResetsTheNick() {
		Player leaver = join("Leaver", true);
		Player stayer = join("Stayer", true);
		cmd(leaver, "/nick");
		cmd(stayer, "/nick");
		// 72000 ticks at 20 per second are 3600 seconds, which quit stores as "1h".
		leaver.setStatistic(Statistic.PLAY_ONE_TICK, 72000);
		stayer.received.clear();
		server.quit(leaver);
		assertEquals("1h", file("config.yml").getString("Spieler." + leaver.getUniqueId() + ".Spielzeit"));
		assertEquals("Leaver", leaver.getDisplayName());
		assertEquals("§7[§c-§7] Leaver", stayer.received.get(0));
		server.chat(stayer, "noch da");
		// Index 1 because the quit line came first; Stayer is still nicked, so the chat line shows
		// the nickname under the plain Spieler rank.
		assertEquals("§7Spieler | " + stayer.getCustomName() + " » noch da", stayer.received.get(1));
	}

	@Test
	public void enableWritesTheDefaultNicknamesOnlyWhenTheFileIsMissing() throws Exception {
		YamlConfiguration nicks = file("nicknames.yml");
		assertEquals(21, nicks.getStringList("Nicknames").size());
		assertEquals("MangoHD", nicks.getStringList("Nicknames").get(0));
		nicks.set("Nicknames", Arrays.asList("MangoHD", "Solo"));
		nicks.save(new File("plugins/KnockPVP", "nicknames.yml"));
		// Calling createFile again on an existing file must leave the two edited names in place.
		nickManager.createFile();
		assertEquals(Arrays.asList("MangoHD", "Solo"), file("nicknames.yml").getStringList("Nicknames"));
	}

	@Test
	public void timeFormatLeavesOutZeroParts() {
		assertEquals("59s", TimeFormat.getTime(59));
		assertEquals("1m", TimeFormat.getTime(60));
		assertEquals("2m 5s", TimeFormat.getTime(125));
		assertEquals("1h 1m 1s", TimeFormat.getTime(3661));
		// 88200 = 86400 + 1800, so one day and thirty minutes, with the zero hours and seconds
		// left out.
		assertEquals("1d 30m", TimeFormat.getTime(88200));
		assertEquals("1d 1h 1m 1s", TimeFormat.getTime(90061));
		assertTrue(TimeFormat.Uptime().matches("\\d+[smhd]( \\d+[smh])*"));
	}
}
