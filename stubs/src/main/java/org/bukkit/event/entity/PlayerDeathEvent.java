// Stand-in for the Bukkit API (not the real server).
package org.bukkit.event.entity;

import java.util.List;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class PlayerDeathEvent extends EntityEvent {

	private final List<ItemStack> drops;
	private int droppedExp;
	private String deathMessage;

	public PlayerDeathEvent(Player player, List<ItemStack> drops, int droppedExp, String deathMessage) {
		super(player);
		this.drops = drops;
		this.droppedExp = droppedExp;
		this.deathMessage = deathMessage;
	}

	@Override
	public Player getEntity() {
		return (Player) entity;
	}

	public List<ItemStack> getDrops() {
		return drops;
	}

	/**
	 * Bukkit also has getDroppedExp; this stub has no getter.
	 */
	public void setDroppedExp(int exp) {
		droppedExp = exp;
	}

	public String getDeathMessage() {
		return deathMessage;
	}

	public void setDeathMessage(String deathMessage) {
		this.deathMessage = deathMessage;
	}
}
