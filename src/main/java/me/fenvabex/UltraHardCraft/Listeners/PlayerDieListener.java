/*
 * Clears a dead player's marks from the five shared name lists when remove-break-on-death is true,
 * so a respawned player is no longer punished. It removes one occurrence per call and recurses
 * until no list holds the name.
 */
package me.fenvabex.UltraHardCraft.Listeners;

import java.util.logging.Level;

import me.fenvabex.UltraHardCraft.UltraHardCraft;

import org.bukkit.Bukkit;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;

public class PlayerDieListener implements Listener {

	private UltraHardCraft plugin;
	public PlayerDieListener(UltraHardCraft plugin) {
		this.plugin = plugin;
	}
	
	@EventHandler
	public void onPlayerDie(PlayerDeathEvent e) {
		
		// When the option is false, nothing is cleared, and marks last until their scheduled
		// removal tasks run.
		if (plugin.getConfig().getBoolean("remove-break-on-death")) {
			if (e.getEntityType() != EntityType.PLAYER) return;
			Player p = e.getEntity();
		// This guard ends the recursion: once no list holds the name, the call returns.
		if (!(plugin.wood.contains(p.getName()) || plugin.stone.contains(p.getName()) || plugin.glass.contains(p.getName()) || plugin.clay.contains(p.getName()) || plugin.other.contains(p.getName()))) return;
		// Each call drops one occurrence from the first list that holds the name, checked in the
		// order wood, stone, glass, clay, other, then calls itself again until no list holds it.
		if (plugin.wood.contains(p.getName())) { 
			plugin.wood.remove(p.getName());
		}
		else if (plugin.stone.contains(p.getName())) {
			plugin.stone.remove(p.getName());
		}
		else if (plugin.glass.contains(p.getName())) {
			plugin.glass.remove(p.getName());
		}
		else if (plugin.clay.contains(p.getName())) {
			plugin.clay.remove(p.getName());
		}
		else if (plugin.other.contains(p.getName())) {
			plugin.other.remove(p.getName());
		}
		else Bukkit.getLogger().log(Level.SEVERE, plugin.pr + "DAFUQ? This plugin is glitching out! Please check" +
				" if you are using the newest version of UHC. If the problem keeps happening, please contact: Alex Doe, on BukkitDev!"); 
		// The recursion depth equals the number of stored copies of the name. For example, one
		// copy in wood and two in stone give three removing calls plus a final call that returns
		// at the guard.
		onPlayerDie(e);
		}
	}

}
