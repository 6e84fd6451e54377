/*
 * Drives the plug-in that plugin.yml names through the stub server. Each test loads a fresh server
 * and plug-in, builds players whose messages go into one shared list, then fires events or
 * commands and checks the results. Stored values are read back through the statically imported
 * lastC and its sibling members. The tests expect 64 from lastC for a player with no entry.
 * MovementUtil gets the block probes and vector sums, and the ignore test waits on the stub
 * scheduler's real-time timer.
 */
package main;

import static main.playerUtils.*;
import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.function.Predicate;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.command.CommandSender;
import org.bukkit.craftbukkit.Main;
import org.bukkit.craftbukkit.v1_8_R1.entity.CraftPlayer;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerKickEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.event.player.PlayerTeleportEvent;
import org.bukkit.util.Vector;
import org.junit.Before;
import org.junit.Test;

public class PluginTest {
	/**
	 * Synchronized because the stub runs scheduled tasks on its own Timer thread rather than the
	 * test thread.
	 */
	private final List<String> sent = Collections.synchronizedList(new ArrayList<String>());
	private Ignore plugin;
	private Main server;

	@Before
	public void start() throws Exception {
		// Main.load builds a new server and replaces the one Bukkit holds, so blocks, listeners
		// and commands from earlier tests don't carry over.
		plugin = (Ignore) Main.load();
		server = (Main) plugin.getServer();
	}

	/**
	 * Each player stands at yaw 30 and pitch 45, and holds only the given permissions; its
	 * messages land in sent instead of standard output.
	 */
	private CraftPlayer player(String name, double x, double y, double z, String... permissions) {
		return new CraftPlayer(name, new Location(server, x, y, z, 30, 45), new HashSet<>(Arrays.asList(permissions))) {
			@Override
			public void sendMessage(String message) {
				sent.add(message);
			}
		};
	}

	@SafeVarargs
	private static List<Double> values(CraftPlayer p, ArrayList<String>... lists) {
		List<Double> values = new ArrayList<>();
		for (ArrayList<String> list : lists) {
			values.add(lastC(p, list));
		}
		return values;
	}

	@Test
	public void startRegistersTheListenerAndTheCommand() {
		CraftPlayer p = player("Starter", 1, 2, 3);
		server.callEvent(new PlayerJoinEvent(p));
		// Finding the join's x stored shows that enabling the plug-in registered its listener.
		assertEquals(1, lastC(p, lx), 0);
		// The stub returns true for any command listed in plugin.yml, whatever the executor
		// answers; this player has no permissions and no arguments and is refused.
		assertTrue(server.dispatchCommand(p, "lag"));
		assertEquals(Arrays.asList("You cannot use this command!"), sent);
	}

	@Test
	public void joinSeedsEveryList() {
		// OverSlab stands one block above a slab, OverGap two blocks above one, and OverAir has
		// none below.
		server.getBlockAt(4, 9, 4).setType(Material.STEP);
		server.getBlockAt(6, 8, 6).setType(Material.STEP);
		CraftPlayer over = player("OverSlab", 4.5, 10, 4.5);
		over.setSneaking(true);
		CraftPlayer low = player("OverGap", 6.5, 10, 6.5);
		CraftPlayer air = player("OverAir", 8, 10, 8);
		for (CraftPlayer p : Arrays.asList(over, low, air)) {
			server.callEvent(new PlayerJoinEvent(p));
		}
		assertEquals(Arrays.asList(4.5, 10.0, 4.5, 30.0, 45.0, 1.0, 2.0), values(over, lx, ly, lz, lyaw, lpitch, lsneak, lair));
		assertEquals(Arrays.asList(2.0, 2.0), values(low, lsneak, lair));
		assertEquals(Arrays.asList(1.0), values(air, lair));
	}

	@Test
	public void teleportAndRespawnStoreTheNewPlaceAndLeavingClearsAll() {
		CraftPlayer p = player("Walker", 1, 2, 3);
		server.callEvent(new PlayerJoinEvent(p));
		// Events are fired directly, so the player's own location stays put and only the stored
		// values change; the other four lists are expected at 64.
		server.callEvent(new PlayerTeleportEvent(p, new Location(server, 7, 8, 9)));
		assertEquals(Arrays.asList(7.0, 8.0, 9.0, 64.0, 64.0, 64.0, 64.0), values(p, lx, ly, lz, lyaw, lpitch, lsneak, lair));
		server.callEvent(new PlayerJoinEvent(p));
		server.callEvent(new PlayerRespawnEvent(p, new Location(server, -1, 5, 6)));
		assertEquals(Arrays.asList(-1.0, 5.0, 6.0, 64.0, 64.0, 64.0, 64.0), values(p, lx, ly, lz, lyaw, lpitch, lsneak, lair));
		// Quitting resets the first three lists to 64; a kick after a fresh join resets all seven.
		server.callEvent(new PlayerQuitEvent(p));
		assertEquals(Collections.nCopies(3, 64.0), values(p, lx, ly, lz));
		server.callEvent(new PlayerJoinEvent(p));
		server.callEvent(new PlayerKickEvent(p));
		assertEquals(Collections.nCopies(7, 64.0), values(p, lx, ly, lz, lyaw, lpitch, lsneak, lair));
	}

