// Stand-in for the Minecraft server API, written from the calls of the SuperJump plug-in (see README).
package org.bukkit.command;

public class Command {
	private final String name;

	public Command(String name) { this.name = name; }
	public String getName() { return name; }
}
