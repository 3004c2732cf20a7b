/*
 * Handles /start: a player with the superjump.youtuber permission cuts the remaining lobby count
 * to 11 if it is still at least 11. It always returns true, so Bukkit never prints the usage text,
 * and players without the permission get no reply.
 */
package smain;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class StartCommand implements CommandExecutor {
	private SuperJumpMain plugin;
	public StartCommand(SuperJumpMain main) {
		plugin = main;
	}
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// Only a player can start the game; the console is refused.
		if(!(sender instanceof Player)){
			sender.sendMessage(plugin.noperm);
			return true;
		}
		Player p = (Player)sender;
		if(cmd.getName().equalsIgnoreCase("start")){
			if(p.hasPermission("superjump.youtuber")){
				// For example, lobby at 61 is cut to 11, lobby at exactly 11 stays 11, and lobby
				// at 8 gets the refusal message.
				if(plugin.lobby >= 11){
					plugin.lobby = 11;
					p.sendMessage(plugin.prefix + "§3Du hast das Spiel gestartet.");
				}else{
					p.sendMessage(plugin.prefix + "§cDu kannst das Spiel nicht mehr starten da es schon unter 10 Sekunden ist.");
				}
			}
		}
		return true;
	}

}
