/*
 * Stores per-player readings as strings of the form name::value in shared static lists, one list
 * per kind of reading. update replaces a player's entry, updateAll fills the lists from the
 * player's current state, removeAll drops the player from the lists, and lastC parses a value
 * back. Values pass through double, so storing 1 gives an entry ending in ::1.0.
 */
package main;

import java.util.ArrayList;

import org.bukkit.Location;
import org.bukkit.craftbukkit.v1_8_R1.entity.CraftPlayer;
import org.bukkit.entity.Player;

public class playerUtils {

	//y
	public static ArrayList<String> ly = new ArrayList<>();
	//x
	public static ArrayList<String> lx = new ArrayList<>();
	//z
	public static ArrayList<String> lz = new ArrayList<>();
	//distance
	public static ArrayList<String> ldis = new ArrayList<>();
	//yaw
	public static ArrayList<String> lyaw = new ArrayList<>();
	//pitch
	public static ArrayList<String> lpitch = new ArrayList<>();
	public static ArrayList<String> lfs = new ArrayList<>();
	//sneaking: 1 = sneaking, 2 = not sneaking
	public static ArrayList<String> lsneak = new ArrayList<>();
	//air below: 1 = air, 2 = solid
	public static ArrayList<String> lair = new ArrayList<>();

	public static int getPing(Player p) {
		// Casts to the CraftBukkit v1_8_R1 player class, so any other Player implementation throws
		// ClassCastException.
		return ((CraftPlayer) p).getHandle().ping;
	}
	
	
	public static void updateAll(Player p) {
		update(p, lx, p.getLocation().getX(), true);
		update(p, playerUtils.ly, p.getLocation().getY(), true);
		update(p, playerUtils.lz, p.getLocation().getZ(), true);
		update(p, playerUtils.lyaw, p.getLocation().getYaw(), true);
		update(p, playerUtils.lpitch, p.getLocation().getPitch(), true);
		if (p.isSneaking()) {
			update(p, playerUtils.lsneak, 1, true);
		}else {
			update(p, playerUtils.lsneak, 2, true);
		}
		Location l = p.getLocation();
		int x = l.getBlockX();
		int y = l.getBlockY();
		int z = l.getBlockZ();
		
		// The probes use block coordinates: at block y 64 they read block 62 (y 62.9) and block 63
		// (y 63.5). lair gets 1 only when both material names contain AIR, and 2 otherwise.
		Location n = new Location(p.getWorld(), x, y-1.1, z);
		Location n2 = new Location(p.getWorld(), x, y-.5, z);

		if (n.getBlock().getType().name().contains("AIR") && n2.getBlock().getType().name().contains("AIR")) {
			update(p, playerUtils.lair, 1, true);
		}
		else {
			update(p, playerUtils.lair, 2, true);
		}

	}
	
	public static void removeAll(Player p) {
		// The values passed here are ignored because the flag is false; only the removal runs.
		update(p, lx, p.getLocation().getX(), false);
		update(p, playerUtils.ly, p.getLocation().getY(), false);
		update(p, playerUtils.lz, p.getLocation().getZ(), false);
		update(p, playerUtils.lyaw, p.getLocation().getYaw(), false);
		update(p, playerUtils.lpitch, p.getLocation().getPitch(), false);
		update(p, playerUtils.ldis, 2, false);
		update(p, playerUtils.lsneak, 12, false);
		update(p, playerUtils.lair, 12, false);
		update(p, playerUtils.lfs, 12, false);
	}
	
	// Entries are stored as "<name>::<value>"
	public static void update(Player p, ArrayList<String> co, double valu, boolean update) {
		for (int i = 0; i < co.size(); i++) {
			String curV = co.get(i);
			// The :: after the name keeps a player named Ab from matching an entry that belongs to
			// Abc.
			if (curV.startsWith(p.getName() + "::")) {
				co.remove(curV);
			}
		}
		if (update) {
			co.add(p.getName() + "::" + valu);
		}
	}
	
	public static double lastC(Player p, ArrayList<String> co) {
		for (int i = 0; i < co.size(); i++) {
			String curV = co.get(i);
			if (curV.startsWith(p.getName() + "::")) {
				return Double.parseDouble(curV.replace(p.getName() + "::", ""));
			}
		}
		 // Returns 64 when the player has no entry in this list; otherwise the first match is
		 // parsed.
		 return 64;
	}
}
