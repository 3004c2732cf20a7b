/*
 * Runs the final countdown once per second on the main thread, showing the remaining seconds as
 * every player's level and announcing the last seconds. When the shared end counter reaches 0, it
 * stops the server by dispatching stop from the console.
 */
package smain;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class endcd {
	
	private SuperJumpMain plugin;
	int task;
	
	public endcd(SuperJumpMain plugin)
	{
	this.plugin = plugin;
	}
	
	@SuppressWarnings("deprecation")
	public void startendcountdown(){
	this.task = Bukkit.getScheduler().scheduleSyncRepeatingTask(this.plugin, new Runnable() {
	
	public void run() {

		// The counter drops before anything is shown, so a value of 11 first displays 10.
		plugin.end--;
		
				for(Player all : Bukkit.getOnlinePlayers()) {
			        all.setLevel(plugin.end);
				}
				
				if(plugin.end == 10 || plugin.end == 5 || plugin.end == 4 ||plugin.end == 3 ||plugin.end == 2) {
					for(Player all :  Bukkit.getOnlinePlayers()) {
						// Cancels the game countdown's task in case it is still scheduled; this
						// only runs when at least one player is online.
						Bukkit.getServer().getScheduler().cancelTask(plugin.game);
						all.sendMessage(plugin.prefix + "§cDer Server Restartet in: §7" + plugin.end + " §eSekunden.");
					}
				}
				if(plugin.end == 1) {
					for(Player all :  Bukkit.getOnlinePlayers()) {
						all.sendMessage(plugin.prefix + "§cDer Server Restartet in: §7" + plugin.end + " §eSekunde.");
					}
				}
			    
				if(plugin.end == 0) {
					for(Player all :  Bukkit.getOnlinePlayers()) {
						all.sendMessage(plugin.prefix + "§cDer Server Restartet §eJetzt.");
					}
					Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "stop");
					return;
				}
			     
			}
		
	}, 0, 20);
	}

}
