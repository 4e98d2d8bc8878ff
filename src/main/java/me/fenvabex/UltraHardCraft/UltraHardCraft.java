/*
 * Plugin entry point holding the state the listeners share. It keeps per-group lists of marked
 * player names, which are filled on block breaks, read on left-clicks and cleared on death or
 * after a delay. It also registers the three listeners and writes the bundled default config.
 */
package me.fenvabex.UltraHardCraft;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

import me.fenvabex.UltraHardCraft.Listeners.BreakListener;
import me.fenvabex.UltraHardCraft.Listeners.DamageListener;
import me.fenvabex.UltraHardCraft.Listeners.PlayerDieListener;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.java.JavaPlugin;

public class UltraHardCraft extends JavaPlugin {
	
	/**
	 * The lists are keyed by player name string, and a name may appear more than once.
	 */
	public List<String> wood = new ArrayList<String>();
	public List<String> stone = new ArrayList<String>();
	public List<String> glass = new ArrayList<String>();
	public List<String> clay = new ArrayList<String>();
	public List<String> other = new ArrayList<String>();
	public List<String> bandage = new ArrayList<String>();
	public Logger log = Logger.getLogger("Minecraft");
	FileConfiguration config;
	File cfile;
	/**
	 * Plain prefix for console log lines.
	 */
	public String pr = "[UTC] ";
	public static String pre = ChatColor.RED + "[UTC] ";
	/**
	 * Static handle to the running instance, assigned in onEnable.
	 */
	public static Plugin plug;
	
	
	@Override
	public void onEnable() {
		plug = this;
        cfile = new File(getDataFolder(), "config.yml");
        // The existence check runs before saveDefaultConfig, so on first start it reports a
        // missing file. The generation messages are logged only in debug mode, and the file is
        // written later in onEnable.
        if (!cfile.exists()) {
        	if (getConfig().getBoolean("debug-mode")) { log.info(pr + "Config file not found!"); log.info(pr + "Generating Config..."); log.info(pr + "Config generated!"); }
        } else {
        	if(getConfig().getBoolean("debug-mode")) {
        		log.info(pr + "Config file found");
        	}
        }
		Bukkit.getServer().getPluginManager().registerEvents(new BreakListener(this), this);
		Bukkit.getServer().getPluginManager().registerEvents(new DamageListener(this), this);
		Bukkit.getServer().getPluginManager().registerEvents(new PlayerDieListener(this), this);
		// saveDefaultConfig writes the bundled config.yml only when no file exists yet. The
		// listeners read config values at event time, not at registration.
		saveDefaultConfig();
	}
	
	@Override
	public void onDisable() {
		
	}
}
