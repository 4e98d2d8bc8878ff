// Stand-in for the game server, not the real one: it loads the plug-ins in ./plugins and lets
// console lines act as players, in place of a world and its clients.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.plugin.java.JavaPluginLoader;
import org.bukkit.scheduler.BukkitScheduler;

public class Server {

	private static final String USAGE = "usage: hold <player> <MATERIAL> | break <player> <block id> | click <player> <ACTION>"
			+ " | die <player> | wait <seconds> | health <player> | stop";

	private final PluginManager pluginManager = new PluginManager();
	private final BukkitScheduler scheduler = new BukkitScheduler();
	private final Map<String, Player> players = new HashMap<String, Player>();
	private final List<JavaPlugin> plugins = new ArrayList<JavaPlugin>();
	private final File pluginsFolder;

	public Server(File pluginsFolder) {
		this.pluginsFolder = pluginsFolder;
		// Each new Server replaces the static one, which the test needs because it makes a server
		// per enable. Bukkit's own setServer refuses a second server.
		Bukkit.server = this;
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public BukkitScheduler getScheduler() {
		return scheduler;
	}

	/**
	 * The player of that name, made with 20 health and an empty hand on first mention.
	 */
	public Player getPlayer(String name) {
		Player player = players.get(name);
		// Bukkit's getPlayer gives null for a name that no online player has; this stub never
		// returns null.
		if (player == null) players.put(name, player = new Player(name));
		return player;
	}

	public JavaPlugin load(File jar) throws Exception {
		JavaPlugin plugin = JavaPluginLoader.load(jar, pluginsFolder);
		plugins.add(plugin);
		return plugin;
	}

	/**
	 * Carries out one console line; a line it cannot read prints the usage.
	 */
	public void command(String line) {
		String[] words = line.trim().split("\\s+");
		try {
			if (words.length == 3 && words[0].equals("hold")) {
				getPlayer(words[1]).getInventory().setItemInHand(new ItemStack(Material.valueOf(words[2])));
			} else if (words.length == 3 && words[0].equals("break")) {
				pluginManager.callEvent(new BlockBreakEvent(new Block(Integer.parseInt(words[2])), getPlayer(words[1])));
			} else if (words.length == 3 && words[0].equals("click")) {
				pluginManager.callEvent(new PlayerInteractEvent(getPlayer(words[1]), Action.valueOf(words[2])));
			} else if (words.length == 2 && words[0].equals("die")) {
				getPlayer(words[1]).setHealth(0);
			} else if (words.length == 2 && words[0].equals("wait")) {
				scheduler.advance(Long.parseLong(words[1]) * 20);
			} else if (words.length == 2 && words[0].equals("health")) {
				System.out.println(words[1] + " has " + getPlayer(words[1]).getHealth() + " health");
			} else {
				System.out.println(USAGE);
			}
		} catch (IllegalArgumentException e) {
			System.out.println(USAGE);
		}
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server(new File("plugins"));
		File[] jars = server.pluginsFolder.listFiles((folder, name) -> name.endsWith(".jar"));
		for (File jar : jars == null ? new File[0] : jars) server.load(jar).onEnable();
		System.out.println("Loaded " + server.plugins.size() + " plug-in(s); " + USAGE);
		BufferedReader console = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = console.readLine()) != null && !line.trim().equals("stop");) server.command(line);
		for (JavaPlugin plugin : server.plugins) plugin.onDisable();
	}
}
