/*
 * Randomly marks players who break certain blocks with an empty hand, adding their name to one of
 * five shared name lists on the plugin and scheduling a removal after a configured delay.
 * DamageListener reads these lists to punish left-clicks, and PlayerDieListener can clear them on
 * death. Five handlers run on every block break. Each rolls its own percentage chance and asks
 * ItemListChecker whether the block's numeric type id is in its group. Each uses config keys that
 * start with its group name.
 */
package me.fenvabex.UltraHardCraft.Listeners;

import java.util.Random;

import me.fenvabex.UltraHardCraft.UltraHardCraft;
import me.fenvabex.UltraHardCraft.Util.ItemListChecker;
import me.fenvabex.UltraHardCraft.Util.MessageManager;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;

public class BreakListener implements Listener {

	
	private UltraHardCraft plugin;
	public BreakListener(UltraHardCraft plugin) {
		this.plugin = plugin;
	}
	
	/**
	 * All five handlers share this generator, and each one draws its own independent roll per
	 * break.
	 */
	Random random = new Random();
	
@EventHandler
public void onWoodHit(BlockBreakEvent e) {
	if (!(plugin.wood.contains(e.getPlayer()))) {
		// The roll is uniform in 1..100, so the config value works as a percent. With wood-random
		// 30, rolls 1 to 30 pass, a 30% chance. A value of 0 never passes, and 100 or more always
		// passes.
		int woodRandom = random.nextInt(100) + 1;
		if (plugin.getConfig().getInt("wood-random") >= woodRandom) {
			int id = e.getBlock().getTypeId();
			// A mark needs both a block in the wood group and an empty hand. Breaking the block
			// while holding any item adds nothing.
			if (ItemListChecker.ILCheckerWood(plugin, id) && e.getPlayer().getInventory().getItemInHand().getType() == Material.AIR) {
				MessageManager.message(e.getPlayer(), "break-hand-on-wood");
				plugin.wood.add(e.getPlayer().getName());
			}
			// The removal is scheduled whenever the roll passes, even when no name was added just
			// now, so it can remove a name left by an earlier mark. The delay is seconds times 20
			// ticks, so wood-delay 5 gives 100 ticks. List.remove drops only the first matching
			// name.
			Bukkit.getScheduler().scheduleSyncDelayedTask(this.plugin, new Runnable() {
				public void run() {
					plugin.wood.remove(e.getPlayer().getName());
				}
			}, plugin.getConfig().getInt("wood-delay") *20);
		}
	}
}

@EventHandler
public void onStoneHit(BlockBreakEvent e) {
	if (!(plugin.stone.contains(e.getPlayer()))) {
		int stoneRandom = random.nextInt(100) + 1;
		if (plugin.getConfig().getInt("stone-random") >= stoneRandom) {
			int id = e.getBlock().getTypeId();
			// Stone differs from the other groups: its removal is scheduled only when the block is
			// in the stone group, whatever is in hand.
			if (ItemListChecker.ILCheckerStone(plugin, id)) {
				if (e.getPlayer().getInventory().getItemInHand().getType() == Material.AIR) {
					MessageManager.message(e.getPlayer(), "break-hand-on-stone");
					plugin.stone.add(e.getPlayer().getName());
				}
				Bukkit.getScheduler().scheduleSyncDelayedTask(this.plugin, new Runnable() {
					public void run() {
						plugin.stone.remove(e.getPlayer().getName());
					}
				}, plugin.getConfig().getInt("stone-delay") *20);
		}
	}
 }
}

@EventHandler
public void onGlassHit(BlockBreakEvent e) {
	if (!(plugin.glass.contains(e.getPlayer()))) {
		int glassRandom = random.nextInt(100) + 1;
		if (plugin.getConfig().getInt("glass-random") >= glassRandom) {
			int id = e.getBlock().getTypeId();
			if (ItemListChecker.ILCheckerGlass(plugin, id) && e.getPlayer().getInventory().getItemInHand().getType() == Material.AIR) {
				MessageManager.message(e.getPlayer(), "break-hand-on-glass");
				plugin.glass.add(e.getPlayer().getName());
			}
			Bukkit.getScheduler().scheduleSyncDelayedTask(this.plugin, new Runnable() {
				public void run() {
					plugin.glass.remove(e.getPlayer().getName());
				}
			}, plugin.getConfig().getInt("glass-delay") *20);
		}
	}
}

@EventHandler
public void onClayHit(BlockBreakEvent e) {
	if (!(plugin.clay.contains(e.getPlayer()))) {
		int clayRandom = random.nextInt(100) + 1;
		if (plugin.getConfig().getInt("clay-random") >= clayRandom) {
			int id = e.getBlock().getTypeId();
			if (ItemListChecker.ILCheckerClay(plugin, id) && e.getPlayer().getInventory().getItemInHand().getType() == Material.AIR) {
				MessageManager.message(e.getPlayer(), "break-hand-on-clay");
				plugin.clay.add(e.getPlayer().getName());
		}
			Bukkit.getScheduler().scheduleSyncDelayedTask(this.plugin, new Runnable() {
				public void run() {
					plugin.clay.remove(e.getPlayer().getName());
			}
		}, plugin.getConfig().getInt("clay-delay") *20);
	}
 }
}

@EventHandler
public void onOtherHit(BlockBreakEvent e) {
	if(!(plugin.other.contains(e.getPlayer()))){
		int otherRandom = random.nextInt(100)+1;
		if(plugin.getConfig().getInt("other-random")>=otherRandom){
			int id = e.getBlock().getTypeId();
			if(ItemListChecker.ILCheckerOther(plugin, id) && e.getPlayer().getInventory().getItemInHand().getType() == Material.AIR){
				MessageManager.message(e.getPlayer(), "break-hand-on-other");
				plugin.other.add(e.getPlayer().getName());
			}
			Bukkit.getScheduler().scheduleSyncDelayedTask(this.plugin, new Runnable(){
				public void run(){
					plugin.other.remove(e.getPlayer().getName());
				}
			}, plugin.getConfig().getInt("other-delay") * 20);
		}
	}
}
}
