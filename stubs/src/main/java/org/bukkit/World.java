// Stand-in for the Bukkit API (not the real server): a world is a name, a spawn point and its entities.
package org.bukkit;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.Entity;

public class World {

	private final String name;
	final List<Entity> entities = new ArrayList<>();

	public World(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public Location getSpawnLocation() {
		return new Location(this, 0.5, 64, 0.5);
	}

	/** A copy, as on a server, so entities can be removed while it is walked. */
	public List<Entity> getEntities() {
		return new ArrayList<>(entities);
	}

	public void addEntity(Entity entity) {
		entities.add(entity);
	}

	public void removeEntity(Entity entity) {
		entities.remove(entity);
	}
}
