/*
 * Handles players joining, logging in and leaving a round. On join, the player's fall count is
 * reset to 0, health, food and inventory are restored, and they go into the first free team list.
 * One second later they are teleported to the lobby point in adventure mode. Filling the second
 * team sets joinable to false, and the login check then turns away everyone after that. On quit,
 * the player is taken off all lists, and if one or no players remain, this plug-in's tasks are
 * cancelled and the end countdown starts.
 */
package smain;

import java.io.File;
import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerLoginEvent;
import org.bukkit.event.player.PlayerQuitEvent;

public class Join implements Listener{

	SuperJumpMain pl;

	public Join(SuperJumpMain pl){

		this.pl = pl;
		this.pl.getServer().getPluginManager().registerEvents(this, pl);
	}
	@EventHandler
	public void onJoin(PlayerJoinEvent e){
		Player p = e.getPlayer();

		if(!p.hasPlayedBefore()){
			e.setJoinMessage(pl.prefix + "§e" + p.getName() + " §3hat SuperJump betreten.");
			onjointeleport(p);
			// The players list is not checked for duplicates; BewegunsL uses its size to decide
			// between a win and a draw.
			pl.players.add(p);
			return;
		}
		e.setJoinMessage(pl.prefix + "§e" + p.getName() + " §3hat SuperJump betreten.");
		onjointeleport(p);
		pl.players.add(p);
	
	
	}
	
	@EventHandler
	public void onLogin(PlayerLoginEvent e){
		// Only refuses the login when joinable is false, which the second queued player sets; a
		// third player is refused.
		if(pl.joinable == false){
		 e.disallow(PlayerLoginEvent.Result.KICK_OTHER, "§cDas Spiel laüft bereits.");
		}
	}
	
	@EventHandler
	public void onQuit(PlayerQuitEvent e){
		Player p = e.getPlayer();
		// A leaver also leaves the team lists; the quit message is sent whether or not the player
		// was in players.
		if(pl.players.remove(p)){
			SuperJumpMain.ingame.remove(p);
			SuperJumpMain.ingame2.remove(p);
		}
		
		e.setQuitMessage(pl.prefix + p.getName() + " §3hat das Spiel verlassen.");
		// Online count at quit may still include the leaving player, so it is left out: this covers
		// one or none remaining; this plug-in's scheduled tasks are cancelled before the end
		// countdown starts so round timers stop.
		int remaining = Bukkit.getOnlinePlayers().size() - (Bukkit.getOnlinePlayers().contains(p) ? 1 : 0);
		if(remaining == 1 || remaining == 0){
			Bukkit.broadcastMessage(pl.prefix + "§cDein Gegner hat das Spiel verlassen.");
		    pl.getServer().getConsoleSender().sendMessage(pl.prefix + "§cDer Server Restartet. Da alle oder ein Spieler verlassen hat.");
		     Bukkit.getScheduler().cancelTasks(pl);
		     
			pl.endcd.startendcountdown();
			}
	}

	/**
	 * Called before the player is added to players, so the checks here only see the team lists and
	 * the online count.
	 */
	public void onjointeleport(final Player p){
		File file = new File("plugins/SuperJump/playerstats", p.getName()+ ".yml");
		FileConfiguration cfg2 = YamlConfiguration.loadConfiguration(file);
		// The count is reset on every join, so falls are counted per session rather than in total.
		cfg2.set(p.getName() + ".Gefallen", 0);
		try {
			cfg2.save(file);
		} catch (IOException e) {
			e.printStackTrace();
		}
		p.setHealth(20.0);
		p.setFoodLevel(20);
		
		p.getInventory().clear();
		p.getInventory().setArmorContents(null);
		
		// At join time the joining player is already counted as online, so a count of 1 means they
		// are first and are shown queue place 1/2.
		if(Bukkit.getOnlinePlayers().size() == 1){
			p.sendMessage(pl.prefix + "§eWillkommen zurück auf dem §3SuperJump §eServer.");
			p.sendMessage(pl.prefix + "§eDu bist in der Warteschlange §51§6/§52 ");
			p.sendMessage(pl.prefix + "§cWarte bis §21 §cweiterer Spieler beitritt.");
		}
		// The first player goes to ingame and the second to ingame2, but only while ingame holds
		// exactly one player and ingame2 is empty; anyone after that joins neither team. If the
		// ingame player has left, the next player to join fills ingame again.
		if(SuperJumpMain.ingame.size() == 0){
			SuperJumpMain.ingame.add(p);
			p.getInventory().clear();
		}else if(SuperJumpMain.ingame.size() == 1 && SuperJumpMain.ingame2.size() == 0){
			SuperJumpMain.ingame2.add(p);
			p.sendMessage(pl.prefix + "Das Spiel startet gleich...");
			p.getInventory().clear();	
			// Nothing shown here sets joinable back to true; only onEnable sets it.
			pl.joinable = false;
		}
		try
		{
			FileConfiguration cfg = this.pl.getConfig();
			String world = cfg.getString("World");
			 
			
			double x = cfg.getDouble("PosX");
			double y = cfg.getDouble("PosY");
			double z = cfg.getDouble("PosZ");
			double yaw = cfg.getDouble("PosYaw");
			double pitch = cfg.getDouble("PosPitch");
			 
			 
			Location loc = new Location(Bukkit.getWorld(world), x, y, z);
			loc.setPitch((float)pitch);
			loc.setYaw((float)yaw);
			// Runs once on the main thread after 20 ticks, one second at the normal tick rate. The
			// surrounding try only covers building the location and scheduling it, so an exception
			// inside run() is not caught there.
			Bukkit.getScheduler().scheduleSyncDelayedTask(pl, new Runnable() {
			@SuppressWarnings("deprecation")
			public void run() {
				p.teleport(loc);
				p.getInventory().clear();
				p.setHealth(20.0);
				p.setFoodLevel(20);
				p.closeInventory();
				p.updateInventory();
				p.setGameMode(GameMode.ADVENTURE);
			}
			}, 20);
			
		}
		catch (Exception e1)
		{
			p.sendMessage(this.pl.prefix + "§cFehler!");
		}
	}
	
	
	
	
}
