/*
 * Plugin entry point that registers EventHooks and routes the lag command on enable, and keeps a
 * list of players that ignorePlayer holds for a set time.
 */
package main;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class Ignore extends JavaPlugin{
	
	public List<Player> _ignore = new ArrayList<Player>();
	
	@Override
	public void onEnable(){
		getServer().getPluginManager().registerEvents(new EventHooks(), this);
		getCommand("lag").setExecutor(new lag());
	}
	
	public void ignorePlayer(final Player player, int Seconds){
		_ignore.add(player);
		
		// The delay is counted in server ticks at 20 per second, so Seconds = 5 removes the player
		// after 100 ticks.
		Bukkit.getScheduler().scheduleSyncDelayedTask(this, new Runnable()
		{
			@Override
			public void run()
		    {
				_ignore.remove(player);
				
		    	player.sendMessage("1");	
		    }
		  }, 20L * Seconds);
	}
	
	public boolean isIgnored(Player player){
		return _ignore.contains(player);
	}

}
