// Stand-in for the Minecraft server API, written from the calls of the SuperJump plug-in (see README).
package org.bukkit.scoreboard;

import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.OfflinePlayer;

/** A titled list of entries, each with a score. */
public class Objective {
	private final Map<String, Score> scores = new LinkedHashMap<>();
	private String displayName;
	private DisplaySlot slot;

	public void setDisplayName(String displayName) { this.displayName = displayName; }
	/**
	 * Unlike Bukkit, another objective in the same slot keeps it too.
	 */
	public void setDisplaySlot(DisplaySlot slot) { this.slot = slot; }
	public DisplaySlot getDisplaySlot() { return slot; }
	public Score getScore(OfflinePlayer entry) { return scores.computeIfAbsent(entry.getName(), name -> new Score()); }
	@Override
	public String toString() { return displayName + " " + scores; }
}
