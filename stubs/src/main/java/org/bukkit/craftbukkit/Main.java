// Stand-in for the Minecraft server's console (not the real server): loads the plugin from plugin.yml on the class
// path, then reads lines from standard input until "stop" or the end. See the README for the lines it takes.
package org.bukkit.craftbukkit;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;

public class Main {

	/**
	 * Unlike the CraftBukkit launcher, which parses its command-line options and starts a
	 * networked server, this main ignores args and drives the in-process server from standard
	 * input, one line per action, until "stop" or the end of input.
	 */
	public static void main(String[] args) throws Exception {
		Server server = new Server(System.out);
		server.loadPlugin();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		String line;
		while ((line = in.readLine()) != null && !line.trim().equals("stop")) {
			if (line.trim().isEmpty() || line.startsWith("#")) {
				continue;
			}
			System.out.println("> " + line);
			try {
				run(server, line.trim());
			} catch (Exception e) {
				server.print("console", "Cannot do that: " + e);
			}
		}
		server.stop();
	}

	private static void run(Server server, String line) {
		String[] w = line.split(" +");
		Player p = w.length > 1 ? server.getPlayerExact(w[1]) : null;
		switch (w[0]) {
		case "join":
			server.join(w[1]);
			return;
		case "quit":
			server.quit(p);
			return;
		case "op":
		case "deop":
			p.setOp(w[0].equals("op"));
			return;
		case "move":
		case "tp":
			report(server, server.move(p, at(server, w, 2)));
			return;
		case "hit":
			report(server, server.hit(p, server.getPlayerExact(w[2]), w.length > 3 ? Double.parseDouble(w[3]) : 1));
			return;
		case "shoot":
			report(server, server.shoot(p, server.getPlayerExact(w[2]), Double.parseDouble(w[3]), w.length > 4 ? Double.parseDouble(w[4]) : 1));
			return;
		case "fall":
			report(server, server.fall(p, w.length > 2 ? Double.parseDouble(w[2]) : 1));
			return;
		case "place":
			report(server, server.placeBlock(p));
			return;
		case "break":
			report(server, server.breakBlock(p));
			return;
		case "bed":
			report(server, server.enterBed(p));
			return;
		case "pickup":
			report(server, server.pickUp(p, Material.valueOf(w[2])));
			return;
		case "drop":
			report(server, server.drop(p, Integer.parseInt(w[2])));
			return;
		case "door":
			report(server, server.breakDoor());
			return;
		case "spawn":
			report(server, server.spawn(EntityType.valueOf(w[1]), at(server, w, 2)));
			return;
		case "add":
			boolean item = w[1].equals("item");
			server.addEntity(item ? EntityType.DROPPED_ITEM : EntityType.valueOf(w[1]), at(server, w, item ? 3 : 2), item ? Material.valueOf(w[2]) : null);
			return;
		case "click":
			report(server, server.click(p, Integer.parseInt(w[2])));
			return;
		case "show":
			server.print("show", server.show(p));
			return;
		case "entities":
			for (Entity entity : server.getWorld().getEntities()) {
				server.print("entities", entity.toString());
			}
			return;
		default:
			if (line.startsWith("/")) {
				server.dispatch(server.getConsoleSender(), line);
			} else if (server.getPlayerExact(w[0]) != null) {
				Player sender = server.getPlayerExact(w[0]);
				String text = line.substring(w[0].length()).trim();
				if (text.startsWith("/")) {
					server.dispatch(sender, text);
				} else {
					server.chat(sender, text);
				}
			} else {
				server.print("console", "Unknown line (see the README): " + line);
			}
		}
	}

	/** x y z from the words at i, or the world's spawn when they are missing. */
	private static Location at(Server server, String[] w, int i) {
		if (w.length < i + 3) {
			return server.getWorld().getSpawnLocation();
		}
		return new Location(server.getWorld(), Double.parseDouble(w[i]), Double.parseDouble(w[i + 1]), Double.parseDouble(w[i + 2]));
	}

	private static void report(Server server, Event event) {
		server.print("server", event.getClass().getSimpleName() + (event.isCancelled() ? " cancelled" : " went through"));
	}
}
