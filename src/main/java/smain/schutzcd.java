/*
 * Runs the short protection countdown once per second and announces its last three seconds. At 0
 * it switches every player to survival, sets status GAME, starts the match timer and cancels
 * itself.
 */
package smain;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.entity.Player;

public class schutzcd {

private SuperJumpMain plugin;
	
	public schutzcd(SuperJumpMain plugin)
	{
	this.plugin = plugin;
	}

	int task;
	
	@SuppressWarnings("deprecation")
	public void startschutzcountdown(){
	this.task = Bukkit.getScheduler().scheduleSyncRepeatingTask(this.plugin, new Runnable() {
	
	public void run() {

		plugin.schutz--;
		
			    if(plugin.schutz == 3 || plugin.schutz == 2 || plugin.schutz == 1) {
			    	for(Player all : Bukkit.getOnlinePlayers()) {
			    		all.sendMessage(plugin.prefix + plugin.schutz + "§6..");
			    	}
			    }
				
			    if(plugin.schutz == 0){
					for(Player all :  Bukkit.getOnlinePlayers()) {
						all.sendMessage(plugin.prefix + "§6GO!");
						all.setLevel(0);
						// The delayed start-point teleports put players in adventure mode;
						// survival is set only now.
						all.setGameMode(GameMode.SURVIVAL);
					}
					plugin.status = GameManager.GAME;
					plugin.gamecd.startgamecountdown();
					Bukkit.getScheduler().cancelTask(task);
					return;
				}
			}
		
	}, 0, 20);
	}
}
