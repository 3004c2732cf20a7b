// Stand-in for the Minecraft server API, written from the calls of the SuperJump plug-in (see README).
package org.bukkit.scoreboard;

public enum DisplaySlot {
	/**
	 * Only SIDEBAR exists here; Bukkit also has BELOW_NAME and PLAYER_LIST.
	 */
	SIDEBAR
}
