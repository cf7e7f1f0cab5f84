// Bukkit API stand-in.
package org.bukkit.configuration.file;

import java.io.InputStream;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {

	private final Map<String, Object> root;

	public FileConfiguration(InputStream in) {
		root = new Yaml().load(in);
	}

	private Object get(String path) {
		Object value = root;
		for (String key : path.split("\\."))
			value = ((Map<?, ?>) value).get(key);
		return value;
	}

	public String getString(String path) {
		return (String) get(path);
	}

	/**
	 * A missing path throws here; Bukkit returns 0 (and false from getBoolean).
	 */
	public int getInt(String path) {
		return (Integer) get(path);
	}

	public boolean getBoolean(String path) {
		return (Boolean) get(path);
	}

	public FileConfiguration options() {
		return this;
	}

	public void copyDefaults(boolean value) {
	}
}
