/*
 * Locks down the world through Bukkit event handlers: players not in creative mode cannot place or
 * break blocks, and fall damage, creature spawns, bed use, item pickup and drop, and door breaking
 * are cancelled. Combat rules depend on heights read from DeathManager. At or above the protected
 * zone's Y, player hits are blocked. At or below the kill zone's Y, a moving player is killed and
 * sent to the spawn from LocationManager. High projectile hits between players below the protected
 * zone pay the shooter coins through CoinManager.
 */
package de.talvarex.listener;

import de.talvarex.manager.CoinManager;
import de.talvarex.manager.DeathManager;
import de.talvarex.manager.LocationManager;
import de.talvarex.utils.Data;
import de.talvarex.utils.ItemBuilder;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.entity.Projectile;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.CreatureSpawnEvent;
import org.bukkit.event.entity.EntityBreakDoorEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.event.player.PlayerBedEnterEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerPickupItemEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.PlayerInventory;

public class blockListener implements Listener {

	@EventHandler //Block wird gesetzt
	public void onBlockPlace(BlockPlaceEvent e) {
		Player p = e.getPlayer();
		// Only creative mode may edit the world; a placement in any other game mode is cancelled.
		if(p.getGameMode() != GameMode.CREATIVE) {
		e.setCancelled(true);
		}
	}
	
	@EventHandler //Block wird gebrochen
	public void onBlockBreak(BlockBreakEvent e) {
		Player p = e.getPlayer();
		if(p.getGameMode() != GameMode.CREATIVE) {
		e.setCancelled(true);
		}
	}
	
	@EventHandler //Fallschaden wird gecancelt
	public void onFallDamage(EntityDamageEvent e) {
		// The event is not filtered by entity type, so fall damage is removed for every entity,
		// not only players.
		if(e.getCause() == DamageCause.FALL) {
			e.setCancelled(true);
		}
	}
	
	@EventHandler
	public void onMobSpawn(CreatureSpawnEvent e) { //Mob Spawn wird gecancelt
		// Every creature spawn is cancelled, whatever its spawn reason.
		e.setCancelled(true);
	}
	
	@EventHandler
	public void onAreaDamage(EntityDamageByEntityEvent e) {
		// Only player-on-player hits pass; a projectile hit has the projectile as damager and is
		// handled by onHeadShot instead.
		if (!(e.getEntity() instanceof Player) || !(e.getDamager() instanceof Player)) {
			return;
		}
		Player p = (Player) e.getEntity();
		double y = p.getLocation().getY();
		Player damager = (Player) e.getDamager();
		// Any exception inside, for example from the zone lookups, is discarded and leaves the
		// event as it was.
		try {
			if(p.getType() == EntityType.PLAYER) {
				// The victim's feet Y decides. The first test includes equality, so a victim
				// exactly at the zone height counts as protected.
				if (y >= DeathManager.getProtectedZone().getY() && !p.isDead()) {
					e.setCancelled(true);
					damager.sendMessage(Data.prefix + "§cDu hast keine Rechte, um hier Spieler zu töten.");
				} else if (y <= DeathManager.getProtectedZone().getY() && !p.isDead()) {
					// Below the zone the hit is forced through, even if a handler that ran earlier
					// had cancelled it.
					e.setCancelled(false);
				}
			}
			
		} catch (Exception e1) {}
		
	}
	
	@EventHandler
	public void onAreaPVP(PlayerMoveEvent e) {
		Player p = e.getPlayer();
		double y = p.getLocation().getY();
		
		try { 
			// Runs on every movement; the isDead check stops a player who is already dead from
			// being killed again. The order is kill, force the respawn, then teleport, so the
			// player ends at the per-player spawn rather than the default respawn point.
			if (y <= DeathManager.getKillZone().getY() && !p.isDead()) {
				p.setHealth(0);
				p.spigot().respawn();
				Location loc = LocationManager.getSpawn(p);
				p.teleport(loc);
			}
		} catch (Exception e1) {}
	}
	
