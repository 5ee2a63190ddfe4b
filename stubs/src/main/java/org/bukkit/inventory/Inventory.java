// Stand-in for the Bukkit API (not the real server): slots of item stacks with a title.
package org.bukkit.inventory;

import java.util.HashMap;

import org.bukkit.event.inventory.InventoryType;

public class Inventory {

	protected final ItemStack[] items;
	private final InventoryType type;
	private final String title;

	public Inventory(InventoryType type, int size, String title) {
		this.type = type;
		this.items = new ItemStack[size];
		this.title = title;
	}

	public InventoryType getType() {
		return type;
	}

	public String getTitle() {
		return title;
	}

	public int getSize() {
		return items.length;
	}

	public ItemStack getItem(int slot) {
		return items[slot];
	}

	public void setItem(int slot, ItemStack item) {
		items[slot] = item;
	}

	/** The stacks themselves, null for an empty slot. */
	public ItemStack[] getContents() {
		return items.clone();
	}

	public void clear() {
		java.util.Arrays.fill(items, null);
	}

	/** Each item joins a similar stack, or else takes the first empty slot; what finds no room is handed back. */
	public HashMap<Integer, ItemStack> addItem(ItemStack... add) {
		HashMap<Integer, ItemStack> left = new HashMap<>();
		for (int i = 0; i < add.length; i++) {
			int empty = -1;
			boolean placed = false;
			for (int slot = 0; slot < items.length && !placed; slot++) {
				if (items[slot] != null && items[slot].isSimilar(add[i])) {
					items[slot].setAmount(items[slot].getAmount() + add[i].getAmount());
					placed = true;
				} else if (items[slot] == null && empty < 0) {
					empty = slot;
				}
			}
			if (!placed && empty >= 0) {
				items[empty] = add[i];
			} else if (!placed) {
				left.put(i, add[i]);
			}
		}
		return left;
	}

	/** The title and each filled slot, for the console. */
	@Override
	public String toString() {
		StringBuilder s = new StringBuilder("'" + title + "'");
		for (int slot = 0; slot < items.length; slot++) {
			if (items[slot] != null) {
				s.append("\n    slot ").append(slot).append(": ").append(items[slot]);
			}
		}
		return s.toString();
	}
}
