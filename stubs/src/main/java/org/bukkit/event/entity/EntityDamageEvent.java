// Stand-in for the Bukkit API (not the real server).
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;
import org.bukkit.event.Cancellable;

public class EntityDamageEvent extends EntityEvent implements Cancellable {

	public enum DamageCause {
		ENTITY_ATTACK, FALL, PROJECTILE
	}

	private final DamageCause cause;
	private double damage;

	public EntityDamageEvent(Entity entity, DamageCause cause, double damage) {
		super(entity);
		this.cause = cause;
		this.damage = damage;
	}

	public DamageCause getCause() {
		return cause;
	}

	/**
	 * Bukkit also offers setDamage; this stub has no setter.
	 */
	public double getDamage() {
		return damage;
	}
}
