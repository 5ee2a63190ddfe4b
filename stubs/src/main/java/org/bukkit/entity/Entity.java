// Stand-in for the Bukkit API (not the real server): an entity with a type, a place and a name.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.World;

public class Entity {

	private final EntityType type;
	protected Location location;
	protected boolean dead;
	private String customName;
	private boolean customNameVisible;

	public Entity(EntityType type, Location location) {
		this.type = type;
		this.location = location;
	}

	public EntityType getType() {
		return type;
	}

	public Location getLocation() {
		return location;
	}

	public World getWorld() {
		return location.getWorld();
	}

	/**
	 * Always moves the entity and returns true, with no teleport event, unlike Bukkit, where a
	 * teleport can fail and return false.
	 */
	public boolean teleport(Location location) {
		this.location = location;
		return true;
	}

	public String getName() {
		return customName != null ? customName : type.name();
	}

	public String getCustomName() {
		return customName;
	}

	public void setCustomName(String name) {
		customName = name;
	}

	public void setCustomNameVisible(boolean visible) {
		customNameVisible = visible;
	}

	public boolean isDead() {
		return dead;
	}

	public void remove() {
		dead = true;
		getWorld().removeEntity(this);
	}

	@Override
	public String toString() {
		return getClass().getSimpleName() + " " + type + " '" + getName() + "' at " + location;
	}
}
