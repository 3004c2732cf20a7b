// Stand-in for the Minecraft server API, written from the calls of the SuperJump plug-in (see README).
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;

import org.bukkit.plugin.java.JavaPlugin;

/** Runs tasks on the server's ticks, 20 a second; task ids start at 1. */
public class BukkitScheduler {
	private static class Task {
		final JavaPlugin plugin;
		final Runnable run;
		long next;
		final long period;

		Task(JavaPlugin plugin, Runnable run, long next, long period) { this.plugin = plugin; this.run = run; this.next = next; this.period = period; }
	}

	private final Map<Integer, Task> tasks = new TreeMap<>();
	private long tick;
	private int lastId;

	/** Delay 0 runs on the next tick; period 0 runs once. */
	public int scheduleSyncRepeatingTask(JavaPlugin plugin, Runnable task, long delay, long period) {
		tasks.put(++lastId, new Task(plugin, task, tick + Math.max(delay, 1), period));
		return lastId;
	}
	public int scheduleSyncDelayedTask(JavaPlugin plugin, Runnable task, long delay) {
		return scheduleSyncRepeatingTask(plugin, task, delay, 0);
	}
	public void cancelTask(int id) { tasks.remove(id); }
	public void cancelTasks(JavaPlugin plugin) { tasks.values().removeIf(task -> task.plugin == plugin); }

	/** Lets one tick pass; a task cancelled during it does not run again, and one that throws is printed. */
	public void tick() {
		tick++;
		for (Integer id : new ArrayList<>(tasks.keySet())) {
			Task task = tasks.get(id);
			if (task == null || task.next != tick) continue;
			if (task.period > 0) task.next += task.period; else tasks.remove(id);
			try {
				task.run.run();
			} catch (RuntimeException e) {
				e.printStackTrace();
			}
		}
	}
}
