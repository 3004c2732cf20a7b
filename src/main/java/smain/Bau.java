/*
 * Cancels hunger loss, damage, item pickup and drop, block breaking and placing, and inventory
 * clicks whenever the shared static game status is LOBBY, SCHUTZ or GAME. In RESTART, or while
 * status is still null before the plugin sets LOBBY, none of the checks match and every event goes
 * through. Each listener registers itself in its constructor, so creating the object is all the
 * wiring it needs.
 */
package smain;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.FoodLevelChangeEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerPickupItemEvent;

public class Bau implements Listener{
	private SuperJumpMain plugin;
	public Bau(SuperJumpMain main) {
		plugin = main;
		// Registration happens here, so building a second instance would register a second set of
		// handlers and each event would be handled twice.
		plugin.getServer().getPluginManager().registerEvents(this, plugin);
	}
	
	@EventHandler
	public void onFood(FoodLevelChangeEvent e){
		// The same three-phase check is repeated in every handler below; a new phase that should
		// also be protected has to be added to each of them.
		if(SuperJumpMain.status == GameManager.LOBBY ||SuperJumpMain.status == GameManager.SCHUTZ||SuperJumpMain.status == GameManager.GAME){
			e.setCancelled(true);
		}
	}
	
	@EventHandler
	public void ondamage(EntityDamageEvent e){
		if(SuperJumpMain.status == GameManager.LOBBY ||SuperJumpMain.status == GameManager.SCHUTZ||SuperJumpMain.status == GameManager.GAME){
			e.setCancelled(true);
		}
	}
	
	@EventHandler
	public void onAufnehmen(PlayerPickupItemEvent e){
		if(SuperJumpMain.status == GameManager.LOBBY ||SuperJumpMain.status == GameManager.SCHUTZ||SuperJumpMain.status == GameManager.GAME){
			e.setCancelled(true);
		}
	}

	@EventHandler
	public void onDrop(PlayerDropItemEvent e){
		if(SuperJumpMain.status == GameManager.LOBBY ||SuperJumpMain.status == GameManager.SCHUTZ||SuperJumpMain.status == GameManager.GAME){
			e.setCancelled(true);
		}
	}
	
	@EventHandler
	public void onBau(BlockBreakEvent e){
		if(SuperJumpMain.status == GameManager.LOBBY ||SuperJumpMain.status == GameManager.SCHUTZ||SuperJumpMain.status == GameManager.GAME){
			e.setCancelled(true);
		}
	}
	
	@EventHandler
	public void onBau(BlockPlaceEvent e){
		if(SuperJumpMain.status == GameManager.LOBBY ||SuperJumpMain.status == GameManager.SCHUTZ||SuperJumpMain.status == GameManager.GAME){
			// Placement is both marked as not allowed and cancelled, so the block is refused
			// either way.
			e.setBuild(false);
			e.setCancelled(true);
		}
	}
	
	
	@EventHandler
	public void onInv(InventoryClickEvent e){
		if(SuperJumpMain.status == GameManager.LOBBY ||SuperJumpMain.status == GameManager.SCHUTZ||SuperJumpMain.status == GameManager.GAME){
			e.setCancelled(true);
		}
	}


}
