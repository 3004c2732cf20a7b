// Stand-in for the Minecraft server API, written from the calls of the SuperJump plug-in (see README).
package org.bukkit.event.block;

import org.bukkit.event.Event;

public class BlockBreakEvent extends Event {
}
