// Stand-in for the Minecraft server API, written from the calls of the SuperJump plug-in (see README).
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.PluginDescriptionFile;
import org.yaml.snakeyaml.Yaml;

/** A plug-in's main class; its settings live in plugins/NAME/config.yml. */
public abstract class JavaPlugin {
	private PluginDescriptionFile description;
	private File configFile;
	private FileConfiguration config;

	public void onEnable() {}
	public Server getServer() { return Bukkit.getServer(); }
	public PluginDescriptionFile getDescription() { return description; }
	public PluginCommand getCommand(String name) { return getServer().commands.get(name); }

	public FileConfiguration getConfig() {
		// Unlike Bukkit, the jar's own config.yml is not set as defaults.
		if (config == null) config = YamlConfiguration.loadConfiguration(configFile);
		return config;
	}

	public void saveConfig() {
		try {
			getConfig().save(configFile);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/** Reads plugin.yml through the loader, creates the main class, gives it its description, data folder and commands, and enables it. */
	@SuppressWarnings("unchecked")
	public static JavaPlugin enable(ClassLoader loader) throws ReflectiveOperationException {
		Map<String, Object> yml = new Yaml().load(loader.getResourceAsStream("plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) yml.get("main")).getDeclaredConstructor().newInstance();
		plugin.description = new PluginDescriptionFile(yml);
		plugin.configFile = new File("plugins/" + plugin.description.getName(), "config.yml");
		for (String command : ((Map<String, Object>) yml.get("commands")).keySet())
			plugin.getServer().commands.put(command, new PluginCommand(command));
		plugin.onEnable();
		return plugin;
	}
}
