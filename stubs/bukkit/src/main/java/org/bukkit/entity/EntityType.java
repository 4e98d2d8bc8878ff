// Stand-in for the Bukkit API, not the real game server.
package org.bukkit.entity;

public enum EntityType {
	PLAYER
}
