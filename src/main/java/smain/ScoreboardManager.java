/*
 * Builds a new sidebar scoreboard titled Stats with one line per team player showing their name
 * and fall count read from their stats file, then gives that same board to every online player.
 * Because a fresh board is built on each call, old lines disappear and only current counts show.
 * The method is static, so BewegunsL calls it without an instance.
 */
package smain;

import java.io.File;
import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Score;
import org.bukkit.scoreboard.Scoreboard;

public class ScoreboardManager {

	private SuperJumpMain plugin;
	public ScoreboardManager(SuperJumpMain main) {
	plugin = main;	
	}
	

	@SuppressWarnings({ "deprecation", "unused" })
	public static void updateScoreboard(Player p){
	
		Scoreboard board = Bukkit.getScoreboardManager().getNewScoreboard();
		Objective obj = board.registerNewObjective("aaa", "bbb");
		obj.setDisplayName("§eStats");
		obj.setDisplaySlot(DisplaySlot.SIDEBAR);
		
		
		
		
		for(Player winner : SuperJumpMain.ingame){
		
			  File file = new File("plugins/SuperJump/playerstats", winner.getName()+ ".yml");
			  FileConfiguration cfg2 = YamlConfiguration.loadConfiguration(file);

			  int gefallen = cfg2.getInt(winner.getName() + ".Gefallen");

			  // Name and count share one entry, so each new count makes a new line. Score 5 for
			  // ingame and 4 for ingame2 sorts the first team above the second.
			  Score five = obj.getScore(Bukkit.getOfflinePlayer(winner.getName() + " §e:" + gefallen));
			  five.setScore(5);
 
			  try {
			   // The file is saved back with what was just read from it; no values are changed
			   // here.
			   cfg2.save(file);
			   } catch (IOException e) {
			   e.printStackTrace();
			   }
		} 

		for(Player winner : SuperJumpMain.ingame2){
		
			  File file = new File("plugins/SuperJump/playerstats", winner.getName()+ ".yml");
			  FileConfiguration cfg2 = YamlConfiguration.loadConfiguration(file);

			  int gefallen = cfg2.getInt(winner.getName() + ".Gefallen");

			  Score four = obj.getScore(Bukkit.getOfflinePlayer(winner.getName() + " §e:" + gefallen));
			  four.setScore(4);
 
			  try {
			   cfg2.save(file);
			   } catch (IOException e) {
			   e.printStackTrace();
			   }
		}



		// All players get the same board object, so everyone sees the same lines.
		for(Player all : Bukkit.getOnlinePlayers()){
			all.setScoreboard(board);
		}
	
	
	}
}
