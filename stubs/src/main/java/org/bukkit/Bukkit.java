// Stand-in for the Minecraft server API, written from the calls of the SuperJump plug-in (see README).
package org.bukkit;

import java.util.Collection;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scoreboard.ScoreboardManager;

/** Static access to the running server. */
public final class Bukkit {
	private static Server server;

	/**
	 * Replaces any earlier server, unlike Bukkit, which throws once a server is set; each test
	 * builds a new Server.
	 */
	public static void setServer(Server server) { Bukkit.server = server; }
	public static Server getServer() { return server; }
	public static World getWorld(String name) { return server.getWorld(name); }
	public static Collection<Player> getOnlinePlayers() { return server.getOnlinePlayers(); }
	public static void broadcastMessage(String message) { server.broadcastMessage(message); }
	public static BukkitScheduler getScheduler() { return server.getScheduler(); }
	public static CommandSender getConsoleSender() { return server.getConsoleSender(); }
	public static boolean dispatchCommand(CommandSender sender, String line) { return server.dispatchCommand(sender, line); }
	public static ScoreboardManager getScoreboardManager() { return server.getScoreboardManager(); }
	public static OfflinePlayer getOfflinePlayer(String name) { return () -> name; }
}
