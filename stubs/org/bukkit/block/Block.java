// Bukkit API stand-in.
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;

public record Block(Location location) {

	public Location getLocation() {
		return location;
	}

	public Material getType() {
		return location.getWorld().getType(location);
	}
}
