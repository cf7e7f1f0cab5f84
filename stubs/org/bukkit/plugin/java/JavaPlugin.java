// Bukkit API stand-in.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.PluginDescriptionFile;

public class JavaPlugin {

	private FileConfiguration config;

	public PluginDescriptionFile getDescription() {
		return new PluginDescriptionFile(getClass().getResourceAsStream("/plugin.yml"));
	}

	public FileConfiguration getConfig() {
		try {
			if (config == null)
				config = new FileConfiguration(file().exists() ? new FileInputStream(file()) : getClass().getResourceAsStream("/config.yml"));
			return config;
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public void saveDefaultConfig() {
		try {
			if (!file().exists()) {
				file().getParentFile().mkdirs();
				Files.copy(getClass().getResourceAsStream("/config.yml"), file().toPath());
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	private File file() {
		return new File("plugins/" + getDescription().getName() + "/config.yml");
	}
}
