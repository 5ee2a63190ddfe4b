// Stand-in for the Bukkit API (not the real server): the enchantments the plug-in names.
package org.bukkit.enchantments;

public enum Enchantment {
	ARROW_DAMAGE, ARROW_INFINITE, ARROW_KNOCKBACK, DAMAGE_ALL, FIRE_ASPECT, KNOCKBACK, PROTECTION_ENVIRONMENTAL,
	PROTECTION_EXPLOSIONS, PROTECTION_FALL, PROTECTION_FIRE, PROTECTION_PROJECTILE, THORNS
}
