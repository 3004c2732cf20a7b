// Stand-in for the Minecraft server that loads the SuperJump plug-in: a plain host with one world, driven from its console (see README).
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.FoodLevelChangeEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerLoginEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerPickupItemEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.server.ServerListPingEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scoreboard.ScoreboardManager;

/**
 * A class here, whereas Bukkit's Server is an interface. It also exposes ops and commands as
 * public fields, which Player and the plug-in read directly.
 */
public class Server {
	public final Set<String> ops = new HashSet<>();
	public final Map<String, PluginCommand> commands = new HashMap<>();
	private final World world = new World("world");
	private final Map<String, Player> players = new LinkedHashMap<>();
	private final Set<String> seen = new HashSet<>();
	private final PluginManager pluginManager = new PluginManager();
	private final BukkitScheduler scheduler = new BukkitScheduler();
	private final ScoreboardManager scoreboardManager = new ScoreboardManager();
	private final CommandSender console = message -> print("Console", message);
	private boolean running = true;

	public Server() { Bukkit.setServer(this); }

	/** Enables each jar in plugins/, then reads console lines until the server stops. */
	public static void main(String[] args) throws Exception {
		System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8"));
		Server server = new Server();
		File[] jars = new File("plugins").listFiles((folder, name) -> name.endsWith(".jar"));
		for (File jar : jars == null ? new File[0] : jars)
			JavaPlugin.enable(new URLClassLoader(new URL[] {jar.toURI().toURL()}, Server.class.getClassLoader()));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
		for (String line; server.running && (line = in.readLine()) != null; ) server.handle(line);
	}

	/** Every message is printed as one line naming its receiver, without colour codes. */
	public static void print(String receiver, String message) {
		System.out.println("[" + receiver + "] " + message.replaceAll("§.", ""));
	}

	/** One console line; a line that fails is printed and the server goes on. */
	public void handle(String line) {
		String[] word = line.trim().split(" +");
		Player player = players.get(word[0]);
		try {
			if (player != null && word.length > 1 && word[1].startsWith("/")) dispatchCommand(player, line.substring(line.indexOf('/') + 1));
			else if (player != null && word.length == 2) act(player, word[1]);
			else if (word[0].equals("join")) join(word[1]);
			else if (word[0].equals("quit")) quit(players.get(word[1]));
			else if (word[0].equals("op")) ops.add(word[1]);
			else if (word[0].equals("move")) move(players.get(word[1]), new Location(world, Double.parseDouble(word[2]), Double.parseDouble(word[3]), Double.parseDouble(word[4])));
			else if (word[0].equals("setblock")) world.setBlock(Integer.parseInt(word[1]), Integer.parseInt(word[2]), Integer.parseInt(word[3]), Material.valueOf(word[4].toUpperCase()));
			else if (word[0].equals("ping")) ping();
			else if (word[0].equals("tick")) for (int i = Integer.parseInt(word[1]); i > 0 && running; i--) scheduler.tick();
			else if (word[0].equals("look")) print("Look", players.get(word[1]).toString());
			else dispatchCommand(console, line.trim());
		} catch (RuntimeException e) {
			e.printStackTrace();
		}
	}

	private void join(String name) {
		// hasPlayedBefore only remembers names that joined since this Server was built, not saved
		// player data as on a real server.
		Player player = new Player(name, seen.contains(name), new Location(world, 0, 64, 0));
		PlayerLoginEvent login = new PlayerLoginEvent(player);
		pluginManager.callEvent(login);
		if (login.getResult() != PlayerLoginEvent.Result.ALLOWED) {
			print(name, "kicked: " + login.getKickMessage());
			return;
		}
		players.put(name, player);
		seen.add(name);
		PlayerJoinEvent event = new PlayerJoinEvent(player, "§e" + name + " joined the game");
		pluginManager.callEvent(event);
		if (event.getJoinMessage() != null) broadcastMessage(event.getJoinMessage());
	}

	/** The leaving player still counts as online while the handlers run. */
	private void quit(Player player) {
		PlayerQuitEvent event = new PlayerQuitEvent(player, "§e" + player.getName() + " left the game");
		pluginManager.callEvent(event);
		players.remove(player.getName());
		if (event.getQuitMessage() != null) broadcastMessage(event.getQuitMessage());
	}

	private void move(Player player, Location to) {
		player.teleport(to);
		pluginManager.callEvent(new PlayerMoveEvent(player));
	}

	private void act(Player player, String action) {
		Event event;
		switch (action) {
		case "break": event = new BlockBreakEvent(); break;
		case "place": event = new BlockPlaceEvent(); break;
		case "drop": event = new PlayerDropItemEvent(); break;
		case "pickup": event = new PlayerPickupItemEvent(); break;
		case "click": event = new InventoryClickEvent(); break;
		case "damage": event = new EntityDamageEvent(); break;
		case "food": event = new FoodLevelChangeEvent(); break;
		default: throw new IllegalArgumentException("unknown action " + action);
		}
		pluginManager.callEvent(event);
		print(player.getName() + " " + action, event.isCancelled() ? "cancelled" : "allowed");
	}

	private void ping() {
		ServerListPingEvent event = new ServerListPingEvent("A Minecraft Server");
		pluginManager.callEvent(event);
		print("Server list", event.getMotd());
	}

	/** Runs "stop" from the console, or a plug-in's command; a command that answers false gets its usage line. */
	public boolean dispatchCommand(CommandSender sender, String line) {
		String[] word = line.trim().split(" +");
		if (word[0].equals("stop") && sender == console) {
			print("Console", "Stopping the server");
			running = false;
			return true;
		}
		PluginCommand command = commands.get(word[0].toLowerCase());
		if (command == null) {
			sender.sendMessage("Unknown command.");
			return false;
		}
		try {
			if (!command.execute(sender, word[0], Arrays.copyOfRange(word, 1, word.length))) sender.sendMessage("/" + word[0]);
		} catch (RuntimeException e) {
			sender.sendMessage("An internal error occurred while attempting to perform this command");
			e.printStackTrace();
		}
		return true;
	}

	public World getWorld(String name) { return name.equals(world.getName()) ? world : null; }
	/**
	 * Returns a new list each call, where Bukkit's getOnlinePlayers returns a reused view of the
	 * online players.
	 */
	public Collection<Player> getOnlinePlayers() { return new ArrayList<>(players.values()); }
	/**
	 * Prints one Broadcast line and returns nothing, where Bukkit sends the message to each player
	 * and returns how many received it.
	 */
	public void broadcastMessage(String message) { print("Broadcast", message); }
	public BukkitScheduler getScheduler() { return scheduler; }
	public PluginManager getPluginManager() { return pluginManager; }
	public CommandSender getConsoleSender() { return console; }
	public ScoreboardManager getScoreboardManager() { return scoreboardManager; }
}
