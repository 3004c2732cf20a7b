// Stand-in for the Minecraft server API, written from the calls of the SuperJump plug-in (see README).
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

/** Settings kept in nested sections: the path "a.b" is key b in section a. */
public abstract class FileConfiguration {
	protected Map<String, Object> root = new LinkedHashMap<>();

	/**
	 * No defaults: unlike Bukkit, a missing path never falls back to a default value.
	 */
	public Object get(String path) {
		Object value = root;
		for (String key : path.split("\\.")) value = value instanceof Map ? ((Map<?, ?>) value).get(key) : null;
		return value;
	}
	public boolean isSet(String path) { return get(path) != null; }
	public String getString(String path) { Object value = get(path); return value == null ? null : value.toString(); }
	public int getInt(String path) { Object value = get(path); return value instanceof Number ? ((Number) value).intValue() : 0; }
	public double getDouble(String path) { Object value = get(path); return value instanceof Number ? ((Number) value).doubleValue() : 0; }

	@SuppressWarnings("unchecked")
	public void set(String path, Object value) {
		String[] keys = path.split("\\.");
		Map<String, Object> section = root;
		for (int i = 0; i < keys.length - 1; i++) {
			Object next = section.get(keys[i]);
			if (!(next instanceof Map)) section.put(keys[i], next = new LinkedHashMap<String, Object>());
			section = (Map<String, Object>) next;
		}
		section.put(keys[keys.length - 1], value);
	}

	/** Writes the settings, creating the missing folders. */
	public void save(File file) throws IOException {
		file.getAbsoluteFile().getParentFile().mkdirs();
		Files.write(file.toPath(), saveToString().getBytes(StandardCharsets.UTF_8));
	}
	public abstract String saveToString();
}
