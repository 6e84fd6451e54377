// Stand-in for the CraftBukkit v1_8_R1 server.
package org.bukkit.craftbukkit.v1_8_R1.entity;

import java.util.Set;

import net.minecraft.server.v1_8_R1.EntityPlayer;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Player;

public class CraftPlayer implements Player {
	private final EntityPlayer handle = new EntityPlayer();
	private final String name;
	private final Set<String> permissions;
	private Location location;
	private boolean sneaking;

	public CraftPlayer(String name, Location location, Set<String> permissions) {
		this.name = name;
		this.location = location;
		this.permissions = permissions;
	}

	public EntityPlayer getHandle() {
		return handle;
	}

	public String getName() {
		return name;
	}

	public Location getLocation() {
		return new Location(location.getWorld(), location.getX(), location.getY(), location.getZ(), location.getYaw(), location.getPitch());
	}

	public World getWorld() {
		return location.getWorld();
	}

	public boolean isSneaking() {
		return sneaking;
	}

	public void setSneaking(boolean sneak) {
		sneaking = sneak;
	}

	/**
	 * Stores the location without firing a PlayerTeleportEvent, which CraftBukkit's teleport
	 * fires.
	 */
	public boolean teleport(Location location) {
		this.location = location;
		return true;
	}

	public boolean hasPermission(String name) {
		return permissions.contains(name);
	}

	public void sendMessage(String message) {
		System.out.println("[" + name + "] " + message);
	}
}
