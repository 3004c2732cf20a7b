// Stand-in for the Minecraft server API, written from the calls of the SuperJump plug-in (see README).
package org.bukkit.event.block;

import org.bukkit.event.Event;

/** A place is refused when cancelled or when building is not allowed. */
public class BlockPlaceEvent extends Event {
	private boolean build = true;

	public void setBuild(boolean build) { this.build = build; }
	@Override
	public boolean isCancelled() { return super.isCancelled() || !build; }
}