	@Test
	public void lagAnswersByPermissionAndArgumentCount() {
		final List<String> console = new ArrayList<>();
		// This sender has every permission yet still gets the plain refusal.
		server.dispatchCommand(new CommandSender() {
			@Override
			public void sendMessage(String message) {
				console.add(message);
			}

			@Override
			public boolean hasPermission(String name) {
				return true;
			}
		}, "lag Bob");
		assertEquals(Arrays.asList("You cannot use this command!"), console);
		// With only clicks the player gets the plain refusal; with only alerts, the other message.
		server.dispatchCommand(player("NoAlerts", 0, 0, 0, "clicks"), "lag Bob");
		server.dispatchCommand(player("NoClicks", 0, 0, 0, "alerts"), "lag Bob");
		assertEquals(Arrays.asList("You cannot use this command!", "\ufffdcYou don't have permissions to use this command!"), sent);
		sent.clear();
		CraftPlayer admin = player("Admin", 0, 0, 0, "alerts", "clicks");
		// With both permissions and exactly one argument the reply is a header and five numbered
		// lines; two arguments or none send nothing.
		server.dispatchCommand(admin, "lag Bob");
		assertEquals(Arrays.asList("\ufffd7Clicks from \ufffdMySQLHacksBob", "1. ", "2. ", "3. ", "4. ", "5. "), sent);
		sent.clear();
		server.dispatchCommand(admin, "lag Bob Carl");
		server.dispatchCommand(admin, "lag");
		assertEquals(Collections.emptyList(), sent);
	}

	@Test
	public void ignoredPlayerIsReleasedAfterTwentyTicksASecond() throws Exception {
		CraftPlayer p = player("Quiet", 0, 0, 0);
		plugin.ignorePlayer(p, 1);
		assertTrue(plugin.isIgnored(p));
		// The checks at 600 ms and 1500 ms bracket 1000 ms, which is what the stub's 50 ms per
		// tick makes of a 20-tick delay.
		Thread.sleep(600);
		assertTrue(plugin.isIgnored(p));
		Thread.sleep(900);
		assertFalse(plugin.isIgnored(p));
		assertEquals(Arrays.asList("1"), sent);
	}

	@Test
	public void updateAndLastCKeepEachPlayersOwnEntry() {
		CraftPlayer bob = player("Bob", 0, 0, 0);
		CraftPlayer bobby = player("Bobby", 0, 0, 0);
		// Bob and Bobby share a name prefix; writes and removals for one must not touch the
		// other's value.
		update(bobby, lx, 12, true);
		assertEquals(64, lastC(bob, lx), 0);
		update(bob, lx, 3, true);
		update(bob, lx, 5, true);
		assertEquals(Arrays.asList(5.0, 12.0), Arrays.asList(lastC(bob, lx), lastC(bobby, lx)));
		removeAll(bob);
		assertEquals(Arrays.asList(64.0, 12.0), Arrays.asList(lastC(bob, lx), lastC(bobby, lx)));
		update(bob, lx, 3, true);
		removeAll(bobby);
		assertEquals(Arrays.asList(3.0, 64.0), Arrays.asList(lastC(bob, lx), lastC(bobby, lx)));
	}

	@Test
	public void getPingReadsTheServerHandle() {
		CraftPlayer p = player("Pinger", 0, 0, 0);
		p.getHandle().ping = 87;
		assertEquals(87, getPing(p));
	}

	@Test
	public void differencesSplitHorizontalAndVertical() {
		MovementUtil util = new MovementUtil();
		// From (3, 100, 0) to (0, -7, 4) the horizontal distance is sqrt(3² + 4²) = 5, ignoring y;
		// the vertical one is 100 - (-7) = 107.
		assertEquals(5, util.differenceHorizontal(new Vector(3, 100, 0), new Vector(0, -7, 4)), 1e-9);
		assertEquals(107, util.differenceVerticle(new Vector(3, 100, 0), new Vector(0, -7, 4)), 1e-9);
	}

	@Test
	public void stairsAndSlabsAreFoundBelowThenAlongXThenAlongZ() {
		MovementUtil util = new MovementUtil();
		// Different heights keep the stair and slab blocks, set in the same world, out of each
		// other's probes.
		assertFoundBelowThenAlongXThenAlongZ(Material.BRICK_STAIRS, util::onStairs, 64);
		assertFoundBelowThenAlongXThenAlongZ(Material.WOOD_STEP, util::onSlabs, 80);
	}

	private void assertFoundBelowThenAlongXThenAlongZ(Material material, Predicate<Location> probe, int y) {
		// The material sits directly under the first probe, one block lower in x for the second,
		// and lower in x and higher in z for the third; the fourth probe has none near it.
		server.getBlockAt(10, y, 20).setType(material);
		server.getBlockAt(29, y, 20).setType(material);
		server.getBlockAt(49, y, 21).setType(material);
		assertTrue(probe.test(new Location(server, 10.5, y + 1, 20.5)));
		assertTrue(probe.test(new Location(server, 30.2, y + 1, 20.5)));
		assertTrue(probe.test(new Location(server, 50.2, y + 1, 20.7)));
		assertFalse(probe.test(new Location(server, 70.2, y + 1, 20.7)));
	}
}
