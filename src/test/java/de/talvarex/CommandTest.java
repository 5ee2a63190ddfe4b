/*
 * Checks the player commands one by one: help, heal, feed, gm, ping, private and team messages,
 * reports and clearlag. Each test joins its own players and clears their received lists before the
 * step it checks. Where a rank would otherwise be needed, it grants single permissions through
 * Permissions.setPermission.
 */
package de.talvarex;

import static de.talvarex.utils.Data.noPerms;
import static de.talvarex.utils.Data.noPlayer;
import static de.talvarex.utils.Data.prefix;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Collections;
import java.util.List;

import de.talvarex.utils.Permissions;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.junit.Test;

public class CommandTest extends PluginTest {

	/**
	 * Clears the console's messages first, so index 0 is this command's reply. The returned list
	 * is the console's own list, not a copy, and the next call clears it.
	 */
	private static List<String> console(String line) {
		server.getConsoleSender().received.clear();
		server.dispatch(server.getConsoleSender(), line);
		return server.getConsoleSender().received;
	}

	@Test
	public void helpShowsThePlayerCommandsAndRefusesTheConsole() {
		Player steve = join("HelpSteve", false);
		// The page lists the commands from index 1, with /ping first and /msg at index 6; an admin
		// sees the same page.
		List<String> page = cmd(steve, "/help");
		assertEquals(prefix + "§7/ping", page.get(1));
		assertEquals(prefix + "§7/msg <Spieler> <Nachricht>", page.get(6));
		assertFalse(page.contains("/help"));
		assertEquals(page, cmd(join("HelpAlex", true), "/help"));
		assertEquals(noPlayer, console("/help").get(0));
	}

	@Test
	public void healFeedGameModeAndPing() {
		Player medic = join("Medic", true);
		Player patient = join("Patient", false);
		// Start values below the maximum, so heal and feed show their effect.
		medic.setHealth(5);
		medic.setFoodLevel(3);
		patient.setHealth(4);
		assertEquals(prefix + "§7Du hast dich erfolgreich §egeheilt§7.", cmd(medic, "/heal").get(0));
		assertEquals(20, medic.getHealth(), 0);
		// Heal restores health only; the food level stays 3 until /feed.
		assertEquals(3, medic.getFoodLevel());
		assertEquals(prefix + "§7Du hast §aPatient§7 erfolgreich §egeheilt§7.", cmd(medic, "/heal Patient").get(0));
		assertEquals(20, patient.getHealth(), 0);
		assertTrue(patient.received.contains(prefix + "§7Du wurdest von §aMedic§e geheilt§7."));
		assertEquals(prefix + "§cGhost§7 ist nicht online oder existiert nicht.", cmd(medic, "/heal Ghost").get(0));
		cmd(medic, "/feed");
		assertEquals(20, medic.getFoodLevel());
		// Each /gm n is compared with GameMode.values()[n], the n-th constant in declaration
		// order.
		for (int mode = 3; mode >= 0; mode--) {
			cmd(medic, "/gm " + mode);
			assertEquals(GameMode.values()[mode], medic.getGameMode());
		}
		assertEquals(prefix + "§cFehler. Versuche §7/gm <0|1|2|3>", cmd(medic, "/gm").get(0));
		// Without permission each command is refused and changes nothing, so the patient stays in
		// survival.
		for (String line : new String[] { "/heal", "/feed", "/gm 1" }) {
			assertEquals(noPerms, cmd(patient, line).get(0));
		}
		assertEquals(GameMode.SURVIVAL, patient.getGameMode());
		// Ping comes out as 0 here.
		assertEquals(prefix + "§aDein aktueller Ping: §70", cmd(patient, "/ping").get(0));
		assertEquals(noPlayer, console("/ping").get(0));
	}

	@Test
	public void msgReachesTheTargetOnly() {
		Player writer = join("Writer", false);
		Player reader = join("Reader", false);
		Player other = join("Other", false);
		reader.received.clear();
		other.received.clear();
		// Each word of the message is followed by a space, hence the trailing one.
		assertEquals(prefix + "§3Me -> Reader§7: hi there ", cmd(writer, "/msg Reader hi there").get(0));
		// The reader gets exactly this one line and the bystander nothing.
		assertEquals(Collections.singletonList(prefix + "§eWriter§e -> Me§7: hi there "), reader.received);
		assertTrue(other.received.isEmpty());
		assertEquals(prefix + "§cBenutze §7/msg <Spieler> <Nachricht>", cmd(writer, "/msg Reader").get(0));
		assertEquals(prefix + "§cGhost§7 ist momentan nicht online.", cmd(writer, "/msg Ghost hi").get(0));
	}

