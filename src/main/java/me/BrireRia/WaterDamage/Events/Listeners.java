/*
 * Damages players who stand in water on a repeating timer. onMove starts at most one scheduled
 * task per player and keeps its id in taskId, so later moves don't start another. Each task
 * cancels itself and drops its entry once the player is out of water, and onQuit does the same on
 * leaving. With settings.bypass on, players holding the configured permission get no task. Damage,
 * message and period are read from the plugin config.
 */
package me.BrireRia.WaterDamage.Events;

import java.util.HashMap;

import me.BrireRia.WaterDamage.WaterDamage;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerQuitEvent;

public class Listeners implements Listener {

	/**
	 * Holds the scheduler id of each player's running damage task; an entry exists while its task
	 * is scheduled and is the only guard against starting a duplicate.
	 */
	private HashMap<Player, Integer> taskId = new HashMap<Player, Integer>();

	@EventHandler
	public void onQuit(PlayerQuitEvent e) {
		Player p = e.getPlayer();

		if (!taskId.containsKey(p))
			return;

		else {
			// Cancel before removing, since the id is read from the map; otherwise the task would
			// keep running for a player who is gone.
			Bukkit.getServer().getScheduler().cancelTask(taskId.get(p));
			taskId.remove(p);
		}
	}

	@EventHandler
	public void onMove(PlayerMoveEvent e) {
		Player p = e.getPlayer();

		// Uses the block-aligned position, so a player at y 64.7 is checked at 64.6, the block at
		// y 64.
		if (!isWater(p.getLocation().getBlock().getLocation()))
			return;

		else {
			if (WaterDamage.getInstance().getConfig().getBoolean("settings.bypass")) { //If bypass is turned on
				if (p.hasPermission(WaterDamage.getInstance().getConfig().getString("settings.permissions.bypass"))) //If the player has permission to bypass
					return;

				else {
					//If they have a task already... Don't initiate another one.
					if (taskId.containsKey(p)) 
						return;

					else {

						// Delay and period are both settings.ticks, so with 20 the first hit lands
						// 20 ticks after entering water and then every 20 ticks.
						int id = Bukkit.getServer().getScheduler().scheduleSyncRepeatingTask(WaterDamage.getInstance(), new Runnable() {

							@Override
							public void run() {
								// Rechecked on each run so a player granted the bypass permission
								// while in water stops taking damage.
								if (p.hasPermission(WaterDamage.getInstance().getConfig().getString("settings.permissions.bypass"))) {
									Bukkit.getServer().getScheduler().cancelTask(taskId.get(p));
									taskId.remove(p);
									return;
								}

								else {
									// This uses the exact position, so at y 64.5 the check point
									// is 65.1, the block at y 65.
									if (!isWater(p.getLocation())) {
										Bukkit.getServer().getScheduler().cancelTask(taskId.get(p));
										taskId.remove(p);
										return;
									}

									else {
										p.damage(WaterDamage.getInstance().getConfig().getInt("settings.damage"));

										if (WaterDamage.getInstance().getConfig().getBoolean("settings.messages")) {
											p.sendMessage(ChatColor.translateAlternateColorCodes('&', WaterDamage.getInstance().getConfig().getString("messages.in-water")));
										}
									}
								}
							}
						}, WaterDamage.getInstance().getConfig().getInt("settings.ticks"), WaterDamage.getInstance().getConfig().getInt("settings.ticks")
								);
						taskId.put(p, id);
					}
				}

			}

			else {

				//If they have a task already... Don't initiate another one.
				if (taskId.containsKey(p)) 
					return;

			    else {

				    int id = Bukkit.getServer().getScheduler().scheduleSyncRepeatingTask(WaterDamage.getInstance(), new Runnable() {

					    @Override
					    public void run() {
						    if (!isWater(p.getLocation())) {
						    	Bukkit.getServer().getScheduler().cancelTask(taskId.get(p));
								taskId.remove(p);
								return;
						    }

						    else {
							    p.damage(WaterDamage.getInstance().getConfig().getInt("settings.damage"));

							    if (WaterDamage.getInstance().getConfig().getBoolean("settings.messages")) {
								    p.sendMessage(ChatColor.translateAlternateColorCodes('&', WaterDamage.getInstance().getConfig().getString("messages.in-water")));
							    }
						    }
					    }
					    }, WaterDamage.getInstance().getConfig().getInt("settings.ticks"), WaterDamage.getInstance().getConfig().getInt("settings.ticks")
					    );
				    taskId.put(p, id);
			    }
			}
		}
	}

	//Checks whether the block 0.6 above the given location is water
	private boolean isWater(Location loc) {
		double y = loc.getY() + .6;
		Location lo = new Location(loc.getWorld(), loc.getX(), y, loc.getZ());
		Block block = lo.getBlock();
		if (block.getType().equals(Material.WATER)) {
			return true;
		}
		return false;
	}
}
