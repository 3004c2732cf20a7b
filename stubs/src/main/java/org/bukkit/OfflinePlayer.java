// Stand-in for the Minecraft server API, written from the calls of the SuperJump plug-in (see README).
package org.bukkit;

/** A player known by name, online or not. */
public interface OfflinePlayer {
	String getName();
}
