// Stand-in for the Minecraft server API, written from the calls of the SuperJump plug-in (see README).
package org.bukkit;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.block.Block;

/** A world of blocks; every block that was not set is air. */
public class World {
	private final String name;
	private final Map<String, Material> blocks = new HashMap<>();

	public World(String name) { this.name = name; }
	public String getName() { return name; }
	public Block getBlockAt(int x, int y, int z) { return new Block(blocks.getOrDefault(x + " " + y + " " + z, Material.AIR)); }
	public void setBlock(int x, int y, int z, Material type) { blocks.put(x + " " + y + " " + z, type); }
}
