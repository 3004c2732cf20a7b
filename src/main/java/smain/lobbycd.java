/*
 * Runs the pre-game lobby countdown once per second, lowering the shared lobby counter, showing it
 * as every player's level and announcing set seconds. At 0 it checks the player count. If enough
 * players joined, it sends the players in plugin.ingame and plugin.ingame2 to the two saved start
 * points, clears everyone's inventory, stops itself and hands over to the protection countdown
 * with status SCHUTZ. Otherwise it rewinds the counter and keeps running.
 */
package smain;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

public class lobbycd {
	
	private SuperJumpMain plugin;
	
	public lobbycd(SuperJumpMain plugin)
	{
	this.plugin = plugin;
	}
	
	private int task;
	
	public void startlobbycountdown() {
		this.task = Bukkit.getScheduler().scheduleSyncRepeatingTask(this.plugin, new Runnable() {
			  public void run() {
		plugin.lobby--;
		    for(Player all : Bukkit.getOnlinePlayers()) {
		        all.setLevel(plugin.lobby);
		    }
		   if(plugin.lobby == 60 || plugin.lobby == 50 || plugin.lobby == 30 || plugin.lobby == 15 || plugin.lobby == 10) {
		    for(Player all : Bukkit.getOnlinePlayers()) {
		        all.sendMessage(plugin.prefix + "§3Das Spiel beginnt in: §e" + plugin.lobby + " §3Sekunden");
		    }
		   }
		   if(plugin.lobby == 5 || plugin.lobby == 4 || plugin.lobby == 3 || plugin.lobby == 2) {
			    for(Player all : Bukkit.getOnlinePlayers()) {
			        all.sendMessage(plugin.prefix + "§3Das Spiel beginnt in: §e" + plugin.lobby + " §3Sekunden");
			    }
			   }
		   if(plugin.lobby == 1) {
			    for(Player all : Bukkit.getOnlinePlayers()) {
			        all.sendMessage(plugin.prefix + "§3Das Spiel beginnt in: §eeiner §3Sekunde");
			    }
			   }
		    if(plugin.lobby == 0) {
		        // The check counts plugin.players, not the players who are online.
		        if(plugin.players.size() >= plugin.Min_Players) {
			        for(Player blau : plugin.ingame) {
			        	onblau(blau);
			        	// Only players in plugin.ingame get a scoreboard update here.
			        	ScoreboardManager.updateScoreboard(blau);
			        }
			        for(Player rot : plugin.ingame2) {
			        	onrot(rot);
			        }
			        for(Player all : Bukkit.getOnlinePlayers()) {
			            all.sendMessage(plugin.prefix + "§eDas Spiel beginnt Jetzt.");
			            // The start-point teleports are scheduled one second later, so this
			            // clearing happens before players arrive there.
			            all.getInventory().clear();
			            all.setLevel(0);
			        }
			        // The lobby timer is stopped in this tick, before the protection countdown is
			        // scheduled.
			        Bukkit.getScheduler().cancelTask(task);
			        plugin.schutzcd.startschutzcountdown();
			        plugin.status = GameManager.SCHUTZ;
			        return;
		        } else {
		        		// 61 makes the next tick show 60 and repeat the 60-second announcement, so
		        		// the wait restarts at one minute.
		        		plugin.lobby = 61;
		        		Bukkit.broadcastMessage(plugin.prefix + "§cWarten auf weitere Spieler...");
		        		plugin.status = GameManager.LOBBY;
		        }
		    	}
			}
		}, 0, 20);	
	}
	
	/**
	 * Reads the first start point saved by setpos1 and moves the player there in adventure mode 20
	 * ticks later, one second at the normal tick rate. The try only covers reading and scheduling;
	 * an exception inside the delayed task is not caught here.
	 */
	public void onblau(Player p) {
		try{
  	  		FileConfiguration cfg = this.plugin.getConfig();
	  		String world3 = cfg.getString("World3");
	  		double x3 = cfg.getDouble("PosX3");
	  		double y3 = cfg.getDouble("PosY3");
	  		double z3 = cfg.getDouble("PosZ3");
	  		double yaw3 = cfg.getDouble("PosYaw3");
	  		double pitch3 = cfg.getDouble("PosPitch3");
	  		
	  		Location loc = new Location(Bukkit.getWorld(world3), x3, y3, z3);
	  		loc.setPitch((float) pitch3);
	  		loc.setYaw((float) yaw3);

	  		Bukkit.getScheduler().scheduleSyncDelayedTask(this.plugin, new Runnable()
	  		{
	  			public void run() {
	  				p.teleport(loc);
	  				p.closeInventory();
	  				p.updateInventory();
	  				p.setGameMode(GameMode.ADVENTURE);
	  			}
	  		}, 20L);
  	  		
	  	  	  } catch (Exception e) {
	  	  		p.sendMessage(plugin.prefix + "§cFehler!");
	  	  		}	
	}
	
	/**
	 * Same as onblau, for the second start point saved by setpos2.
	 */
	public void onrot(Player p) {
		try{
	  		FileConfiguration cfg = this.plugin.getConfig();
	  		String world4 = cfg.getString("World4");
	  		double x4 = cfg.getDouble("PosX4");
	  		double y4 = cfg.getDouble("PosY4");
	  		double z4 = cfg.getDouble("PosZ4");
	  		double yaw4 = cfg.getDouble("PosYaw4");
	  		double pitch4 = cfg.getDouble("PosPitch4");
	  		
	  		Location loc = new Location(Bukkit.getWorld(world4), x4, y4, z4);
	  		loc.setPitch((float) pitch4);
	  		loc.setYaw((float) yaw4);
	  		
	  		Bukkit.getScheduler().scheduleSyncDelayedTask(this.plugin, new Runnable()
	  		{
	  			public void run() {
	  				p.teleport(loc);
	  				p.closeInventory();
	  				p.updateInventory();
	  				p.setGameMode(GameMode.ADVENTURE);
	  			}
	  		}, 20L);
  	  		
	  	  	  } catch (Exception e) {
	  	  		p.sendMessage(plugin.prefix + "§cFehler!");
	  	  		}	
	}
}
