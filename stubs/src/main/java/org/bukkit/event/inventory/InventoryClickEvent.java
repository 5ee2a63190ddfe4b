// Stand-in for the Bukkit API (not the real server): a click on a raw slot of the window a player has open
// (the top inventory's slots first, then the player's own).
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;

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

	/** The top inventory of the window. */
	public Inventory getInventory() {
		return view.getTopInventory();
	}

	public int getRawSlot() {
		return rawSlot;
	}
}
