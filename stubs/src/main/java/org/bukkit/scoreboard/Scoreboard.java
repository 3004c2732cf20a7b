// Stand-in for the Minecraft server API, written from the calls of the SuperJump plug-in (see README).
package org.bukkit.scoreboard;

import java.util.ArrayList;
import java.util.List;

public class Scoreboard {
	private final List<Objective> objectives = new ArrayList<>();

	/**
	 * A repeated name is accepted here, where Bukkit throws IllegalArgumentException.
	 */
	public Objective registerNewObjective(String name, String criteria) {
		Objective objective = new Objective();
		objectives.add(objective);
		return objective;
	}

	/** The sidebar as a player sees it. */
	@Override
	public String toString() {
		for (Objective objective : objectives)
			if (objective.getDisplaySlot() == DisplaySlot.SIDEBAR) return objective.toString();
		return "none";
	}
}
