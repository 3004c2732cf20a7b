// Stand-in for the Minecraft server API, written from the calls of the SuperJump plug-in (see README).
package org.bukkit.plugin;

import java.util.List;
import java.util.Map;

/** What a plug-in's plugin.yml says of it. */
public class PluginDescriptionFile {
	private final Map<String, Object> yml;

	public PluginDescriptionFile(Map<String, Object> yml) { this.yml = yml; }
	public String getName() { return (String) yml.get("name"); }
	public String getVersion() { return String.valueOf(yml.get("version")); }
	/**
	 * Without authors this gives null, where Bukkit gives an empty list.
	 */
	@SuppressWarnings("unchecked")
	public List<String> getAuthors() { return (List<String>) yml.get("authors"); }
}
