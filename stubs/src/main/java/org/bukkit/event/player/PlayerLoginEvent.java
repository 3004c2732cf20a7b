// Stand-in for the Minecraft server API, written from the calls of the SuperJump plug-in (see README).
package org.bukkit.event.player;

import org.bukkit.entity.Player;

/** Fired before the player is online; the server lets in only a login whose result stays ALLOWED. */
public class PlayerLoginEvent extends PlayerEvent {
	public enum Result { ALLOWED, KICK_OTHER }

	private Result result = Result.ALLOWED;
	private String kickMessage;

	public PlayerLoginEvent(Player player) { super(player); }
	public Result getResult() { return result; }
	public String getKickMessage() { return kickMessage; }
	public void disallow(Result result, String message) { this.result = result; this.kickMessage = message; }
}
