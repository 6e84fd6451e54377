package main;

import org.bukkit.entity.Player;

/**
 * Wraps a single Player and returns it unchanged.
 */
public class gg {
	private Player p;
	public gg(Player p) {this.p = p;}
	
	public Player toPlayer() {return p;}
}
