// Stand-in for the Bukkit API (not the real server): a click on a raw slot of the window a player has open
// (the top inventory's slots first, then the player's own).
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;

public class InventoryClickEvent extends Event implements Cancellable {

	private final InventoryView view;
	private final int rawSlot;

	public InventoryClickEvent(InventoryView view, int rawSlot) {
		this.view = view;
		this.rawSlot = rawSlot;
	}

	public Player getWhoClicked() {
		return view.getPlayer();
	}

	public InventoryView getView() {
		return view;
	}

	/** The top inventory of the window. */
	public Inventory getInventory() {
		return view.getTopInventory();
	}

	public Inventory getClickedInventory() {
		return rawSlot < view.getTopInventory().getSize() ? view.getTopInventory() : view.getBottomInventory();
	}

	public int getRawSlot() {
		return rawSlot;
	}

	public int getSlot() {
		int top = view.getTopInventory().getSize();
		return rawSlot < top ? rawSlot : rawSlot - top;
	}

	public ItemStack getCurrentItem() {
		return getClickedInventory().getItem(getSlot());
	}
}
