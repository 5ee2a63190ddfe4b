// Stand-in for CraftBukkit (not the real server): the server's players, with the handle that carries the ping.
package org.bukkit.craftbukkit.v1_8_R3.entity;

import org.bukkit.Location;
import org.bukkit.entity.Player;

import net.minecraft.server.v1_8_R3.EntityPlayer;

public class CraftPlayer extends Player {

	private final EntityPlayer handle = new EntityPlayer();

	public CraftPlayer(String name, Location location, boolean playedBefore, long ticks) {
		super(name, location, playedBefore, ticks);
	}

	public EntityPlayer getHandle() {
		return handle;
	}
}
