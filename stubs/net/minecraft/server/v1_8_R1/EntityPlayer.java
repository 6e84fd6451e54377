// Stand-in for the CraftBukkit v1_8_R1 server.
package net.minecraft.server.v1_8_R1;

public class EntityPlayer {
	public int ping;
}
