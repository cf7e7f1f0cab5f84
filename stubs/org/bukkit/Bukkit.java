// Bukkit API stand-in.
package org.bukkit;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.BrireRia.WaterDamage.WaterDamage;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class Bukkit {

	private static final Bukkit server = new Bukkit();
	private final List<Listener> listeners = new ArrayList<>();
	private final HashMap<Integer, Runnable> tasks = new HashMap<>();
	private int lastId;
	private long now;

	public static Bukkit getServer() {
		return server;
	}

	public Bukkit getPluginManager() {
		return this;
	}

	public Bukkit getScheduler() {
		return this;
	}

	public void registerEvents(Listener listener, JavaPlugin plugin) {
		listeners.add(listener);
	}

	public void callEvent(Object event) throws ReflectiveOperationException {
		for (Listener listener : listeners)
			for (Method method : listener.getClass().getMethods())
				if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event))
					method.invoke(listener, event);
	}

	public int scheduleSyncRepeatingTask(JavaPlugin plugin, Runnable task, long delay, long period) {
		long[] next = {now + delay};
		tasks.put(++lastId, () -> {
			if (now == next[0]) {
				next[0] += period;
				task.run();
			}
		});
		return lastId;
	}

	public void cancelTask(int id) {
		tasks.remove(id);
	}

	public void tick() {
		now++;
		for (Runnable task : new ArrayList<>(tasks.values()))
			task.run();
	}

	/**
	 * Not in Bukkit: a fixed run with both players in water for 100 ticks, where steve quits at
	 * tick 60.
	 */
	public static void main(String[] args) throws Exception {
		WaterDamage plugin = new WaterDamage();
		plugin.onEnable();
		Player steve = new Player(), alex = new Player();
		steve.location = alex.location = new Location(location -> Material.WATER, 0, 64, 0);
		alex.permissions = List.of("waterdamage.bypass");
		server.callEvent(new PlayerMoveEvent(steve));
		server.callEvent(new PlayerMoveEvent(alex));
		for (int i = 1; i <= 100; i++) {
			server.tick();
			if (i == 60)
				server.callEvent(new PlayerQuitEvent(steve));
		}
		plugin.onDisable();
		System.out.println("steve: health " + steve.health + ", " + steve.messages);
		System.out.println("alex: health " + alex.health + ", " + alex.messages);
	}
}
