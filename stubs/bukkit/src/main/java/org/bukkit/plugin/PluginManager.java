// Stand-in for the Bukkit API, not the real game server: hands events to registered listeners.
package org.bukkit.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import java.util.logging.Level;

import org.bukkit.Bukkit;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class PluginManager {

	private final List<Consumer<Event>> handlers = new ArrayList<Consumer<Event>>();

	/**
	 * The plugin argument is ignored. Bukkit refuses listeners from a plug-in that is not enabled,
	 * but this stub registers them anyway.
	 */
	public void registerEvents(Listener listener, Plugin plugin) {
		for (Method method : listener.getClass().getMethods()) {
			if (!method.isAnnotationPresent(EventHandler.class)) continue;
			Class<?> type = method.getParameterTypes()[0];
			handlers.add(event -> {
				if (type.isInstance(event)) call(method, listener, event);
			});
		}
	}

	public void callEvent(Event event) {
		for (Consumer<Event> handler : new ArrayList<Consumer<Event>>(handlers)) handler.accept(event);
	}

	private static void call(Method method, Listener listener, Event event) {
		try {
			method.invoke(listener, event);
		} catch (InvocationTargetException e) {
			Bukkit.getLogger().log(Level.SEVERE, "Could not pass " + event.getClass().getSimpleName() + " to " + method, e.getCause());
		} catch (IllegalAccessException e) {
			throw new IllegalStateException(e);
		}
	}
}
