// Stand-in for the Minecraft server API, written from the calls of the SuperJump plug-in (see README).
package org.bukkit.command;

/** A command that a plug-in's plugin.yml names, run by the executor that the plug-in sets. */
public class PluginCommand extends Command {
	private CommandExecutor executor;

	public PluginCommand(String name) { super(name); }
	public void setExecutor(CommandExecutor executor) { this.executor = executor; }
	/**
	 * With no executor set this throws; Bukkit runs the owning plug-in instead.
	 */
	public boolean execute(CommandSender sender, String label, String[] args) { return executor.onCommand(sender, this, label, args); }
}
