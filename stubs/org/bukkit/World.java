// Bukkit API stand-in.
package org.bukkit;

public interface World {

	Material getType(Location location);
}
