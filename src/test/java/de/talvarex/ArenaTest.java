/*
 * Checks the arena rules against one shared layout. setZones runs once before all tests and places
 * the spawn and the zone heights, and every test reuses those files and heights. The tests cover
 * the stored positions and command replies, and the protections that cancel building, damage, mobs
 * and item moves. They also cover melee and arrows around the protected zone, and the kill zone's
 * respawn.
 */
package de.talvarex;

import static de.talvarex.utils.Data.noPerms;
import static de.talvarex.utils.Data.prefix;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.junit.BeforeClass;
import org.junit.Test;

public class ArenaTest extends PluginTest {

	private static Player admin;

	/**
	 * x and z stay at 5, so only the height decides which zone a player is in.
	 */
	private static Location at(double y) {
		return new Location(server.getWorld(), 5, y, 5);
	}

	/** Spawn at y 64, the protected zone from y 100 up, the kill zone at y 20 and below. */
	@BeforeClass
	public static void setZones() {
		admin = join("ZoneAdmin", true);
		// The odd z and the yaw of 90 let knockpvpSetKeepsSpawnAndZones check that the stored
		// spawn is the exact position, not just its height.
		server.move(admin, new Location(server.getWorld(), 3.5, 64, -2.5, 90, 10));
		cmd(admin, "/knockpvp set spawn");
		server.move(admin, at(100));
		cmd(admin, "/knockpvp set protectedzone");
		server.move(admin, at(20));
		cmd(admin, "/knockpvp set killzone");
	}

	/**
	 * Adds up the amounts of all arrow stacks, skipping empty slots, which come back as null.
	 */
	private static int arrows(Player p) {
		int count = 0;
		for (ItemStack item : p.getInventory().getContents()) {
			count += item != null && item.getType() == Material.ARROW ? item.getAmount() : 0;
		}
		return count;
	}

	@Test
	public void knockpvpSetKeepsSpawnAndZones() {
		YamlConfiguration spawn = file("spawn.yml");
		assertEquals(-2.5, spawn.getDouble("Spawn.Z"), 0);
		assertEquals(90, spawn.getDouble("Spawn.Yaw"), 0);
		YamlConfiguration zones = file("locations.yml");
		assertEquals(100, zones.getDouble("ProtectedZone.Y"), 0);
		assertEquals(20, zones.getDouble("KillZone.Y"), 0);
		assertEquals("world", zones.getString("KillZone.World"));
		assertEquals(prefix + "§7Du hast die Kampfzone §egesetzt§7.", cmd(admin, "/knockpvp set killzone").get(0));
		assertEquals(prefix + "§7/knockpvp set protectedzone", cmd(admin, "/knockpvp set").get(1));
		assertEquals(prefix + "§7/knockpvp set spawn", cmd(admin, "/knockpvp").get(1));
		// The guest is refused, and the next line checks that the spawn is still at y 64.
		assertEquals(noPerms, cmd(join("ZoneGuest", false), "/knockpvp set spawn").get(0));
		assertEquals(64, file("spawn.yml").getDouble("Spawn.Y"), 0);
	}

	@Test
	public void theWorldStaysAsItIs() {
		Player builder = join("Builder", false);
		Player guest = join("Guest", false);
		builder.setGameMode(GameMode.CREATIVE);
		// Only the creative player may place and break; the guest in survival has both cancelled.
		assertFalse(server.placeBlock(builder).isCancelled() || server.breakBlock(builder).isCancelled());
		assertTrue(server.placeBlock(guest).isCancelled() && server.breakBlock(guest).isCancelled());
		assertTrue(server.fall(guest, 5).isCancelled());
		assertEquals(20, guest.getHealth(), 0);
		assertTrue(server.spawn(EntityType.ZOMBIE, at(64)).isCancelled() && server.spawn(EntityType.COW, at(64)).isCancelled());
		assertTrue(server.enterBed(guest).isCancelled() && server.breakDoor().isCancelled());
		assertTrue(server.pickUp(guest, Material.STONE).isCancelled() && server.drop(guest, 0).isCancelled());
		assertEquals(Material.STONE_SWORD, guest.getInventory().getItem(0).getType());
		assertTrue(server.click(guest, 0).isCancelled() && server.click(builder, 8).isCancelled());
	}

	@Test
	public void meleeIsBlockedInTheProtectedZone() {
		Player attacker = join("Attacker", false);
		Player target = join("Target", false);
		server.move(attacker, at(110));
		server.move(target, at(100));
		// The target at exactly y 100, the zone's height, counts as protected. One block lower the
		// hit lands, and 4 damage takes health from 20 to 16.
		assertTrue(server.hit(attacker, target, 4).isCancelled());
		assertTrue(attacker.received.contains(prefix + "§cDu hast keine Rechte, um hier Spieler zu töten."));
		server.move(target, at(99));
		assertFalse(server.hit(attacker, target, 4).isCancelled());
		assertEquals(16, target.getHealth(), 0);
	}

	@Test
	public void fallingBelowTheKillZoneKillsAndRespawnsAtSpawn() {
		Player faller = join("Faller", false);
		server.move(faller, at(21));
		assertEquals(21, faller.getLocation().getY(), 0);
		// y 20, the kill-zone height itself, already kills. The player ends alive at the spawn's y
		// 64 and z -2.5, with one death in stats.yml.
		server.move(faller, at(20));
		assertFalse(faller.isDead());
		assertEquals(64, faller.getLocation().getY(), 0);
		assertEquals(-2.5, faller.getLocation().getZ(), 0);
		assertEquals(1, file("stats.yml").getInt("Stats." + faller.getUniqueId() + ".Tode"));
	}

	@Test
	public void arrowsPayHeadshotsBelowTheZoneAndAreRefusedIntoIt() {
		Player archer = join("Archer", false);
		Player mark = join("Mark", false);
		server.move(archer, at(90));
		server.move(mark, at(90));
		// Coins trace: 5 after this shot, still 5 after the 1.3 shot, and 10 at the end. The only
		// shot in between that is not refused is the one fired from y 100.
		assertFalse(server.shoot(archer, mark, 1.5, 2).isCancelled());
		assertTrue(archer.received.contains(prefix + "§a§lHeadshot! §e+5 Coins"));
		assertFalse(server.shoot(archer, mark, 1.3, 2).isCancelled());
		assertEquals(5, coins(archer));
		server.move(archer, at(100));
		assertFalse(server.shoot(archer, mark, 1.5, 2).isCancelled());
		// Cleared so that the refusal message is index 0.
		archer.received.clear();
		server.move(archer, at(110));
		assertTrue(server.shoot(archer, mark, 1.5, 2).isCancelled());
		assertEquals(prefix + "§aMark§7 ist in der §eSicherheitszone§7.", archer.received.get(0));
		assertEquals(2, arrows(archer));
		server.move(archer, at(90));
		server.move(mark, at(105));
		assertTrue(server.shoot(archer, mark, 1.5, 2).isCancelled());
		assertEquals(2, arrows(archer));
		server.move(archer, at(101));
		assertTrue(server.shoot(archer, mark, 1.5, 2).isCancelled());
		// This refusal, fired from y 101, leaves one arrow more than the count of 2 after the
		// refusal where only the mark was inside the zone.
		assertEquals(3, arrows(archer));
		assertEquals(10, coins(archer));
	}
}
