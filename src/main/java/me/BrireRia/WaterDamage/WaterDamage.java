/*
 * Plugin entry point that stores itself in a static field for the listener, writes the bundled
 * config.yml on enable, and registers the water damage listener.
 */
package me.BrireRia.WaterDamage;

import java.io.File;

import me.BrireRia.WaterDamage.Events.Listeners;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public class WaterDamage extends JavaPlugin {

	/**
	 * Set in onEnable before the listener is registered, so listener code reading getInstance sees
	 * this plugin.
	 */
	private static WaterDamage instance;

	public void onEnable() {
		//Plugin startup logic
		instance = this;
		getConfig().options().copyDefaults(false);
		saveDefaultConfig();

		Bukkit.getServer().getPluginManager().registerEvents(new Listeners(), this);
	}

	public void onDisable() {
		//Plugin shutdown logic
		getConfig().options().copyDefaults(false);
		if (exists("config.yml")) saveDefaultConfig();
	}

	public static WaterDamage getInstance() {
		return instance;
	}

	private boolean exists(String file) {
		File target = new File(File.separator 
				+ this.getDescription().getName() + File.separator + file
				);
		return target.exists();
	}
}
