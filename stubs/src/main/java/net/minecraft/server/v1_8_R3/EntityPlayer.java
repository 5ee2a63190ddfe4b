// Stand-in for the Minecraft server's player (not the real one): a console player has no network delay.
package net.minecraft.server.v1_8_R3;

public class EntityPlayer {

	public int ping;
}
