// Stand-in for the Minecraft server API, written from the calls of the SuperJump plug-in (see README).
package org.bukkit.scoreboard;

public class Score {
	private int score;

	public void setScore(int score) { this.score = score; }
	@Override
	public String toString() { return String.valueOf(score); }
}
