// Stand-in for the Bukkit API (not the real server): hands each event to every @EventHandler method whose parameter
// type it is, in the order the listeners were registered.
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {

	private final List<Object[]> handlers = new ArrayList<>();

	public void registerEvents(Listener listener, JavaPlugin plugin) {
		for (Method method : listener.getClass().getDeclaredMethods()) {
			if (method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1
					&& Event.class.isAssignableFrom(method.getParameterTypes()[0])) {
				method.setAccessible(true);
				handlers.add(new Object[] { listener, method });
			}
		}
	}

	/** A handler that throws is reported, and the others still get the event. */
	public <T extends Event> T callEvent(T event) {
		for (Object[] handler : handlers) {
			Method method = (Method) handler[1];
			if (method.getParameterTypes()[0].isInstance(event)) {
				try {
					method.invoke(handler[0], event);
				} catch (Exception e) {
					Throwable cause = e.getCause() != null ? e.getCause() : e;
					Bukkit.getServer().print("server", "Could not pass " + event.getClass().getSimpleName() + " to " + method.getName() + ": " + cause);
				}
			}
		}
		return event;
	}
}
