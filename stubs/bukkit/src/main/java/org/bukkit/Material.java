// Stand-in for the Bukkit API, not the real game server: a few of the game's items.
package org.bukkit;

public enum Material {
	AIR, STICK, STONE, WOOD_AXE
}
