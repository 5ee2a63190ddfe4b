/*
 * Checks the coin commands, the stats page and the rewards of a kill. Balances are read back both
 * through coins() and directly from config.yml under "Spieler.<UUID>.Coins". Stats are written
 * straight into stats.yml where a test needs set numbers.
 */
package de.talvarex;

import static de.talvarex.utils.Data.noPerms;
import static de.talvarex.utils.Data.noPlayer;
import static de.talvarex.utils.Data.prefix;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.List;

import de.talvarex.manager.CoinManager;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Statistic;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.junit.Test;

public class CoinTest extends PluginTest {

	@Test
	public void coinsSeeAddSetAndRemove() {
		Player banker = join("Banker", true);
		Player client = join("Client", false);
		// Trace: add 100, then remove 30, leaves 70 for see; set then replaces it with 5.
		assertEquals(prefix + "§7Du hast §aClient§e 100§e Coins §7gegeben.", cmd(banker, "/coins add Client 100").get(0));
		assertEquals(100, coins(client));
		assertEquals(prefix + "§7Du hast §aClient§e 30§e Coins §7entfernt.", cmd(banker, "/coins remove Client 30").get(0));
		assertEquals(prefix + "§aClient§a's §7Coins: §e70", cmd(banker, "/coins see Client").get(0));
		assertEquals(prefix + "§7Du hast §aClient§a's §7Coins auf §e5§7 gesetzt.", cmd(banker, "/coins set Client 5").get(0));
		assertEquals(5, file("config.yml").getInt("Spieler." + client.getUniqueId() + ".Coins"));
		assertEquals(prefix + "§aGhost§7 ist momentan nicht online.", cmd(banker, "/coins add Ghost 5").get(0));
		// A subcommand without arguments answers with the admin page, whose second line is "/coins
		// see".
		assertEquals(prefix + "§7/coins see <Spieler>", cmd(banker, "/coins add").get(1));
		assertEquals(noPerms, cmd(client, "/coins set Client 999").get(0));
		assertEquals(5, coins(client));
		// The console gets noPlayer even for see.
		server.dispatch(server.getConsoleSender(), "/coins see Client");
		assertTrue(server.getConsoleSender().received.contains(noPlayer));
	}

	@Test
	public void moneyShowsTheSendersOwnCoins() {
		Player rich = join("Rich", true);
		Player poor = join("Poor", false);
		cmd(rich, "/coins set Rich 40");
		assertEquals(prefix + "§7Deine Coins: §e40", cmd(rich, "/money").get(0));
		// A player with no stored coins is shown 0.
		assertEquals(prefix + "§7Deine Coins: §e0", cmd(poor, "/money").get(0));
	}

	@Test
	public void statsShowKillsDeathsRoundedKdCoinsPlayTimeAndRank() throws Exception {
		Player fighter = join("Fighter", false);
		Player flawless = join("Flawless", false);
		YamlConfiguration stats = file("stats.yml");
		stats.set("Stats." + fighter.getUniqueId() + ".Kills", 7);
		stats.set("Stats." + fighter.getUniqueId() + ".Tode", 3);
		stats.set("Stats." + flawless.getUniqueId() + ".Kills", 4);
		stats.save(new File("plugins/KnockPVP", "stats.yml"));
		new CoinManager().setCoins(fighter.getUniqueId().toString(), 12);
		// 1250 ticks are 62.5 seconds, shown as 1m 2s with the half second dropped.
		fighter.setStatistic(Statistic.PLAY_ONE_TICK, 1250);
		List<String> out = cmd(fighter, "/stats");
		assertEquals("§aName: §eFighter", out.get(1));
		// 7 kills over 3 deaths is 2.333..., shown rounded to two places.
		assertEquals("§aK/D: §72.33", out.get(3));
		assertEquals("§aCoins: §712", out.get(4));
		assertEquals("§aKills: §77", out.get(5));
		assertEquals("§aTode: §73", out.get(6));
		assertEquals("§aSpielzeit: §71m 2s", out.get(7));
		assertEquals("§aRank: §7Spieler", out.get(8));
		// With 4 kills and no deaths, the K/D is the kill count, 4.0.
		assertEquals("§aK/D: §74.0", cmd(flawless, "/stats").get(3));
	}

	@Test
	public void killPaysTheKillerCountsAndRespawnsTheVictimAtSpawnWithTheKit() {
		Player killer = join("Killer", true);
		Player victim = join("Victim", false);
		server.move(killer, new Location(server.getWorld(), 10, 70, 10));
		cmd(killer, "/knockpvp set spawn");
		killer.setLevel(2);
		victim.getInventory().clear();
		// A 25-point hit kills the full-health victim. The killer goes from level 2 to 3 and ends
		// with 25 coins.
		server.hit(killer, victim, 25);
		assertEquals(25, coins(killer));
		assertEquals(3, killer.getLevel());
		assertTrue(killer.received.contains(prefix + "§eVictim§7 wurde von §aKiller§7 getötet."));
		assertTrue(victim.received.contains(prefix + "§7Du wurdest von §aKiller§7 getötet."));
		// The victim is respawned at once at the spawn set above (y 70) and gets the kit back
		// after the inventory was cleared.
		assertFalse(victim.isDead());
		assertEquals(70, victim.getLocation().getY(), 0);
		assertEquals(Material.STONE_SWORD, victim.getInventory().getItem(0).getType());
		victim.setLevel(3);
		// A death with no killer takes a level (3 to 2) and pays no one. It still counts: 2 deaths
		// in total, while the victim's kills stay 0.
		victim.setHealth(0);
		assertEquals(2, victim.getLevel());
		assertEquals(25, coins(killer));
		YamlConfiguration stats = file("stats.yml");
		assertEquals(1, stats.getInt("Stats." + killer.getUniqueId() + ".Kills"));
		assertEquals(2, stats.getInt("Stats." + victim.getUniqueId() + ".Tode"));
		assertEquals(0, stats.getInt("Stats." + victim.getUniqueId() + ".Kills"));
	}
}
