/*
 * During GAME, every player move checks the block under the player's feet. Water counts as a fall:
 * a player in ingame goes back to the spawn stored under the keys ending in 3, a player in ingame2
 * to the one ending in 4, and either way their Gefallen counter in their stats YAML goes up and
 * the scoreboard is redrawn. A gold block ends the round: the result is broadcast, the end
 * countdown starts and every online player is sent to the lobby point. All spawn points are read
 * from the plugin config on each use.
 */
package smain;

import java.io.File;
import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;

public class BewegunsL implements Listener{
	private SuperJumpMain plugin;
	
	public BewegunsL(SuperJumpMain main) {
		plugin = main;
		plugin.getServer().getPluginManager().registerEvents(this, plugin);
	}
	
	@EventHandler
	public void onMove(PlayerMoveEvent e){
		Player p = e.getPlayer();
		
		
		if(SuperJumpMain.status == GameManager.GAME){
		// The position is taken one block down from the feet, so the check is on the block the
		// player stands on, not the one they are in.
		Block b = p.getLocation().subtract(0.0D, 1.0D, 0.0D).getBlock();
	    if((b.getType() == Material.STATIONARY_WATER) ||(b.getType() == Material.WATER)){
	    	
	    	// The two team checks are independent, so a player in both lists would be sent to both
	    	// spawns in turn and counted twice.
	    	if(SuperJumpMain.ingame.contains(p)){
	    		
	    		onblau(p);
	    		plustod(p);
	    	}
	    	
	    	if(SuperJumpMain.ingame2.contains(p)){
	    		
	    		onrot(p);
	    		plustod(p);
	    	}
	    }
	    if(b.getType() == Material.GOLD_BLOCK){
	    	onteleportlobby(p);
	    	// Right after a win, players is usually non-empty, so the draw branch only fires once
	    	// everyone has left; otherwise the win is announced. Either way one end countdown starts.
	    	if(plugin.players.size() == 0){
	    		Bukkit.broadcastMessage(plugin.prefix + "§3Das Spiel ist §6Unentschieden §3ausgegangen.");
	    	}else{
	    		Bukkit.broadcastMessage(plugin.prefix + "§e" + p.getName() + " §3hat das Spiel gewonnen.");
	    	}
	    	plugin.endcd.startendcountdown();
	    	for(Player all : Bukkit.getOnlinePlayers()){
	    		
	    		onteleportlobby(all);
	    		
	    	 }
	    }
		}
	}
	
	/**
	 * Every teleport helper reads its keys fresh from the config, so an edited config applies
	 * without a restart; a missing number key reads as 0. Any exception while building the
	 * location or teleporting is caught and shown to the player as "Fehler!" rather than passed
	 * on.
	 */
	public void onteleportlobby(Player p){
		try
		{
			FileConfiguration cfg = this.plugin.getConfig();
			String world = cfg.getString("World");
			 
			double x = cfg.getDouble("PosX");
			double y = cfg.getDouble("PosY");
			double z = cfg.getDouble("PosZ");
			double yaw = cfg.getDouble("PosYaw");
			double pitch = cfg.getDouble("PosPitch");
			 
			Location loc = new Location(Bukkit.getWorld(world), x, y, z);
			loc.setPitch((float)pitch);
			loc.setYaw((float)yaw);
			
			p.teleport(loc);
		}
		catch (Exception e1){
			p.sendMessage(this.plugin.prefix + "§cFehler!");
		}
	}
	
	/**
	 * Same pattern as the lobby teleport, using World3 and the PosX3 to PosPitch3 keys for players
	 * in ingame.
	 */
	public void onblau(Player p){
		try
		{
			FileConfiguration cfg = this.plugin.getConfig();
			String world3 = cfg.getString("World3");
			double x3 = cfg.getDouble("PosX3");
			double y3 = cfg.getDouble("PosY3");
			double z3 = cfg.getDouble("PosZ3");
			double yaw3 = cfg.getDouble("PosYaw3");
			double pitch3 = cfg.getDouble("PosPitch3");
			
			Location loc = new Location(Bukkit.getWorld(world3), x3, y3, z3);
			loc.setPitch((float)pitch3);
			loc.setYaw((float)yaw3);
			
			p.teleport(loc);
		}
		catch (Exception e1){
			p.sendMessage(this.plugin.prefix + "§cFehler!");
		}
	}
	
	/**
	 * Same pattern again, using World4 and the keys ending in 4 for players in ingame2.
	 */
	public void onrot(Player p){
		try
		{
			FileConfiguration cfg = this.plugin.getConfig();
			String world4 = cfg.getString("World4");
			double x4 = cfg.getDouble("PosX4");
			double y4 = cfg.getDouble("PosY4");
			double z4 = cfg.getDouble("PosZ4");
			double yaw4 = cfg.getDouble("PosYaw4");
			double pitch4 = cfg.getDouble("PosPitch4");
			
			Location loc = new Location(Bukkit.getWorld(world4), x4, y4, z4);
			loc.setPitch((float)pitch4);
			loc.setYaw((float)yaw4);
			
			p.teleport(loc);
		}
		catch (Exception e1){
			p.sendMessage(this.plugin.prefix + "§cFehler!");
		}
	}
	
	public void plustod(Player p){
	
	// One file per player name, relative to the server's working folder; the counter is stored
	// under "<name>.Gefallen". A missing file or key reads as 0, so the first fall writes 1.
	File file = new File("plugins/SuperJump/playerstats", p.getName()+ ".yml");
	FileConfiguration cfg2 = YamlConfiguration.loadConfiguration(file);
	
	int gefallen = cfg2.getInt(p.getName() + ".Gefallen");
	gefallen++;
	cfg2.set(p.getName() + ".Gefallen", gefallen);
	try {
		// If saving fails, the trace is printed and the new count is lost, but the scoreboard is
		// still redrawn from whatever the file holds.
		cfg2.save(file);
	} catch (IOException e) {
		e.printStackTrace();
	}
	// The scoreboard reads the counts back from the files, so it must run after the save.
	ScoreboardManager.updateScoreboard(p);
  }
}
