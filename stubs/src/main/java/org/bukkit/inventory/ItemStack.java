// Stand-in for the Minecraft server API, written from the calls of the SuperJump plug-in (see README).
package org.bukkit.inventory;

/** An item; the stand-in's players carry none. */
public class ItemStack {
}
