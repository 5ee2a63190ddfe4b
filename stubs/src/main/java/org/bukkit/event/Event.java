// Stand-in for the Bukkit API (not the real server): the base of all events; the cancel flag serves the Cancellable ones.
package org.bukkit.event;

public abstract class Event {

	private boolean cancelled;

	public boolean isCancelled() {
		return cancelled;
	}

	public void setCancelled(boolean cancel) {
		cancelled = cancel;
	}
}
