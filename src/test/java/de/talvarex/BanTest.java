/*
 * Checks banning and unbanning. It covers the per-code reasons written to config.yml, the kick and
 * login-refusal screens, and the usage, offline, self and permission replies. It also covers the
 * chat filter, whose counted insults end in a ban.
 */
package de.talvarex;

import static de.talvarex.utils.Data.noPerms;
import static de.talvarex.utils.Data.prefix;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.junit.Test;

public class BanTest extends PluginTest {

	/**
	 * Stored reasons by ban code, at index code minus 1. Code 5 stores "Fly" although the help
	 * page lists "Flying".
	 */
	private static final String[] STORED = { "Beleidigung", "Spam", "Werbung", "Provokation", "Fly", "KillAura", "WallHack", "Speed", "AutoClicker" };

	private static String screen(String reason) {
		// The same screen text serves the kick and the login refusal; only the reason line
		// changes.
		return "§e§l> - - - - - - - - - - - - - - - - - <\n§7     Du wurdest vom Server §cgebannt§7.\n§cGrund: §7" + reason
				+ "\n§e§l> - - - - - - - - - - - - - - - - - <";
	}

	@Test
	public void banKeepsEachReasonAndKicks() {
		Player admin = join("BanAdmin", true);
		for (int code = 1; code <= 9; code++) {
			Player target = join("Banned" + code, false);
			cmd(admin, "/ban Banned" + code + " " + code);
			assertNull(server.getPlayerExact("Banned" + code));
			assertTrue(target.isBanned());
			// The kick screen shows "Killaura" for code 6 while config.yml keeps "KillAura"; every
			// other code shows its stored reason.
			String reason = code == 6 ? "Killaura" : STORED[code - 1];
			assertTrue(target.received.contains("[kick] " + screen(reason)));
			YamlConfiguration cfg = file("config.yml");
			assertTrue(cfg.getBoolean("Spieler." + target.getUniqueId() + ".Gebannt"));
			assertEquals(STORED[code - 1], cfg.getString("Spieler." + target.getUniqueId() + ".Grund"));
		}
		// A name without a code gets the usage line.
		assertEquals(prefix + "§cBenutze §7/ban <Spieler> <1-9>", cmd(admin, "/ban Banned1").get(0));
		assertEquals(prefix + "§aGhost§7 ist momentan nicht online.", cmd(admin, "/ban Ghost 3").get(0));
		assertEquals(prefix + "§7Du kannst dich nicht selber §ebannen§7.", cmd(admin, "/ban BanAdmin 3").get(0));
		Player guest = join("BanGuest", false);
		assertEquals(noPerms, cmd(guest, "/ban BanAdmin 1").get(0));
		assertFalse(admin.isBanned());
	}

	@Test
	public void unbanLiftsTheBanAndLetsThePlayerIn() {
		Player admin = join("UnbanAdmin", true);
		Player rowdy = join("Rowdy", false);
		cmd(admin, "/ban Rowdy 2");
		assertEquals(prefix + "§7Du hast §aRowdy§7 entbannt.", cmd(admin, "/unban Rowdy").get(0));
		assertFalse(rowdy.isBanned());
		YamlConfiguration cfg = file("config.yml");
		assertFalse(cfg.getBoolean("Spieler." + rowdy.getUniqueId() + ".Gebannt"));
		// Unbanning keeps the entry in config.yml, with Gebannt false and the reason "/".
		assertEquals("/", cfg.getString("Spieler." + rowdy.getUniqueId() + ".Grund"));
		server.join("Rowdy");
		assertNotNull(server.getPlayerExact("Rowdy"));
		// A second unban of the same player is answered as not being on the ban list.
		assertEquals(prefix + "§aRowdy§7 existiert nicht in der §eBan-Liste§7.", cmd(admin, "/unban Rowdy").get(0));
		assertEquals(prefix + "§cFehler. Benutze §7/unban <Spieler>", cmd(admin, "/unban").get(0));
	}

	@Test
	public void bannedPlayerIsRefusedWithTheBanScreen() {
		Player admin = join("LoginAdmin", true);
		join("Cheater", false);
		cmd(admin, "/ban Cheater 5");
		Player again = server.join("Cheater");
		assertNull(server.getPlayerExact("Cheater"));
		// A returning banned player is refused with "Regelmissachtung" on the screen, not the
		// stored reason "Fly".
		assertEquals("[login refused] " + screen("Regelmissachtung"), again.received.get(0));
		assertNotNull(server.getPlayerExact(server.join("Fair").getName()));
	}

	@Test
	public void insultsAreBlockedCountedAndTheFifthBans() {
		Player rude = join("Rude", false);
		Player listener = join("Listener", false);
		listener.received.clear();
		server.chat(rude, "du hurensohn");
		assertTrue(rude.received.contains(prefix + "§cBenutztes Wort: §7Hurensohn"));
		assertTrue(rude.received.contains(prefix + "§cVerwarnungen: §71"));
		// The blocked line reaches no one else.
		assertTrue(listener.received.isEmpty());
		server.chat(rude, "hallo Arschloch");
		// This line passes through whole, in the "rank | name » text" format.
		assertEquals("§7Spieler | Rude » hallo Arschloch", listener.received.get(0));
		for (String insult : new String[] { "arschloch", "du wixxer", "fick dich" }) {
			server.chat(rude, insult);
		}
		String path = "Verwarnungen." + rude.getUniqueId();
		// Five lines so far give 4 warnings; the next counted insult is the fifth and bans.
		assertEquals(4, file("warnings.yml").getInt(path + ".Anzahl"));
		assertNotNull(server.getPlayerExact("Rude"));
		server.chat(rude, "nutte");
		assertNull(server.getPlayerExact("Rude"));
		assertTrue(rude.isBanned());
		assertTrue(rude.received.contains("[kick] " + screen("Beleidigung")));
		// The ban resets the count to 0 and sets Gebannt in warnings.yml.
		assertEquals(0, file("warnings.yml").getInt(path + ".Anzahl"));
		assertTrue(file("warnings.yml").getBoolean(path + ".Gebannt"));
	}
}
