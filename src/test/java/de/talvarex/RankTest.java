/*
 * Checks the rank commands, rank permissions, chat formatting by rank, and nicknames. Permissions
 * given to a rank reach its online members at once and later joiners on login; a nick shows a
 * listed name under the plain Spieler rank until /unnick restores the real rank.
 */
package de.talvarex;

import static de.talvarex.utils.Data.noPerms;
import static de.talvarex.utils.Data.noPlayer;
import static de.talvarex.utils.Data.prefix;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.List;

import de.talvarex.ranks.RankSystem;
import de.talvarex.ranks.Ranks;

import org.bukkit.entity.Player;
import org.bukkit.scoreboard.DisplaySlot;
import org.junit.Test;

public class RankTest extends PluginTest {

	@Test
	public void rankSetStoresTheRankAndShowsItEverywhere() {
		Player boss = join("Boss", true);
		Player modi = join("Modi", false);
		assertEquals(prefix + "§aModi§7 hat nun den Rang §bModerator§7.", cmd(boss, "/rank set Modi Moderator").get(0));
		assertEquals(Ranks.Moderator, RankSystem.getRank(modi));
		assertEquals("§bModerator§7 | §bModi", modi.getPlayerListName());
		assertEquals("§b", modi.getScoreboard().getTeam("Modi").getPrefix());
		assertTrue(modi.getScoreboard().getObjective(DisplaySlot.SIDEBAR).getLines().contains(Ranks.Moderator.getPrefix()));
		// Setting the rank a player already has is refused with its own message.
		assertEquals(prefix + "§aModi§7 hat bereits den Rang §bModerator§7.", cmd(boss, "/rank set Modi Moderator").get(0));
		cmd(boss, "/rank set Modi Spieler");
		assertEquals(Ranks.Spieler, RankSystem.getRank(modi));
		assertEquals("§7Spieler | Modi", modi.getPlayerListName());
		assertEquals(prefix + "§aModi§7 hat bereits den Rang Spieler.", cmd(boss, "/rank set Modi Spieler").get(0));
		assertEquals(prefix + "§cGhost§7 ist momentan nicht online.", cmd(boss, "/rank set Ghost Spieler").get(0));
		// With the rank argument missing, the usage line is the second message sent.
		assertEquals(prefix + "§7/rank set <Spieler> <Rang>", cmd(boss, "/rank set Modi").get(1));
		assertEquals(noPerms, cmd(modi, "/rank set Modi Owner").get(0));
	}

	@Test
	public void rankPermissionsReachTheRankNowAndLater() {
		Player chief = join("PermChief", true);
		Player first = join("PermA", false);
		Player second = join("PermB", false);
		Player admin = join("PermAdmin", false);
		// PermGone joins once and leaves, so it is known but offline when the permission is given.
		server.quit(join("PermGone", false));
		cmd(chief, "/rank set PermAdmin Admin");
		assertEquals(prefix + "§7Der Rang Spieler hat neue Rechte: §eknockpvp.feed", cmd(chief, "/rank setperm Spieler knockpvp.feed").get(0));
		assertTrue(first.hasPermission("knockpvp.feed") && second.hasPermission("knockpvp.feed"));
		// PermAdmin holds the Admin rank at this point, so a permission given to Spieler does not
		// reach it.
		assertFalse(admin.hasPermission("knockpvp.feed"));
		assertTrue(file("permissions.yml").getStringList("Ranks.Spieler.Permissions").contains("knockpvp.feed"));
		// Rejoining picks up the stored permission on login.
		assertTrue(server.join("PermGone").hasPermission("knockpvp.feed"));
		cmd(chief, "/rank set PermAdmin Spieler");
		assertTrue(admin.hasPermission("knockpvp.feed"));
		cmd(chief, "/rank removeperm Spieler knockpvp.feed");
		// Removal takes the permission from online members at once and empties the stored list.
		assertFalse(first.hasPermission("knockpvp.feed") || admin.hasPermission("knockpvp.feed") || chief.hasPermission("knockpvp.feed"));
		assertTrue(file("permissions.yml").getStringList("Ranks.Spieler.Permissions").isEmpty());
		// The usage line comes third here when the permission argument is missing.
		assertEquals(prefix + "§7/rank setperm <Rang> <Recht>", cmd(chief, "/rank setperm Spieler").get(2));
	}

