// Stand-in for the Bukkit API (not the real server): 36 slots and four armour slots; clear() empties both.
package org.bukkit.inventory;

import java.util.Arrays;

import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryType;

public class PlayerInventory extends Inventory {

	/** Boots, leggings, chestplate, helmet, as getArmorContents() gives them. */
	private final ItemStack[] armor = new ItemStack[4];
	private final Player holder;

	public PlayerInventory(Player holder) {
		super(InventoryType.PLAYER, 36, "container.inventory");
		this.holder = holder;
	}

	public Player getHolder() {
		return holder;
	}

	public ItemStack[] getArmorContents() {
		return armor.clone();
	}

	public void setBoots(ItemStack item) {
		armor[0] = item;
	}

	public void setLeggings(ItemStack item) {
		armor[1] = item;
	}

	public void setChestplate(ItemStack item) {
		armor[2] = item;
	}

	public void setHelmet(ItemStack item) {
		armor[3] = item;
	}

	@Override
	public void clear() {
		super.clear();
		Arrays.fill(armor, null);
	}
}
