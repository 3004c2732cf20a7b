// Stand-in for the Minecraft server API, written from the calls of the SuperJump plug-in (see README).
package org.bukkit.block;

import org.bukkit.Material;

public class Block {
	private final Material type;

	public Block(Material type) { this.type = type; }
	public Material getType() { return type; }
}
