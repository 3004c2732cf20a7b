/*
 * Plugin entry point that holds the state the other classes share: message strings, the player
 * settings, the players list, two static team lists, the static game status and the countdown
 * counters. Field initializers run when the plugin object is built, before onEnable. onEnable
 * writes default settings, registers the four listeners and two commands, opens logins, sets LOBBY
 * and starts the lobby countdown. Status and the team lists are static, so classes such as
 * GameManager and ScoreboardManager reach them without holding a plugin reference.
 */
package smain;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class SuperJumpMain extends JavaPlugin{
	
	String prefix = "§7[§3SuperJump§7] §6";
	String help = "§cMache: /SuperJump help.";
	String noperm = "§cDu hast keine Rechte für dies.";
	
	File file = new File("plugins/SuperJump/einstellungen.yml");
	/**
	 * Loaded while the object is being built; if the file does not exist yet, the values read from
	 * it are 0.
	 */
	FileConfiguration cfg = YamlConfiguration.loadConfiguration(this.file);

	/**
	 * Read again by loadcfg once it has written the defaults.
	 */
	public int Min_Players = cfg.getInt("minplayer");
	public int Max_Players = cfg.getInt("maxplayers");
	public boolean joinable;
	/**
	 * The manager and countdown objects get this while the plugin is still being built, before
	 * onEnable has run.
	 */
	public ScoreboardManager ScoreboardManager = new ScoreboardManager(this);
	public lobbycd lobbycd = new lobbycd(this);
	public schutzcd schutzcd = new schutzcd(this);
	public gamecd gamecd = new gamecd(this);
	public endcd endcd = new endcd(this);
	/**
	 * Not static, unlike the team lists, so it is reached through the plugin object.
	 */
	ArrayList<Player> players = new ArrayList<Player>();
	public static ArrayList<Player> ingame = new ArrayList<Player>();
	public static ArrayList<Player> ingame2 = new ArrayList<Player>();
	
	public static GameManager status;
	
	int lobby = 61;
	int schutz = 5;
	int end = 11;
	public int ingamecd = 901;
	int game;
	@Override
	public void onEnable(){
		
		loadcfg();
		
		Bukkit.getConsoleSender().sendMessage("§6====== Super Jump =====");
		Bukkit.getConsoleSender().sendMessage("§eSuper Jump Aktiviert.");
		Bukkit.getConsoleSender().sendMessage("§aSuper Jump Version: §e" + getDescription().getVersion());
		Bukkit.getConsoleSender().sendMessage("§aSuper Jump by: §c" + getDescription().getAuthors());
		Bukkit.getConsoleSender().sendMessage("§6====== Super Jump =====");
		new Bau(this);
		new BewegunsL(this);
		new Join(this);
		new ServerPingEvent(this);
		joinable = true;
		getCommand("superjump").setExecutor(new SuperJump_Command(this));
		getCommand("start").setExecutor(new StartCommand(this));
		// Set only after the listeners are registered; until then status is null and none of their
		// phase checks match.
		status = GameManager.LOBBY;
		lobbycd.startlobbycountdown();
      }
	
	
	public void loadcfg(){	
		File file = new File("plugins/SuperJump/einstellungen.yml");
		FileConfiguration cfg = YamlConfiguration.loadConfiguration(file);
		// Defaults are written only when minplayer is missing, so values already in the file are
		// kept; a file with minplayer but no maxplayers reads maxplayers as 0.
		if(!cfg.isSet("minplayer")){
			cfg.set("minplayer", 2);
			cfg.set("maxplayers", 2);
			try {
				cfg.save(file);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		Min_Players = cfg.getInt("minplayer");
		Max_Players = cfg.getInt("maxplayers");
	}
	

}
