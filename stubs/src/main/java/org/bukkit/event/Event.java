// Stand-in for the Minecraft server API, written from the calls of the SuperJump plug-in (see README).
package org.bukkit.event;

/** Something that happened on the server; the server reads the cancelled flag of a player's action. */
public abstract class Event {
	/**
	 * Bukkit keeps this flag in Cancellable, not in Event.
	 */
	private boolean cancelled;

	public boolean isCancelled() { return cancelled; }
	public void setCancelled(boolean cancelled) { this.cancelled = cancelled; }
}
