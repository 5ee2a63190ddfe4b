// Stand-in for the Minecraft server (not the real one): one world, the players who join it, bans, ops, the plugin
// from plugin.yml with its commands, and the events that a server fires for what happens in the game. Everything a
// player or the console is sent is printed with whom it went to.
package org.bukkit;

import java.io.InputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Animals;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Item;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Monster;
import org.bukkit.entity.Player;
import org.bukkit.entity.Projectile;
import org.bukkit.event.Event;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.CreatureSpawnEvent;
import org.bukkit.event.entity.EntityBreakDoorEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerBedEnterEvent;
import org.bukkit.event.player.PlayerChatEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerLoginEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerPickupItemEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.ScoreboardManager;
import org.bukkit.scoreboard.Team;
import org.yaml.snakeyaml.Yaml;

public class Server {

	private final PrintStream out;
	private final World world = new World("world");
	private final Map<String, Player> online = new LinkedHashMap<>();
	/** Everyone who ever joined, by UUID, with the play time they had when they left. */
	private final Map<UUID, Long> known = new LinkedHashMap<>();
	private final Map<UUID, String> names = new LinkedHashMap<>();
	private final Set<UUID> ops = new HashSet<>(), banned = new HashSet<>();
	private final PluginManager pluginManager = new PluginManager();
	private final ScoreboardManager scoreboardManager = new ScoreboardManager();
	private final Map<String, PluginCommand> commands = new LinkedHashMap<>();
	private final ConsoleCommandSender console = new ConsoleCommandSender();
	private JavaPlugin plugin;

	public Server(PrintStream out) {
		this.out = out;
		Bukkit.setServer(this);
	}

	public void print(String to, String text) {
		out.println("[" + to + "] " + text);
	}

	/** Reads plugin.yml from the class path, makes its main class, registers its commands and enables it. */
	@SuppressWarnings("unchecked")
	public JavaPlugin loadPlugin() throws Exception {
		Map<String, Object> yml;
		try (InputStream in = getClass().getClassLoader().getResourceAsStream("plugin.yml")) {
			yml = new Yaml().load(in);
		}
		Map<String, Object> cmds = (Map<String, Object>) yml.get("commands");
		for (Map.Entry<String, Object> cmd : cmds.entrySet()) {
			Map<String, Object> options = cmd.getValue() instanceof Map ? (Map<String, Object>) cmd.getValue() : new LinkedHashMap<>();
			// Only each command's usage is read here; plugin.yml aliases and permissions are
			// ignored, whereas Bukkit registers the aliases and checks a command's declared
			// permission before its executor runs.
			commands.put(cmd.getKey().toLowerCase(), new PluginCommand(cmd.getKey(), (String) options.get("usage")));
		}
		// onLoad is never called in this stub; Bukkit calls it on each plugin before enabling it.
		plugin = (JavaPlugin) Class.forName((String) yml.get("main")).getDeclaredConstructor().newInstance();
		plugin.init((String) yml.get("name"));
		print("server", "Enabling " + yml.get("name") + " v" + yml.get("version"));
		plugin.onEnable();
		return plugin;
	}

	public void stop() {
		print("server", "Disabling " + plugin.getName());
		plugin.onDisable();
	}

	public JavaPlugin getPlugin() {
		return plugin;
	}

