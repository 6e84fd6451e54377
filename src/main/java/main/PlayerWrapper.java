/*
 * Holds one Player given at construction and hands it back through toPlayer.
 */
package main;

import org.bukkit.entity.Player;

public class PlayerWrapper {
	private Player p;
	public PlayerWrapper(Player p) {this.p = p;}
	
	public Player toPlayer() {return p;}
}
