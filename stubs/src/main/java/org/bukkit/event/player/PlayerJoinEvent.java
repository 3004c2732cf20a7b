// Stand-in for the Minecraft server API, written from the calls of the SuperJump plug-in (see README).
package org.bukkit.event.player;

import org.bukkit.entity.Player;

/** The message is broadcast once the handlers ran; null sends none. */
public class PlayerJoinEvent extends PlayerEvent {
	private String message;

	public PlayerJoinEvent(Player player, String message) { super(player); this.message = message; }
	public void setJoinMessage(String message) { this.message = message; }
	public String getJoinMessage() { return message; }
}
