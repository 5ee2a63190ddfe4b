// Stand-in for the Bukkit API (not the real server): the window a player looks at.
package org.bukkit.inventory;

import org.bukkit.entity.Player;

public class InventoryView {

	private final Inventory top, bottom;
	private final Player player;

	public InventoryView(Inventory top, Inventory bottom, Player player) {
		this.top = top;
		this.bottom = bottom;
		this.player = player;
	}

	public Inventory getTopInventory() {
		return top;
	}

	public Inventory getBottomInventory() {
		return bottom;
	}

	public Player getPlayer() {
		return player;
	}
}
