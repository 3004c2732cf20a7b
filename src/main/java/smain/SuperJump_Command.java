/*
 * Handles the superjump command for players: with exactly one argument it saves the caller's
 * position as one of two start points or as the lobby point, shortens the lobby countdown, or
 * prints help. Any other argument count sends the plugin's help text instead. Positions go into
 * the plugin config under keys ending in 3, keys ending in 4, or keys with no suffix.
 * lobbycd.onblau, lobbycd.onrot and gamecd.onunentschiedenteleport read those keys back.
 * Shortening works by writing the shared lobby counter that lobbycd lowers each second.
 */
package smain;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

public class SuperJump_Command implements CommandExecutor{
	
	/**
	 * Main plugin instance; gives access to the config, the message prefix and the shared
	 * countdown counters.
	 */
	private SuperJumpMain pl;
	public SuperJump_Command(SuperJumpMain pl) {
		this.pl = pl;
	}
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// Every subcommand needs a player; the console is refused.
		if(!(sender instanceof Player)){
			sender.sendMessage(pl.noperm);
			return true;
		}
		Player p = (Player) sender;
		// An unknown single argument falls through every branch and sends nothing.
		if(args.length == 1){
			if(args[0].equalsIgnoreCase("setpos1")){
				setspawn(p);
			}else if(args[0].equalsIgnoreCase("setpos2")){
				setspawn2(p);
			}else if(args[0].equalsIgnoreCase("start")){
				// Players without this permission get no reply.
				if(p.hasPermission("superjump.youtuber")){
					// Values of 10 or less are refused, so the countdown is never pushed back up
					// once it is in its final seconds.
					if(pl.lobby < 11){
						p.sendMessage(pl.prefix + "§cDu kannst das Spiel nicht mehr starten da es schon unter 10 Sekunden ist.");
					} else {
						// lobbycd lowers the counter before it checks it, so 11 becomes 10 on the
						// next tick and the 10-second announcement still fires; for example, lobby
						// 45 becomes 11, then 10 one second later.
						this.pl.lobby = 11;
						p.sendMessage(pl.prefix + "§3Du hast das Spiel gestartet.");
					}
				}
			}else if(args[0].equalsIgnoreCase("setlobby")) {
				setlobby(p);
			} else if(args[0].equalsIgnoreCase("help")) {
				sendhelp(p);
			}
		} else {
			p.sendMessage(this.pl.help);
		}
		return true;
	}
	
	/**
	 * Stores the caller's world name, coordinates, yaw and pitch under the keys ending in 3, the
	 * first start point read by lobbycd.onblau; saveConfig writes it to disk so it survives
	 * restarts. Callers without superjump.admin get no reply.
	 */
	public void setspawn(Player p){
		//SetSpawn Code:
			if(p.hasPermission("superjump.admin")){
			String world3 = p.getWorld().getName();
	  		double x3 = p.getLocation().getX();
	  		double y3 = p.getLocation().getY();
	  		double z3 = p.getLocation().getZ();
	  		// Yaw and pitch are floats widened to double here; the readers cast them back to
	  		// float.
	  		double yaw3 = p.getLocation().getYaw();
	  		double pitch3 = p.getLocation().getPitch();
	  		
	  		FileConfiguration cfg = this.pl.getConfig();
	  		cfg.set("World3", world3);
	  		cfg.set("PosX3", x3);
	  		cfg.set("PosY3", y3);
	  		cfg.set("PosZ3", z3);
	  		cfg.set("PosYaw3", yaw3);
	  		cfg.set("PosPitch3", pitch3);
	  		this.pl.saveConfig();
	  		p.sendMessage(pl.prefix + "Der 1 Spawn wurde erfolgreich gesetzt!");
		}
	}
	
	/**
	 * Same as setspawn, but under the keys ending in 4, which lobbycd.onrot reads.
	 */
	public void setspawn2(Player p){
		//SetSpawn Code:
			if(p.hasPermission("superjump.admin")){
			String world4 = p.getWorld().getName();
	  		double x4 = p.getLocation().getX();
	  		double y4 = p.getLocation().getY();
	  		double z4 = p.getLocation().getZ();
	  		double yaw4 = p.getLocation().getYaw();
	  		double pitch4 = p.getLocation().getPitch();
	  		
	  		FileConfiguration cfg = this.pl.getConfig();
	  		cfg.set("World4", world4);
	  		cfg.set("PosX4", x4);
	  		cfg.set("PosY4", y4);
	  		cfg.set("PosZ4", z4);
	  		cfg.set("PosYaw4", yaw4);
	  		cfg.set("PosPitch4", pitch4);
	  		this.pl.saveConfig();
	  		p.sendMessage(pl.prefix + "Der 2 Spawn wurde erfolgreich gesetzt!");
		}
	}

	/**
	 * Same as setspawn, but under keys without a suffix; gamecd.onunentschiedenteleport reads them
	 * to send players back here after a draw.
	 */
	public void setlobby(Player p) {
		//SetSpawn Code:
		if(p.hasPermission("superjump.admin")){
		String world = p.getWorld().getName();
  		double x = p.getLocation().getX();
  		double y = p.getLocation().getY();
  		double z = p.getLocation().getZ();
  		double yaw = p.getLocation().getYaw();
  		double pitch = p.getLocation().getPitch();
  		

  		FileConfiguration cfg = this.pl.getConfig();
  		cfg.set("World", world);
  		cfg.set("PosX", x);
  		cfg.set("PosY", y);
  		cfg.set("PosZ", z);
  		cfg.set("PosYaw", yaw);
  		cfg.set("PosPitch", pitch);
  		this.pl.saveConfig();
  		p.sendMessage(pl.prefix + "Die Lobby wurde erfolgreich gesetzt!");
  				} 
	}
	
	
	/**
	 * Sends the fixed help page; version and authors come from the plugin description, and no
	 * permission check is made.
	 */
	public void sendhelp(Player p) {
		p.sendMessage("§8[]========§6( §b§lSuperJump §6) §8========[]");
		p.sendMessage("                            ");
		p.sendMessage("                    §8>>> §5Plugin Infos:");
		p.sendMessage("                            ");
		p.sendMessage("§7Version: §c" + this.pl.getDescription().getVersion());
		p.sendMessage("§7Developer: §c" + this.pl.getDescription().getAuthors());
		p.sendMessage("                            ");
		p.sendMessage("§8<<<<===================================>>>>");
		p.sendMessage("                            ");
		p.sendMessage("                    §8>>> §5Befehle:");
		p.sendMessage("                            ");
		p.sendMessage("§2>>> §3/superjump start -§aStarte das Spiel. ");
		p.sendMessage("§2>>> §3/superjump help - §aZeige dir die Hilfe an. ");
		p.sendMessage("                             ");
		p.sendMessage("§8[]========§6( §b§lAdmin §2§l| §b§lCommands §6)§8========[]");
		p.sendMessage("§2>>> §3/superjump setLobby - §aSetze den Lobbyspawn. ");
		p.sendMessage("§2>>> §3/superjump setpos1 - §aSetze Position 1");
		p.sendMessage("§2>>> §3/superjump setpos2 - §aSetze Position 2");
		p.sendMessage("                            ");
		p.sendMessage("§8[]========§6( §b§lSuperJump §6) §8========[]");
	}

}
