// Stand-in for the Bukkit API (not the real server): an online player. The server makes CraftPlayers.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.OfflinePlayer;
import org.bukkit.Statistic;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.permissions.PermissionAttachment;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scoreboard.Scoreboard;

import net.md_5.bungee.api.chat.BaseComponent;

public class Player extends LivingEntity implements OfflinePlayer, CommandSender {

	/** What the player was sent (messages, components, titles, kicks), for the stand-in's tests and its "show". */
	public final List<String> received = new ArrayList<>();
	private final String name;
	private final UUID uuid;
	private final boolean playedBefore;
	private String displayName, playerListName;
	private int level, foodLevel = 20;
	private GameMode gameMode = GameMode.SURVIVAL;
	private final PlayerInventory inventory = new PlayerInventory(this);
	private Inventory openInventory;
	private Scoreboard scoreboard;
	private final List<PermissionAttachment> attachments = new ArrayList<>();
	private long ticks, since = System.currentTimeMillis();

	public Player(String name, Location location, boolean playedBefore, long ticks) {
		super(EntityType.PLAYER, location);
		this.name = displayName = playerListName = name;
		this.uuid = Bukkit.getServer().uuidOf(name);
		this.playedBefore = playedBefore;
		this.ticks = ticks;
		this.scoreboard = Bukkit.getScoreboardManager().getMainScoreboard();
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public UUID getUniqueId() {
		return uuid;
	}

	@Override
	public void sendMessage(String message) {
		received.add(message);
		Bukkit.getServer().print(name, message);
	}

	public void sendTitle(String title, String subtitle) {
		sendMessage("[title] " + title + " | " + subtitle);
	}

	public void kickPlayer(String message) {
		Bukkit.getServer().kick(this, message);
	}

	public boolean isOp() {
		return Bukkit.getServer().isOp(uuid);
	}

	public void setOp(boolean op) {
		Bukkit.getServer().setOp(uuid, op);
	}

	/** The newest attachment that sets the permission decides; without one only ops hold it. */
	@Override
	public boolean hasPermission(String permission) {
		for (int i = attachments.size() - 1; i >= 0; i--) {
			Boolean value = attachments.get(i).getPermissions().get(permission);
			if (value != null) {
				return value;
			}
		}
		return isOp();
	}

	public PermissionAttachment addAttachment(JavaPlugin plugin) {
		PermissionAttachment attachment = new PermissionAttachment(plugin, this);
		attachments.add(attachment);
		return attachment;
	}

	@Override
	public boolean isBanned() {
		return Bukkit.getServer().isBanned(uuid);
	}

	@Override
	public void setBanned(boolean banned) {
		Bukkit.getServer().setBanned(uuid, banned);
	}

	public boolean hasPlayedBefore() {
		return playedBefore;
	}

	/** PLAY_ONE_TICK counts 20 a second while the player is online. */
	public int getStatistic(Statistic statistic) {
		// The statistic argument is ignored, so any statistic gives the play time, unlike Bukkit,
		// which keeps a separate count for each statistic.
		return (int) (ticks + (System.currentTimeMillis() - since) / 50);
	}

	public void setStatistic(Statistic statistic, int value) {
		// This also ignores which statistic is given, and sets the one play-time count.
		ticks = value;
		since = System.currentTimeMillis();
	}

	public String getDisplayName() {
		return displayName;
	}

	public void setDisplayName(String name) {
		displayName = name;
	}

	public String getPlayerListName() {
		return playerListName;
	}

	public void setPlayerListName(String name) {
		playerListName = name;
	}

	public int getLevel() {
		return level;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public int getFoodLevel() {
		return foodLevel;
	}

	public void setFoodLevel(int foodLevel) {
		this.foodLevel = foodLevel;
	}

	public GameMode getGameMode() {
		return gameMode;
	}

	public void setGameMode(GameMode gameMode) {
		this.gameMode = gameMode;
	}

	public PlayerInventory getInventory() {
		return inventory;
	}

	public InventoryView openInventory(Inventory inventory) {
		openInventory = inventory;
		sendMessage("[opens inventory] " + inventory);
		return getOpenInventory();
	}

	/** The open window; with none open, the top is the player's own inventory. */
	public InventoryView getOpenInventory() {
		// When nothing is open, Bukkit puts the player's crafting grid on top instead.
		return new InventoryView(openInventory != null ? openInventory : inventory, inventory, this);
	}

	public void closeInventory() {
		// This only forgets the open window and fires no InventoryCloseEvent, unlike Bukkit.
		openInventory = null;
	}

	public Scoreboard getScoreboard() {
		return scoreboard;
	}

	public void setScoreboard(Scoreboard scoreboard) {
		this.scoreboard = scoreboard;
	}

	@Override
	protected void die() {
		dead = true;
		Bukkit.getServer().die(this);
	}

	public Spigot spigot() {
		return new Spigot();
	}

	public class Spigot {

		/** A dead player comes back at the world's spawn with full health (PlayerRespawnEvent). */
		public void respawn() {
			if (dead) {
				Bukkit.getServer().respawn(Player.this);
			}
		}

		public void sendMessage(BaseComponent component) {
			Player.this.sendMessage(component.toPlainText() + (component.getClickEvent() == null ? "" : " [click: " + component.getClickEvent().getValue() + "]"));
		}
	}

	/** Stand-in helper for respawn. */
	public void revive(Location location) {
		dead = false;
		killer = null;
		health = 20;
		foodLevel = 20;
		this.location = location;
	}
}