	@EventHandler
	public void onBedEnter(PlayerBedEnterEvent e) {
		e.setCancelled(true);
	}
	
	@EventHandler
	public void onPickUpItem(PlayerPickupItemEvent e) {
		e.setCancelled(true);
	}
	
	@EventHandler
	public void onDoorBreak(EntityBreakDoorEvent e) {
		e.setCancelled(true);
	}
	
	@EventHandler
	public void onItemDrop(PlayerDropItemEvent e) {
		e.setCancelled(true);
	}
	
	@EventHandler
	public void onInvClick(InventoryClickEvent e) {
		// getInventory returns the clicker's own inventory, not the window that was clicked, so
		// the type tested is that of the player inventory.
		Player p = (Player) e.getWhoClicked();
		Inventory inv = p.getInventory();
		
		try {
			if(inv.getType() == InventoryType.PLAYER || inv.getType() == InventoryType.WORKBENCH) {
				e.setCancelled(true);
			}	
		} catch(Exception e1) {}
		
	}
	
	@EventHandler
	public void onHeadShot(EntityDamageByEntityEvent e) {
		
		CoinManager cm = new CoinManager();
		
		// Only projectile damage goes on; the damager is then used as a Projectile.
		if(e.getCause() != DamageCause.PROJECTILE) {
			return;
		} else {
			Projectile projectile = (Projectile) e.getDamager();
			if (!(projectile.getShooter() instanceof Player)) {
				return;
			}
			Player shooter = (Player) projectile.getShooter();
			double y = shooter.getLocation().getY();
			PlayerInventory inv = shooter.getInventory();
			

			if (shooter instanceof Player) {
				
				try {
				
					Entity damaged = e.getEntity();
					double projectileY = projectile.getLocation().getY();
					double damagedY = damaged.getLocation().getY();
					
					// Four height cases around the protected zone's Y are checked in order, so a
					// value exactly at the zone height falls into the earliest case that matches.
					// Here both players are at or below the zone, so the hit counts as a normal
					// fight.
					if (y <= DeathManager.getProtectedZone().getY() && damagedY <= DeathManager.getProtectedZone().getY()) {
						if (damaged instanceof Player) {
							//Treffer mehr als 1.35 Blöcke über den Füßen zählt als Kopfschuss
							double heightDiff = projectileY - damagedY;
							// Example: a projectile at Y 65.6 hitting a player whose feet are at
							// 64.0 gives 1.6, a headshot worth 5 coins. At 65.2 the difference is
							// 1.2, so the event is left untouched and no coins are paid.
							if (heightDiff > 1.35) {
								e.setCancelled(false);
								shooter.sendMessage(Data.prefix + "§a§lHeadshot! §e+5 Coins");
								cm.addCoins(shooter.getUniqueId().toString(), 5);
							}
						} 
					} else if (y >= DeathManager.getProtectedZone().getY() && damagedY <= DeathManager.getProtectedZone().getY()) {
						shooter.sendMessage(Data.prefix + "§a" +damaged.getName()+ "§7 ist in der §eSicherheitszone§7.");
						inv.addItem(new ItemBuilder(Material.ARROW).amount(1).build());
						e.setCancelled(true);
					} else if (y <= DeathManager.getProtectedZone().getY() && damagedY >= DeathManager.getProtectedZone().getY()) {
						shooter.sendMessage(Data.prefix + "§a" +damaged.getName()+ "§7 ist in der §eSicherheitszone§7.");
						e.setCancelled(true);
					} else if (y >= DeathManager.getProtectedZone().getY() && damagedY >= DeathManager.getProtectedZone().getY()) {
						shooter.sendMessage(Data.prefix + "§a" +damaged.getName()+ "§7 ist in der §eSicherheitszone§7.");
						inv.addItem(new ItemBuilder(Material.ARROW).amount(1).build());
						e.setCancelled(true);
					}
				
				} catch (Exception e1 ) {}
			}
		}
		
	}
	
}
