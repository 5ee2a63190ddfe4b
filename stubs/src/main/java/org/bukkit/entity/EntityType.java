// Stand-in for the Bukkit API (not the real server): each type with the kind of entity the server makes of it
// (a animal, m monster, o other, p player, i dropped item, r projectile).
package org.bukkit.entity;

public enum EntityType {
	PLAYER('p'), DROPPED_ITEM('i'), ARROW('r'), COW('a'), PIG('a'), SHEEP('a'), ZOMBIE('m'), SKELETON('m'),
	CREEPER('m'), VILLAGER('o'), ARMOR_STAND('o');

	public final char kind;

	EntityType(char kind) {
		this.kind = kind;
	}
}
