// Stand-in for the Minecraft server API, written from the calls of the SuperJump plug-in (see README).
package org.bukkit.event.server;

import org.bukkit.event.Event;

/** Asks for the text that the server list shows. */
public class ServerListPingEvent extends Event {
	private String motd;

	public ServerListPingEvent(String motd) { this.motd = motd; }
	public void setMotd(String motd) { this.motd = motd; }
	public String getMotd() { return motd; }
}
