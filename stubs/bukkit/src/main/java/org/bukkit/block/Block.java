// Stand-in for the Bukkit API, not the real game server: a block known by its numeric id.
package org.bukkit.block;

public class Block {

	private final int typeId;

	public Block(int typeId) {
		this.typeId = typeId;
	}

	public int getTypeId() {
		return typeId;
	}
}
