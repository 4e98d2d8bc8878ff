/*
 * Punishes marked players on every left-click, at a block or at air. Each of five handlers checks
 * one of the plugin's name lists that BreakListener fills. If the player's name is present, the
 * handler takes a configured amount of health, with one amount for holding an item and another for
 * an empty hand. If the player's health is not above that amount, the handler sets it to zero
 * instead. The handlers are independent, so a player named in several lists pays each penalty on a
 * single click.
 */
package me.fenvabex.UltraHardCraft.Listeners;

import me.fenvabex.UltraHardCraft.UltraHardCraft;
import me.fenvabex.UltraHardCraft.Util.MessageManager;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;

public class DamageListener implements Listener {
	
private UltraHardCraft plugin;
public DamageListener(UltraHardCraft plugin) {
	this.plugin = plugin;
}

@EventHandler
public void onInteractWood(PlayerInteractEvent e) {
	Player p = e.getPlayer();
	// Right-clicks and physical actions are ignored, and only the two left-click actions cost
	// health.
	if (e.getAction() == Action.LEFT_CLICK_BLOCK || e.getAction() == Action.LEFT_CLICK_AIR) {
			if (plugin.wood.contains(p.getName())) {
				// Holding any item uses reject-health-wood, while an empty hand uses
				// reject-health-air-wood, so the two cases can be tuned apart.
				if (!(p.getInventory().getItemInHand().getType().equals(Material.AIR))) {
					// The check is strictly greater than. With health 20 and a cost of 4, health
					// drops to 16 and the message is sent. With health exactly 4, the else sets
					// health to 0 and sends no message.
					if (p.getHealth() > plugin.getConfig().getInt("reject-health-wood")) {
						double currhealth = p.getHealth();
						int remove = plugin.getConfig().getInt("reject-health-wood");
						p.setHealth(currhealth - remove);
						MessageManager.message(e.getPlayer(), "still-broke-hand-on-wood");
					} else p.setHealth(0);
				} else {
					if (p.getHealth() > plugin.getConfig().getInt("reject-health-air-wood")) {
						double currhealth = p.getHealth();
						int remove = plugin.getConfig().getInt("reject-health-air-wood");
						p.setHealth(currhealth-remove);
						MessageManager.message(e.getPlayer(), "still-broke-hand-on-wood");
					} else p.setHealth(0);
				}
			}
	 }
}

@EventHandler
public void onInteractStone(PlayerInteractEvent e) {
	Player p = e.getPlayer();
	if (e.getAction() == Action.LEFT_CLICK_BLOCK || e.getAction() == Action.LEFT_CLICK_AIR) {
			if (plugin.stone.contains(p.getName())) {
				if (!(p.getInventory().getItemInHand().getType().equals(Material.AIR))) {
					if (p.getHealth() > plugin.getConfig().getInt("reject-health-stone")) {
						double currhealth = p.getHealth();
						int remove = plugin.getConfig().getInt("reject-health-stone");
						p.setHealth(currhealth - remove);
						MessageManager.message(e.getPlayer(), "still-broke-hand-on-stone");
					} else p.setHealth(0);
				} else {
					if (p.getHealth() > plugin.getConfig().getInt("reject-health-air-stone")) {
						double currhealth = p.getHealth();
						int remove = plugin.getConfig().getInt("reject-health-air-stone");
						p.setHealth(currhealth-remove);
						MessageManager.message(e.getPlayer(), "still-broke-hand-on-stone");
					} else p.setHealth(0);
				}
			}
	 }
}

@EventHandler
public void onInteractGlass(PlayerInteractEvent e) {
	Player p = e.getPlayer();
	if (e.getAction() == Action.LEFT_CLICK_BLOCK || e.getAction() == Action.LEFT_CLICK_AIR) {
			if (plugin.glass.contains(p.getName())) {
				if (!(p.getInventory().getItemInHand().getType().equals(Material.AIR))) {
					if (p.getHealth() > plugin.getConfig().getInt("reject-health-glass")) {
						double currhealth = p.getHealth();
						int remove = plugin.getConfig().getInt("reject-health-glass");
						p.setHealth(currhealth - remove);
						MessageManager.message(e.getPlayer(), "still-broke-hand-on-glass");
					} else p.setHealth(0);
				} else {
					if (p.getHealth() > plugin.getConfig().getInt("reject-health-air-glass")) {
						double currhealth = p.getHealth();
						int remove = plugin.getConfig().getInt("reject-health-air-glass");
						p.setHealth(currhealth-remove);
						MessageManager.message(e.getPlayer(), "still-broke-hand-on-glass");
					} else p.setHealth(0);
				}
			}
	 }
}

@EventHandler
public void onInteractClay(PlayerInteractEvent e) {
	Player p = e.getPlayer();
	if (e.getAction() == Action.LEFT_CLICK_BLOCK || e.getAction() == Action.LEFT_CLICK_AIR) {
			if (plugin.clay.contains(p.getName())) {
				if (!(p.getInventory().getItemInHand().getType().equals(Material.AIR))) {
					if (p.getHealth() > plugin.getConfig().getInt("reject-health-clay")) {
						double currhealth = p.getHealth();
						int remove = plugin.getConfig().getInt("reject-health-clay");
						p.setHealth(currhealth - remove);
						MessageManager.message(e.getPlayer(), "still-broke-hand-on-clay");
					} else p.setHealth(0);
				} else {
					if (p.getHealth() > plugin.getConfig().getInt("reject-health-air-clay")) {
						double currhealth = p.getHealth();
						int remove = plugin.getConfig().getInt("reject-health-air-clay");
						p.setHealth(currhealth-remove);
						MessageManager.message(e.getPlayer(), "still-broke-hand-on-clay");
					} else p.setHealth(0);
				}
			}
	 }
}

@EventHandler
public void onInteractOther(PlayerInteractEvent e) {
	Player p = e.getPlayer();
	if (e.getAction() == Action.LEFT_CLICK_BLOCK || e.getAction() == Action.LEFT_CLICK_AIR) {
			// The name stays in the list until the scheduled task in BreakListener removes it, so
			// every left-click until then costs health again.
			if (plugin.other.contains(p.getName())) {
				if (!(p.getInventory().getItemInHand().getType().equals(Material.AIR))) {
					if (p.getHealth() > plugin.getConfig().getInt("reject-health-other")) {
						double currhealth = p.getHealth();
						int remove = plugin.getConfig().getInt("reject-health-other");
						p.setHealth(currhealth - remove);
						MessageManager.message(e.getPlayer(), "still-broke-hand-on-other");
					} else p.setHealth(0);
				} else {
					if (p.getHealth() > plugin.getConfig().getInt("reject-health-air-other")) {
						double currhealth = p.getHealth();
						int remove = plugin.getConfig().getInt("reject-health-air-other");
						p.setHealth(currhealth-remove);
						MessageManager.message(e.getPlayer(), "still-broke-hand-on-other");
					} else p.setHealth(0);
				}
			}
	 }
}
}
