// Stand-in for the Minecraft server API, written from the calls of the SuperJump plug-in (see README).
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.AbstractMap.SimpleEntry;
import java.util.ArrayList;
import java.util.List;
import java.util.Map.Entry;

import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {
	private final List<Entry<Listener, Method>> handlers = new ArrayList<>();

	/** Each @EventHandler method handles the events of its one parameter's type. */
	public void registerEvents(Listener listener, JavaPlugin plugin) {
		for (Method method : listener.getClass().getMethods())
			if (method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1)
				handlers.add(new SimpleEntry<>(listener, method));
	}

	/** Runs every handler of the event; one that throws is printed and the others still run. */
	public void callEvent(Event event) {
		// Handlers run in registration order, unlike Bukkit, which orders them by priority.
		for (Entry<Listener, Method> handler : handlers) {
			if (!handler.getValue().getParameterTypes()[0].isInstance(event)) continue;
			try {
				handler.getValue().invoke(handler.getKey(), event);
			} catch (ReflectiveOperationException e) {
				e.printStackTrace();
			}
		}
	}
}
