/*
 * Keeps the per-player values stored in playerUtils in step with the server. A join fills every
 * value, and a quit or kick clears them. A respawn or teleport clears them and then stores only
 * the new x, y and z, with removeAll always called first so no stale entry for that player
 * survives.
 */
package main;

import java.util.ArrayList;

import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerKickEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.event.player.PlayerTeleportEvent;

public class EventHooks implements Listener{
	public static TimerHelper loop = new TimerHelper();
	public static ArrayList<String> tps = new ArrayList<>();
	public static ArrayList<String> dmg = new ArrayList<>();
	public static ArrayList<String> wdmg = new ArrayList<>();
	public static ArrayList<String> wass = new ArrayList<>();

	
	@EventHandler
	public void onTp(PlayerRespawnEvent e){
		// After a respawn only x, y and z are stored again, so the yaw, pitch, sneak and air lists
		// hold nothing for this player until updateAll is called, and lastC returns 64 for them.
		playerUtils.removeAll(e.getPlayer());
		playerUtils.update(e.getPlayer(), playerUtils.lx, e.getRespawnLocation().getX(), true);
		playerUtils.update(e.getPlayer(), playerUtils.ly, e.getRespawnLocation().getY(), true);
		playerUtils.update(e.getPlayer(), playerUtils.lz, e.getRespawnLocation().getZ(), true);
	}
	
	/**
	 * MONITOR runs after every other priority, so the coordinates stored are the destination as
	 * left by all other handlers.
	 */
	@EventHandler(priority = EventPriority.MONITOR, ignoreCancelled = true)
	public void onTp(PlayerTeleportEvent e){
		// The destination replaces the stored coordinates so that the jump of a teleport is never
		// measured as movement. A cancelled teleport leaves the player where they were.
		playerUtils.removeAll(e.getPlayer());
		playerUtils.update(e.getPlayer(), playerUtils.lx, e.getTo().getX(), true);
		playerUtils.update(e.getPlayer(), playerUtils.ly, e.getTo().getY(), true);
		playerUtils.update(e.getPlayer(), playerUtils.lz, e.getTo().getZ(), true);
	}
	
	@EventHandler
	public void onJoin(PlayerJoinEvent e){
		playerUtils.updateAll(e.getPlayer());

	}
	
	@EventHandler
	public void onLeave(PlayerQuitEvent e){
		playerUtils.removeAll(e.getPlayer());

	}
	@EventHandler
	public void onLeave(PlayerKickEvent e){
		playerUtils.removeAll(e.getPlayer());

	}
	
	@EventHandler
	public void onClick(PlayerInteractEvent e){
		e.getAction();

	}


}
