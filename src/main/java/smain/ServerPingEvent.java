/*
 * Sets the server-list message from the game status: Lobby, InGame or Restart. During SCHUTZ, or
 * while status is still null, no branch matches and the server's usual message is left as it is.
 */
package smain;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.server.ServerListPingEvent;

public class ServerPingEvent  implements Listener{
	private SuperJumpMain plugin;
	public ServerPingEvent(SuperJumpMain main) {
		plugin = main;
		plugin.getServer().getPluginManager().registerEvents(this, plugin);
	}
	
	@EventHandler
	public void ServerPing(ServerListPingEvent e){
		
		if(SuperJumpMain.status == GameManager.LOBBY){
			e.setMotd("§aLobby");
		}
		
		if(SuperJumpMain.status == GameManager.GAME){
			e.setMotd("§cInGame");
		}
		
		if(SuperJumpMain.status == GameManager.RESTART){
			e.setMotd("§cRestart");
		}
	}

}
