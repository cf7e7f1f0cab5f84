// Bukkit API stand-in.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Location;

public class Player {

	public Location location;
	public List<String> permissions = List.of();
	public double health = 20;
	public List<String> messages = new ArrayList<>();

	public Location getLocation() {
		return location;
	}

	public boolean hasPermission(String name) {
		return permissions.contains(name);
	}

	public void damage(double amount) {
		// No floor at zero and no death, unlike Bukkit.
		health -= amount;
	}

	public void sendMessage(String message) {
		messages.add(message);
	}
}
