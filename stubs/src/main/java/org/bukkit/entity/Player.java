// Stand-in for the Minecraft server API, written from the calls of the SuperJump plug-in (see README).
package org.bukkit.entity;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.OfflinePlayer;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.scoreboard.Scoreboard;

/** An online player; the server keeps one object per name while that player is online. */
public class Player implements CommandSender, OfflinePlayer {
	private final String name;
	private final boolean playedBefore;
	private final PlayerInventory inventory = new PlayerInventory();
	private Location location;
	private GameMode gameMode = GameMode.SURVIVAL;
	private double health = 20;
	private int foodLevel = 20, level;
	private Scoreboard scoreboard;

	public Player(String name, boolean playedBefore, Location location) {
		this.name = name; this.playedBefore = playedBefore; this.location = location;
	}
	@Override
	public String getName() { return name; }
	public boolean hasPlayedBefore() { return playedBefore; }
	public Location getLocation() { return location.clone(); }
	public World getWorld() { return location.getWorld(); }
	public void teleport(Location to) {
		if (to.getWorld() == null) throw new IllegalArgumentException("location has no world");
		location = to.clone();
	}
	@Override
	public void sendMessage(String message) { Server.print(name, message); }
	/** An op has every permission. */
	public boolean hasPermission(String permission) { return Bukkit.getServer().ops.contains(name); }
	/**
	 * Any value is kept; Bukkit throws for health below 0 or above the maximum.
	 */
	public void setHealth(double health) { this.health = health; }
	public void setFoodLevel(int foodLevel) { this.foodLevel = foodLevel; }
	public void setLevel(int level) { this.level = level; }
	public void setGameMode(GameMode gameMode) { this.gameMode = gameMode; }
	public void setScoreboard(Scoreboard scoreboard) { this.scoreboard = scoreboard; }
	public PlayerInventory getInventory() { return inventory; }
	/** No inventory window is ever open on the stand-in. */
	public void closeInventory() {}
	public void updateInventory() {}
	@Override
	public String toString() {
		return name + " at " + location + ", " + gameMode + ", level " + level + ", health " + health + ", food " + foodLevel
				+ ", sidebar " + (scoreboard == null ? "none" : scoreboard);
	}
}