	@Test
	public void teamChatReachesTheTeamAndEchoesOnce() {
		Player lead = join("TeamLead", false);
		Player mate = join("TeamMate", false);
		Player guest = join("TeamGuest", false);
		Permissions.setPermission("teamchat.use", true, lead);
		Permissions.setPermission("teamchat.use", true, mate);
		mate.received.clear();
		guest.received.clear();
		// The sender sees the "Me -> All" line only once, not a second time as a team member,
		// while the mate sees the sender's name.
		List<String> out = cmd(lead, "/tc achtung bitte");
		assertEquals(Collections.singletonList(prefix + "§3Me -> All§7: achtung bitte "), out);
		assertEquals(Collections.singletonList(prefix + "§eTeamLead§e -> All§7: achtung bitte "), mate.received);
		assertTrue(guest.received.isEmpty());
		assertEquals(prefix + "§cBenutze §7/tc <Nachricht>", cmd(lead, "/tc").get(0));
		assertEquals(noPerms, cmd(guest, "/tc hallo").get(0));
	}

	@Test
	public void reportReachesOnlyThoseWhoMaySeeReports() {
		Player reporter = join("Reporter", false);
		Player suspect = join("Suspect", false);
		Player mod = join("ReportMod", false);
		// Only holders of this permission get the three report lines. Neither the suspect nor the
		// reporter's reply carries the reason line.
		Permissions.setPermission("knockpvp.reports.see", true, mod);
		mod.received.clear();
		suspect.received.clear();
		List<String> out = cmd(reporter, "/report Suspect Fly");
		assertEquals(prefix + "§7Du hast §eSuspect§7für §eFly§7 reportet.", out.get(0));
		assertTrue(mod.received.contains(prefix + "§eReporter§7 erstellte soeben einen §eReport§7."));
		assertTrue(mod.received.contains(prefix + "§7Grund: §eFly"));
		// The "[click: ...]" ending marks the line's click action, a teleport to the suspect.
		assertTrue(mod.received.contains(prefix + "§7Klicke §a§lhier§7, um dich zu teleportieren. [click: /tp Suspect]"));
		assertFalse(suspect.received.contains(prefix + "§7Grund: §eFly"));
		assertFalse(out.contains(prefix + "§7Grund: §eFly"));
		// Reporting oneself is refused.
		assertEquals(prefix + "§7Du kannst nicht nicht selber §ereporten§7.", cmd(reporter, "/report Reporter Fly").get(0));
		assertEquals(prefix + "§aGhost§7 ist momentan nicht online.", cmd(reporter, "/report Ghost Fly").get(0));
		assertEquals(prefix + "§cFehler. Versuche §7/report <Spieler> <Grund>", cmd(reporter, "/report Suspect").get(0));
	}

	@Test
	public void clearLagRemovesItemsAnimalsAndMonstersOnly() {
		Player admin = join("Cleaner", true);
		Player guest = join("Bystander", false);
		Location at = server.getWorld().getSpawnLocation();
		Entity item = server.addEntity(EntityType.DROPPED_ITEM, at, Material.BREAD);
		Entity cow = server.addEntity(EntityType.COW, at, null);
		Entity zombie = server.addEntity(EntityType.ZOMBIE, at, null);
		Entity villager = server.addEntity(EntityType.VILLAGER, at, null);
		// A refused clearlag must leave the entities in place, checked here with the cow.
		assertEquals(noPerms, cmd(guest, "/clearlag").get(0));
		assertTrue(server.getWorld().getEntities().contains(cow));
		assertEquals(prefix + "§7Es wurden alle §eItems§7, §eTiere §7und §eMonster §7entfernt.", cmd(admin, "/clearlag").get(0));
		List<Entity> left = server.getWorld().getEntities();
		// Dropped items, animals and monsters are removed; the villager and both players stay.
		assertFalse(left.contains(item) || left.contains(cow) || left.contains(zombie));
		assertTrue(left.contains(villager) && left.contains(admin) && left.contains(guest));
	}
}
