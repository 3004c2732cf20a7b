/*
 * Runs the main match timer once per second and stores its task id in plugin.game, so both this
 * timer and the end countdown can cancel it. Each tick lowers the shared ingamecd counter, mirrors
 * it into every player's level and posts warnings at fixed minute marks. The match ends early when
 * at most one player is online. At 0 it ends as a draw: everyone is sent to the saved lobby point,
 * the status becomes RESTART and the end countdown takes over.
 */
package smain;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

public class gamecd {

private SuperJumpMain plugin;
	
	public gamecd(SuperJumpMain plugin)
	{
	this.plugin = plugin;
	}
	
	public void startgamecountdown(){
	this.plugin.game = Bukkit.getScheduler().scheduleSyncRepeatingTask(this.plugin, new Runnable() {
	
	public void run() {

		plugin.ingamecd--;
			    for(Player all : Bukkit.getOnlinePlayers()) {
			        all.setLevel(plugin.ingamecd);
			    }
		        
		       // With one or no players left the end countdown starts; the task is cancelled and
		       // this tick ends, so this fires only once and the draw below cannot follow.
		       if(Bukkit.getOnlinePlayers().size() == 1 || Bukkit.getOnlinePlayers().size() == 0) {
			    	Bukkit.broadcastMessage("§cDein Gegner hat das Spiel verlassen. §6Der Server Restartet nun.");
			        plugin.endcd.startendcountdown();
			        Bukkit.getScheduler().cancelTask(plugin.game);
			        return;
			    }
			    
			    for(Player all : Bukkit.getOnlinePlayers()) {
			        all.setLevel(plugin.ingamecd);
			    }
			    
			    // Counts are seconds, so 900 is the 15-minute mark, 600 the ten-minute mark, 300
			    // five minutes and 60 one minute.
			    if(plugin.ingamecd == 900){
					for(Player all :  Bukkit.getOnlinePlayers()) {
					all.sendMessage(plugin.prefix + "§aDas Spiel endet in §615 §aMinuten");

						}
				}
				
			    if(plugin.ingamecd == 600){
					for(Player all :  Bukkit.getOnlinePlayers()) {
					all.sendMessage(plugin.prefix + "§aDas Spiel endet in §610 §aMinuten");
						}
				}
			    if(plugin.ingamecd == 300){
					for(Player all :  Bukkit.getOnlinePlayers()) {
					all.sendMessage(plugin.prefix + "§aDas Spiel endet in §65 §aMinuten");
						}
				}
			    if(plugin.ingamecd == 60){
					for(Player all :  Bukkit.getOnlinePlayers()) {
					all.sendMessage(plugin.prefix + "§aDas Spiel endet in §61 §aMinuten");
						}
				}
			    
		        // The end countdown is started before this task is cancelled; both happen in the
		        // same tick, so no later tick of this timer runs.
		        if(plugin.ingamecd == 0) {
		        	for(Player all : Bukkit.getOnlinePlayers()) {
		        		all.sendMessage(plugin.prefix + "§aDas Spiel endet Unentschieden.");
			        	onunentschiedenteleport(all);
		        	}
		        	plugin.status = GameManager.RESTART;
		        	plugin.endcd.startendcountdown();
		        	Bukkit.getScheduler().cancelTask(plugin.game);
		        	return;
		        }
			}
		
	}, 0, 20);
	}
	
	/**
	 * Reads the lobby point saved by setlobby; missing coordinates read as 0. Any exception while
	 * building the location or teleporting is caught, and the player only gets an error message.
	 */
	public void onunentschiedenteleport(Player p) {
		try{
  	  		  	
	  		FileConfiguration cfg = this.plugin.getConfig();
	  		String world = cfg.getString("World");
	  		double x = cfg.getDouble("PosX");
	  		double y = cfg.getDouble("PosY");
	  		double z = cfg.getDouble("PosZ");
	  		double yaw = cfg.getDouble("PosYaw");
	  		double pitch = cfg.getDouble("PosPitch");
	  		
	  		Location loc = new Location(Bukkit.getWorld(world), x, y, z);
	  		loc.setPitch((float) pitch);
	  		loc.setYaw((float) yaw);
	  		
	  		p.teleport(loc);
	  		p.getInventory().clear();
	  		p.closeInventory();
	  		p.updateInventory();
	  		p.setGameMode(GameMode.ADVENTURE);
  	  		
	  	  	  } catch (Exception e) {
	  	  		p.sendMessage(plugin.prefix + "§cFehler!");
	  	  		}	
	}
}
