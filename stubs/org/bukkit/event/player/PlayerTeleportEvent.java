// Stand-in for the Bukkit 1.8 API.
package org.bukkit.event.player;

import org.bukkit.Location;
import org.bukkit.entity.Player;

public class PlayerTeleportEvent extends PlayerEvent {
	private final Location to;

	public PlayerTeleportEvent(Player who, Location to) {
		super(who);
		this.to = to;
	}

	public Location getTo() {
		return to;
	}
}
