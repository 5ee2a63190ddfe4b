// Stand-in for the Bukkit API (not the real server): name, lore, enchantments and the unbreakable flag of an item.
package org.bukkit.inventory.meta;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.bukkit.enchantments.Enchantment;

public class ItemMeta implements Cloneable {

	private String displayName;
	private List<String> lore;
	private LinkedHashMap<Enchantment, Integer> enchants = new LinkedHashMap<>();
	private boolean unbreakable;

	public String getDisplayName() {
		return displayName;
	}

	public void setDisplayName(String name) {
		displayName = name;
	}

	public List<String> getLore() {
		return lore == null ? null : new ArrayList<>(lore);
	}

	public void setLore(List<String> lore) {
		this.lore = lore == null ? null : new ArrayList<>(lore);
	}

	/** With ignoreLevelRestriction, any level is kept. */
	public boolean addEnchant(Enchantment enchantment, int level, boolean ignoreLevelRestriction) {
		// The ignoreLevelRestriction flag is not read, so out-of-range levels are always stored,
		// which Bukkit refuses when it is false; a new level for an existing enchantment returns
		// false here, unlike Bukkit.
		return enchants.put(enchantment, level) == null;
	}

	public Spigot spigot() {
		return new Spigot();
	}

	public class Spigot {

		public void setUnbreakable(boolean value) {
			unbreakable = value;
		}

		public boolean isUnbreakable() {
			return unbreakable;
		}
	}

	@SuppressWarnings("unchecked")
	@Override
	public ItemMeta clone() {
		try {
			ItemMeta copy = (ItemMeta) super.clone();
			copy.enchants = (LinkedHashMap<Enchantment, Integer>) enchants.clone();
			return copy;
		} catch (CloneNotSupportedException e) {
			throw new IllegalStateException(e);
		}
	}

	@Override
	public String toString() {
		return "'" + displayName + "'" + (lore != null ? " lore" + lore : "") + (enchants.isEmpty() ? "" : " " + enchants) + (unbreakable ? " unbreakable" : "");
	}
}
