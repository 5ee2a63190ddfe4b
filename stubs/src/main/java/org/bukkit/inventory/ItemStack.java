// Stand-in for the Bukkit API (not the real server): getItemMeta() hands out a copy that only setItemMeta writes back.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.LeatherArmorMeta;

public class ItemStack {

	private final Material type;
	private int amount;
	private short durability;
	private ItemMeta meta;

	public ItemStack(Material type) {
		this(type, 1);
	}

	public ItemStack(Material type, int amount) {
		this.type = type;
		this.amount = amount;
	}

	public Material getType() {
		return type;
	}

	public int getAmount() {
		return amount;
	}

	public void setAmount(int amount) {
		this.amount = amount;
	}

	public short getDurability() {
		return durability;
	}

	public void setDurability(short durability) {
		this.durability = durability;
	}

	public ItemMeta getItemMeta() {
		if (type == Material.AIR) {
			return null;
		}
		if (meta == null) {
			return type.name().startsWith("LEATHER_") ? new LeatherArmorMeta() : new ItemMeta();
		}
		return meta.clone();
	}

	/**
	 * Always returns true and accepts any meta class, whereas Bukkit returns false when the meta
	 * does not suit the item's material.
	 */
	public boolean setItemMeta(ItemMeta meta) {
		this.meta = meta == null ? null : meta.clone();
		return true;
	}

	public boolean isSimilar(ItemStack other) {
		return other != null && other.type == type && other.durability == durability && String.valueOf(other.meta).equals(String.valueOf(meta));
	}

	@Override
	public String toString() {
		return amount + "x " + type + (durability != 0 ? ":" + durability : "") + (meta != null ? " " + meta : "");
	}
}