	@Test
	public void ranksListsEveryRankToThoseAllowed() {
		Player lister = join("Lister", true);
		Player plain = join("Plain", false);
		List<String> out = cmd(lister, "/ranks");
		for (Ranks rank : Ranks.values()) {
			// Each rank appears as its prefix, then '§7» ', then its enum name.
			assertTrue(out.contains(prefix + rank.getPrefix() + "§7» " + rank.name()));
		}
		assertEquals(noPerms, cmd(plain, "/ranks").get(0));
		server.dispatch(server.getConsoleSender(), "/ranks");
		assertTrue(server.getConsoleSender().received.contains(noPlayer));
	}

	@Test
	public void chatIsFormattedByRankAndWhileNicked() {
		Player admin = join("ChatAdmin", true);
		Player plain = join("ChatPlain", false);
		cmd(admin, "/rank set ChatAdmin Admin");
		plain.received.clear();
		// The '%' checks that the text reaches the recipients unchanged; the server passes the
		// chat format through String.format with the message as an argument.
		server.chat(admin, "100% sicher");
		assertEquals("§cAdmin§7 | §cChatAdmin§7 » §c100% sicher", plain.received.get(0));
		admin.received.clear();
		server.chat(plain, "hi");
		assertEquals("§7Spieler | ChatPlain » hi", admin.received.get(0));
		cmd(admin, "/nick");
		plain.received.clear();
		server.chat(admin, "psst");
		// A nicked admin chats as a plain Spieler under the nickname; the other player's chat
		// format is unchanged.
		assertEquals("§7Spieler | " + admin.getCustomName() + " » psst", plain.received.get(0));
		admin.received.clear();
		server.chat(plain, "hi");
		assertEquals("§7Spieler | ChatPlain » hi", admin.received.get(0));
		cmd(admin, "/unnick");
	}

	@Test
	public void nickGivesAListedNameToOneAndUnnickRestoresTheRank() {
		Player mod = join("NickMod", true);
		Player other = join("NickOther", true);
		Player plain = join("NickPlain", false);
		cmd(mod, "/rank set NickMod Moderator");
		List<String> out = cmd(mod, "/nick");
		String nick = mod.getCustomName();
		assertTrue(file("nicknames.yml").getStringList("Nicknames").contains(nick));
		assertEquals(prefix + "§7Du heißt nun: §e" + nick, out.get(1));
		assertEquals("§7Spieler | " + nick, mod.getPlayerListName());
		// The display name carries the chat prefix up to ' » ', so while nicked it shows the
		// Spieler rank, not Moderator.
		assertEquals("§7Spieler | " + nick + " » ", mod.getDisplayName());
		assertEquals(prefix + "§7Du bist bereits §egenickt§7.", cmd(mod, "/nick").get(0));
		// Another op who nicks gets a different message, at index 0 rather than index 1.
		assertEquals(prefix + "§7Du hast einen §ezufälligen §7Nickname erhalten.", cmd(other, "/nick").get(0));
		assertEquals(prefix + "§7Du heißt nun wieder: §aNickMod", cmd(mod, "/unnick").get(0));
		// Unnick restores the Moderator colours in both the display name and the list name.
		assertEquals("§bModerator§7 | §bNickMod§7 » §b", mod.getDisplayName());
		assertEquals("§bModerator§7 | §bNickMod", mod.getPlayerListName());
		assertEquals(prefix + "§7Du bist bereits §eentnickt§7.", cmd(mod, "/unnick").get(0));
		// NickPlain is not an op, so /nick is refused.
		assertEquals(noPerms, cmd(plain, "/nick").get(0));
	}
}
