// Stand-in for the Bukkit API, not the real game server: a player with health and a hand.
package org.bukkit.entity;

import org.bukkit.Bukkit;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.inventory.PlayerInventory;

public class Player {

	private final String name;
	private final PlayerInventory inventory = new PlayerInventory();
	private double health = 20;

	public Player(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public PlayerInventory getInventory() {
		return inventory;
	}

	public double getHealth() {
		return health;
	}

	/**
	 * At 0 the player dies: the death goes to the plug-ins, then the player respawns with 20.
	 */
	public void setHealth(double health) {
		if (health < 0 || health > 20) throw new IllegalArgumentException("Health must be between 0 and 20, not " + health);
		this.health = health;
		if (health == 0) {
			Bukkit.getServer().getPluginManager().callEvent(new PlayerDeathEvent(this));
			System.out.println(name + " died");
			this.health = 20;
		}
	}

	public void sendMessage(String message) {
		System.out.println("[" + name + "] " + message);
	}
}