	public PluginCommand getPluginCommand(String name) {
		return commands.get(name.toLowerCase());
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public ScoreboardManager getScoreboardManager() {
		return scoreboardManager;
	}

	public ConsoleCommandSender getConsoleSender() {
		return console;
	}

	public World getWorld(String name) {
		if (name == null) {
			throw new IllegalArgumentException("Name cannot be null");
		}
		return world.getName().equals(name) ? world : null;
	}

	public World getWorld() {
		return world;
	}

	public Player getPlayerExact(String name) {
		return online.get(name.toLowerCase());
	}

	public Collection<? extends Player> getOnlinePlayers() {
		return new ArrayList<>(online.values());
	}

	/** The online players, and a plain OfflinePlayer for each known player who is offline. */
	public OfflinePlayer[] getOfflinePlayers() {
		List<OfflinePlayer> players = new ArrayList<>();
		for (UUID uuid : known.keySet()) {
			players.add(getOfflinePlayer(names.get(uuid)));
		}
		return players.toArray(new OfflinePlayer[0]);
	}

	public OfflinePlayer getOfflinePlayer(String name) {
		Player player = getPlayerExact(name);
		return player != null ? player : new Offline(name);
	}

	public UUID uuidOf(String name) {
		// Every UUID is derived from the name, as an offline-mode server does; an online-mode
		// Bukkit server uses the account's UUID instead.
		return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
	}

	public boolean isOp(UUID uuid) {
		return ops.contains(uuid);
	}

	public void setOp(UUID uuid, boolean op) {
		if (op) {
			ops.add(uuid);
		} else {
			ops.remove(uuid);
		}
	}

	public boolean isBanned(UUID uuid) {
		return banned.contains(uuid);
	}

	public void setBanned(UUID uuid, boolean ban) {
		if (ban) {
			banned.add(uuid);
		} else {
			banned.remove(uuid);
		}
	}

	public int broadcastMessage(String message) {
		for (Player player : getOnlinePlayers()) {
			player.sendMessage(message);
		}
		console.sendMessage(message);
		return online.size();
	}

	public Inventory createInventory(Object holder, int size, String title) {
		// The holder argument is ignored here, while Bukkit makes it the holder of the new chest
		// inventory.
		return new Inventory(InventoryType.CHEST, size, title);
	}

	/** A banned player's login is refused with the event's kick message; the player is returned either way. */
	public Player join(String name) {
		// A second join under a name that is online returns that player and fires no events here;
		// a real server disconnects the earlier session instead.
		if (getPlayerExact(name) != null) {
			return getPlayerExact(name);
		}
		UUID uuid = uuidOf(name);
		// Each join places the player at the world spawn, whereas a real server restores the
		// position saved when the player left; play time is carried over only in memory.
		Player player = new CraftPlayer(name, world.getSpawnLocation(), known.containsKey(uuid), known.getOrDefault(uuid, 0L));
		boolean ban = banned.contains(uuid);
		PlayerLoginEvent login = pluginManager.callEvent(new PlayerLoginEvent(player, ban ? PlayerLoginEvent.Result.KICK_BANNED
				: PlayerLoginEvent.Result.ALLOWED, ban ? "You are banned from this server!" : ""));
		if (login.getResult() != PlayerLoginEvent.Result.ALLOWED) {
			player.sendMessage("[login refused] " + login.getKickMessage());
			return player;
		}
		known.put(uuid, 0L);
		names.put(uuid, name);
		online.put(name.toLowerCase(), player);
		world.addEntity(player);
		PlayerJoinEvent event = pluginManager.callEvent(new PlayerJoinEvent(player, "§e" + name + " joined the game"));
		if (event.getJoinMessage() != null) {
			broadcastMessage(event.getJoinMessage());
		}
		return player;
	}

	public void quit(Player player) {
		if (online.get(player.getName().toLowerCase()) != player) {
			return;
		}
		PlayerQuitEvent event = pluginManager.callEvent(new PlayerQuitEvent(player, "§e" + player.getName() + " left the game"));
		online.remove(player.getName().toLowerCase());
		world.removeEntity(player);
		known.put(player.getUniqueId(), (long) player.getStatistic(Statistic.PLAY_ONE_TICK));
		if (event.getQuitMessage() != null) {
			broadcastMessage(event.getQuitMessage());
		}
	}

	public void kick(Player player, String message) {
		// No PlayerKickEvent fires in this stub; on Bukkit a kick raises it before the player
		// quits.
		player.sendMessage("[kick] " + message);
		quit(player);
	}

	/** Called when a live player's health reaches 0. */
	public void die(Player player) {
		List<ItemStack> drops = new ArrayList<>();
		for (ItemStack item : player.getInventory().getContents()) {
			if (item != null) {
				drops.add(item);
			}
		}
		print("server", player.getName() + " died");
		// The drops are only handed to the event and stay in the inventory; a Bukkit server drops
		// them into the world and clears the inventory unless the inventory is kept.
		PlayerDeathEvent event = pluginManager.callEvent(new PlayerDeathEvent(player, drops, Math.min(100, player.getLevel() * 7), player.getName() + " died"));
		if (event.getDeathMessage() != null) {
			broadcastMessage(event.getDeathMessage());
		}
	}

	public void respawn(Player player) {
		// The player is revived at spawn before PlayerRespawnEvent fires and the event is not read
		// afterwards, so a listener cannot choose the respawn point, unlike Bukkit, which fires
		// the event first and uses the location it ends with.
		player.revive(world.getSpawnLocation());
		pluginManager.callEvent(new PlayerRespawnEvent(player));
	}

	/** Runs a command line (with or without its '/'); an executor that returns false also sends the usage. */
	public boolean dispatch(CommandSender sender, String line) {
		// A leading '/' is dropped here; Bukkit's dispatchCommand expects the line without it.
		String[] parts = (line.startsWith("/") ? line.substring(1) : line).split(" ");
		PluginCommand command = commands.get(parts[0].toLowerCase());
		if (command == null || command.getExecutor() == null) {
			sender.sendMessage("Unknown command. Type \"/help\" for help.");
			return false;
		}
		try {
			if (!command.getExecutor().onCommand(sender, command, parts[0], Arrays.copyOfRange(parts, 1, parts.length))) {
				for (String usage : command.getUsage().replace("<command>", parts[0]).split("\n")) {
					sender.sendMessage(usage);
				}
			}
			return true;
		} catch (Throwable t) {
			sender.sendMessage("§cAn internal error occurred while attempting to perform this command");
			print("server", "Exception executing command '" + parts[0] + "': " + t);
			return false;
		}
	}

	/** AsyncPlayerChatEvent, then PlayerChatEvent; unless cancelled, format(format, display name, message) reaches the recipients. */
	public void chat(Player player, String message) {
		Set<Player> recipients = new LinkedHashSet<>(online.values());
		AsyncPlayerChatEvent async = pluginManager.callEvent(new AsyncPlayerChatEvent(player, message, recipients));
		if (async.isCancelled()) {
			return;
		}
		PlayerChatEvent chat = new PlayerChatEvent(player, async.getMessage(), recipients);
		chat.setFormat(async.getFormat());
		if (pluginManager.callEvent(chat).isCancelled()) {
			return;
		}
		String text = String.format(chat.getFormat(), player.getDisplayName(), chat.getMessage());
		for (Player recipient : chat.getRecipients()) {
			recipient.sendMessage(text);
		}
	}

	/** The player is moved, then PlayerMoveEvent fires; a cancelled move puts the player back. */
	public PlayerMoveEvent move(Player player, Location to) {
		Location from = player.getLocation();
		player.teleport(to);
		PlayerMoveEvent event = pluginManager.callEvent(new PlayerMoveEvent(player));
		if (event.isCancelled()) {
			player.teleport(from);
		}
		return event;
	}

	public EntityDamageEvent hit(Player attacker, LivingEntity victim, double damage) {
		EntityDamageByEntityEvent event = pluginManager.callEvent(new EntityDamageByEntityEvent(attacker, victim, DamageCause.ENTITY_ATTACK, damage));
		if (!event.isCancelled()) {
			victim.damage(event.getDamage(), attacker);
		}
		return event;
	}

	/** An arrow from the shooter hits the target at the given height above its feet. */
	public EntityDamageEvent shoot(Player shooter, LivingEntity target, double height, double damage) {
		Location at = target.getLocation();
		Projectile arrow = new Projectile(shooter, new Location(at.getWorld(), at.getX(), at.getY() + height, at.getZ()));
		world.addEntity(arrow);
		EntityDamageByEntityEvent event = pluginManager.callEvent(new EntityDamageByEntityEvent(arrow, target, DamageCause.PROJECTILE, damage));
		arrow.remove();
		if (!event.isCancelled()) {
			target.damage(event.getDamage(), shooter);
		}
		return event;
	}

	public EntityDamageEvent fall(Player player, double damage) {
		EntityDamageEvent event = pluginManager.callEvent(new EntityDamageEvent(player, DamageCause.FALL, damage));
		if (!event.isCancelled()) {
			player.damage(event.getDamage(), null);
		}
		return event;
	}

	public Event placeBlock(Player player) {
		return pluginManager.callEvent(new BlockPlaceEvent(player));
	}

	public Event breakBlock(Player player) {
		return pluginManager.callEvent(new BlockBreakEvent(player));
	}

	public Event enterBed(Player player) {
		return pluginManager.callEvent(new PlayerBedEnterEvent(player));
	}

	/** An item of that material lies at the player's feet; unless the event is cancelled it goes into the inventory. */
	public Event pickUp(Player player, Material material) {
		Item item = new Item(new ItemStack(material), player.getLocation());
		world.addEntity(item);
		Event event = pluginManager.callEvent(new PlayerPickupItemEvent(player));
		if (!event.isCancelled()) {
			player.getInventory().addItem(item.getItemStack());
			item.remove();
		}
		return event;
	}

	/** Unless the event is cancelled the stack in that slot leaves the inventory and lies in the world. */
	public Event drop(Player player, int slot) {
		Event event = pluginManager.callEvent(new PlayerDropItemEvent(player));
		ItemStack item = player.getInventory().getItem(slot);
		if (!event.isCancelled() && item != null) {
			player.getInventory().setItem(slot, null);
			world.addEntity(new Item(item, player.getLocation()));
		}
		return event;
	}

	/** A zombie breaks a door. */
	public Event breakDoor() {
		return pluginManager.callEvent(new EntityBreakDoorEvent(new Monster(EntityType.ZOMBIE, world.getSpawnLocation())));
	}

	/** A creature spawns through CreatureSpawnEvent and stays unless the event is cancelled. */
	public Event spawn(EntityType type, Location location) {
		LivingEntity creature = (LivingEntity) create(type, location, null);
		CreatureSpawnEvent event = pluginManager.callEvent(new CreatureSpawnEvent(creature));
		if (!event.isCancelled()) {
			world.addEntity(creature);
		}
		return event;
	}

	/** An entity is placed without an event, as a loaded chunk brings it. */
	public Entity addEntity(EntityType type, Location location, Material item) {
		Entity entity = create(type, location, item);
		world.addEntity(entity);
		return entity;
	}

	private Entity create(EntityType type, Location location, Material item) {
		switch (type.kind) {
		case 'a':
			return new Animals(type, location);
		case 'm':
			return new Monster(type, location);
		case 'i':
			return new Item(new ItemStack(item == null ? Material.STONE : item), location);
		case 'o':
			return new LivingEntity(type, location);
		default:
			throw new IllegalArgumentException(type + " is not placed this way");
		}
	}

	/** A click on a raw slot of the window the player has open. */
	public InventoryClickEvent click(Player player, int rawSlot) {
		// Nothing in the window moves on an uncancelled click here, whereas a server carries out
		// the click, for example by picking up the stack.
		return pluginManager.callEvent(new InventoryClickEvent(player.getOpenInventory(), rawSlot));
	}

	public String show(Player p) {
		StringBuilder s = new StringBuilder();
		s.append(p.getName()).append(": health ").append(p.getHealth()).append(", food ").append(p.getFoodLevel()).append(", level ")
				.append(p.getLevel()).append(", ").append(p.getGameMode()).append(p.isOp() ? ", op" : "").append(p.isDead() ? ", dead" : "")
				.append(", banned ").append(p.isBanned()).append(", at ").append(p.getLocation());
		s.append("\n  display '").append(p.getDisplayName()).append("', custom '").append(p.getCustomName()).append("', list '")
				.append(p.getPlayerListName()).append("'");
		ItemStack[] items = p.getInventory().getContents();
		for (int slot = 0; slot < items.length; slot++) {
			if (items[slot] != null) {
				s.append("\n  slot ").append(slot).append(": ").append(items[slot]);
			}
		}
		String[] armour = { "boots", "leggings", "chestplate", "helmet" };
		for (int i = 0; i < 4; i++) {
			s.append("\n  ").append(armour[i]).append(": ").append(p.getInventory().getArmorContents()[i]);
		}
		Objective sidebar = p.getScoreboard().getObjective(DisplaySlot.SIDEBAR);
		if (sidebar != null) {
			s.append("\n  sidebar '").append(sidebar.getDisplayName()).append("': ").append(sidebar.getLines());
		}
		Team team = p.getScoreboard().getTeam(p.getName());
		s.append("\n  name tag prefix: ").append(team == null ? "none" : "'" + team.getPrefix() + "'");
		Inventory open = p.getOpenInventory().getTopInventory();
		if (open != p.getInventory()) {
			s.append("\n  open inventory ").append(open);
		}
		return s.toString();
	}

	/** A player the server knows who is not online. */
	private class Offline implements OfflinePlayer {

		private final String name;

		Offline(String name) {
			this.name = name;
		}

		@Override
		public String getName() {
			return name;
		}

		@Override
		public UUID getUniqueId() {
			return uuidOf(name);
		}

		@Override
		public boolean isBanned() {
			return Server.this.isBanned(getUniqueId());
		}

		@Override
		public void setBanned(boolean ban) {
			Server.this.setBanned(getUniqueId(), ban);
		}
	}
}
