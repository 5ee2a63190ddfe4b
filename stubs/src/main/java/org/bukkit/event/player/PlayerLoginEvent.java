// Stand-in for the Bukkit API (not the real server): the server sets the result before the event; the kick message
// is what a refused player is shown.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerLoginEvent extends PlayerEvent {

	public enum Result {
		ALLOWED, KICK_BANNED
	}

	private Result result;
	private String kickMessage;

	public PlayerLoginEvent(Player player, Result result, String kickMessage) {
		super(player);
		this.result = result;
		this.kickMessage = kickMessage;
	}

	public Result getResult() {
		return result;
	}

	public String getKickMessage() {
		return kickMessage;
	}

	public void setKickMessage(String kickMessage) {
		this.kickMessage = kickMessage;
	}
}
