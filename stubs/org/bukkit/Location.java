// Bukkit API stand-in.
package org.bukkit;

import org.bukkit.block.Block;

public record Location(World world, double x, double y, double z) {

	public World getWorld() {
		return world;
	}

	public double getX() {
		return x;
	}

	public double getY() {
		return y;
	}

	public double getZ() {
		return z;
	}

	public Block getBlock() {
		// Builds the block from floored coordinates itself; Bukkit asks the world.
		return new Block(new Location(world, Math.floor(x), Math.floor(y), Math.floor(z)));
	}
}
