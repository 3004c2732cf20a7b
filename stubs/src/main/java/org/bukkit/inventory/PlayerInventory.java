// Stand-in for the Minecraft server API, written from the calls of the SuperJump plug-in (see README).
package org.bukkit.inventory;

/** A player's inventory; the stand-in's players carry no items, so there is nothing to clear or set. */
public class PlayerInventory {
	public void clear() {}
	public void setArmorContents(ItemStack[] items) {}
}
