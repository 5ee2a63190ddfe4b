// Stand-in for the Bukkit API (not the real server): an entity with health that remembers the last player who hit it.
package org.bukkit.entity;

import org.bukkit.Location;

public class LivingEntity extends Entity {

	protected double health = 20;
	protected Player killer;

	public LivingEntity(EntityType type, Location location) {
		super(type, location);
	}

	public double getHealth() {
		return health;
	}

	/** Health of 0 kills a living entity. */
	public void setHealth(double health) {
		this.health = health;
		if (health <= 0 && !dead) {
			die();
		}
	}

	protected void die() {
		remove();
	}

	/** The last player who hurt it, or null. */
	public Player getKiller() {
		return killer;
	}

	/** Stand-in helper: damage that got through its event, from a player or from nowhere. */
	public void damage(double amount, Player source) {
		if (source != null) {
			killer = source;
		}
		setHealth(Math.max(0, health - amount));
	}
}
