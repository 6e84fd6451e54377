// Stand-in for the CraftBukkit v1_8_R1 server: it loads plugin.yml, passes events and commands to
// the plug-in, runs its delayed tasks, keeps one world's blocks, and reads console lines.
package org.bukkit.craftbukkit;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.craftbukkit.v1_8_R1.entity.CraftPlayer;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerKickEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.event.player.PlayerTeleportEvent;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

public class Main implements Server, PluginManager, BukkitScheduler, World {
	private final Map<String, PluginCommand> commands = new HashMap<>();
	private final List<Listener> listeners = new ArrayList<>();
	private final Map<List<Integer>, Material> blocks = new HashMap<>();
	private final Map<String, CraftPlayer> players = new HashMap<>();
	private final Timer timer = new Timer(true);
	private int tasks;
	private final CommandSender console = new CommandSender() {
		public void sendMessage(String message) {
			System.out.println("[console] " + message);
		}

		public boolean hasPermission(String name) {
			return true;
		}
	};

	/** Starts a new server with the plug-in that plugin.yml names, and hands the plug-in back. */
	public static JavaPlugin load() throws Exception {
		Main server = new Main();
		Bukkit.setServer(server);
		Map<String, Object> description = new Yaml().load(Main.class.getResourceAsStream("/plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).newInstance();
		for (Object name : ((Map<?, ?>) description.get("commands")).keySet()) {
			server.commands.put((String) name, new PluginCommand());
		}
		plugin.onEnable();
		return plugin;
	}

	public static void main(String[] args) throws Exception {
		Main server = (Main) load().getServer();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null;) {
			try {
				server.run(line.trim().split(" +"));
			} catch (Exception e) {
				System.out.println("Cannot do \"" + line + "\": " + e);
			}
		}
	}

	private void run(String[] words) {
		if (words[0].equals("console") || players.containsKey(words[0])) {
			String line = String.join(" ", Arrays.copyOfRange(words, 1, words.length));
			CommandSender sender = words[0].equals("console") ? console : players.get(words[0]);
			if (!line.startsWith("/") || !dispatchCommand(sender, line.substring(1))) {
				throw new IllegalArgumentException("no such command");
			}
			return;
		}
		if (words[0].equals("block")) {
			getBlockAt(Integer.parseInt(words[1]), Integer.parseInt(words[2]), Integer.parseInt(words[3])).setType(Material.valueOf(words[4]));
			return;
		}
		if (words[0].equals("join")) {
			String[] permissions = words.length > 5 ? words[5].split(",") : new String[0];
			players.put(words[1], new CraftPlayer(words[1], location(words), new HashSet<>(Arrays.asList(permissions))));
		}
		CraftPlayer player = players.get(words[1]);
		if (player == null) {
			throw new IllegalArgumentException("no such player");
		}
		switch (words[0]) {
		case "join":
			callEvent(new PlayerJoinEvent(player));
			break;
		case "tp":
			callEvent(new PlayerTeleportEvent(player, location(words)));
			player.teleport(location(words));
			break;
		case "respawn":
			callEvent(new PlayerRespawnEvent(player, location(words)));
			player.teleport(location(words));
			break;
		case "click":
			callEvent(new PlayerInteractEvent(player, Action.RIGHT_CLICK_AIR));
			break;
		case "quit":
			callEvent(new PlayerQuitEvent(player));
			players.remove(words[1]);
			break;
		case "kick":
			callEvent(new PlayerKickEvent(player));
			players.remove(words[1]);
			break;
		default:
			throw new IllegalArgumentException("no such word");
		}
	}

	private Location location(String[] words) {
		return new Location(this, Double.parseDouble(words[2]), Double.parseDouble(words[3]), Double.parseDouble(words[4]));
	}

	public PluginManager getPluginManager() {
		return this;
	}

	public BukkitScheduler getScheduler() {
		return this;
	}

	public PluginCommand getPluginCommand(String name) {
		return commands.get(name);
	}

	public boolean dispatchCommand(CommandSender sender, String commandLine) {
		String[] words = commandLine.split(" ");
		PluginCommand command = commands.get(words[0]);
		if (command == null) {
			return false;
		}
		command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
		return true;
	}

	public void registerEvents(Listener listener, Plugin plugin) {
		listeners.add(listener);
	}

	public void callEvent(Event event) {
		for (Listener listener : listeners) {
			for (Method method : listener.getClass().getMethods()) {
				if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes().length == 1
						&& method.getParameterTypes()[0].isInstance(event)) {
					try {
						method.invoke(listener, event);
					} catch (ReflectiveOperationException e) {
						// Rethrows a handler's failure, where Bukkit logs it and goes on with the
						// other handlers.
						throw new IllegalStateException(e.getCause());
					}
				}
			}
		}
	}

	/**
	 * Runs the task on this stub's daemon Timer thread after delay × 50 ms, not on the server's
	 * main thread as Bukkit does.
	 */
	public int scheduleSyncDelayedTask(Plugin plugin, final Runnable task, long delay) {
		timer.schedule(new TimerTask() {
			public void run() {
				task.run();
			}
		}, delay * 50);
		return ++tasks;
	}

	public Block getBlockAt(int x, int y, int z) {
		final List<Integer> key = Arrays.asList(x, y, z);
		return new Block() {
			public Material getType() {
				return blocks.getOrDefault(key, Material.AIR);
			}

			public void setType(Material type) {
				blocks.put(key, type);
			}
		};
	}
}
