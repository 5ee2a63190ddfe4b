/*
 * Holds the chat prefix and the fixed German messages, and prints the help pages players see. Each
 * page method sends its lines straight to one player, with the prefix before every entry and an
 * unprefixed banner line around most pages.
 */
package de.talvarex.utils;

import de.talvarex.ranks.Ranks;

import org.bukkit.entity.Player;

/**
 * Shared texts and help pages.
 */
public class Data {

	public static String prefix = "§7[§eKnockPVP§7] ";
	/**
	 * Built from prefix once, when the class loads, so assigning prefix later leaves noPerms and
	 * noPlayer with the old text.
	 */
	public static String noPerms = prefix + "§cDazu hast du keine Rechte.";
	public static String noPlayer = prefix + "§cDieser Befehl ist nur für Spieler.";

	/**
	 * The codes are the ones banCMD takes as its second argument.
	 */
	public static void banHelp(Player p) {
		p.sendMessage(prefix + "§cBenutze §7/ban <Spieler> <1-9>");
		p.sendMessage(prefix + "§e1 §7» Beleidigung");
		p.sendMessage(prefix + "§e2 §7» Spam");
		p.sendMessage(prefix + "§e3 §7» Werbung");
		p.sendMessage(prefix + "§e4 §7» Provokation");
		p.sendMessage(prefix + "§e5 §7» Flying");
		p.sendMessage(prefix + "§e6 §7» KillAura");
		p.sendMessage(prefix + "§e7 §7» WallHack");
		p.sendMessage(prefix + "§e8 §7» SpeedHack");
		p.sendMessage(prefix + "§e9 §7» AutoClicker");
	}

	public static void adminPage(Player p) {
		p.sendMessage("§e§l>--------------- §a§lCoins §e§l---------------<");
		p.sendMessage(prefix + "§7/coins see <Spieler>");
		p.sendMessage(prefix + "§7/coins add <Spieler> <Anzahl>");
		p.sendMessage(prefix + "§7/coins set <Spieler> <Anzahl>");
		p.sendMessage(prefix + "§7/coins remove <Spieler> <Anzahl>");
		p.sendMessage("§e§l>--------------- §a§lCoins §e§l---------------<");
	}

	/**
	 * The same kits and prices as the shop that ShopManager opens.
	 */
	public static void kitList(Player p) {
		p.sendMessage("§e§l>--------------- §a§lKits §e§l---------------<");
		p.sendMessage(prefix + "§aBogenschütze §7» §e750 Coins");
		p.sendMessage(prefix + "§aEnderman §7» §e1250 Coins");
		p.sendMessage(prefix + "§aHacker §7» §e2500 Coins");
		p.sendMessage(prefix + "§aRitter §7» §e1750 Coins");
		p.sendMessage(prefix + "§aAngler §7» §e975 Coins");
		p.sendMessage("§e§l>--------------- §a§lKits §e§l---------------<");
	}

	public static void sendHelp(Player p) {
		p.sendMessage("§e§l>--------------- §a§lKnockPVP §e§l---------------<");
		zonePage(p);
		p.sendMessage("§e§l>--------------- §a§lKnockPVP §e§l---------------<");
	}

	/**
	 * Sends no banner of its own. Sent alone, its first line, "set spawn", is index 0; inside
	 * sendHelp it moves to index 1 behind the banner.
	 */
	public static void zonePage(Player p) {
		p.sendMessage(prefix + "§7/knockpvp set spawn");
		p.sendMessage(prefix + "§7/knockpvp set protectedzone");
		p.sendMessage(prefix + "§7/knockpvp set killzone");
	}

	public static void sendRankHelp(Player p) {
		p.sendMessage("§e§l>--------------- §a§lRänge §e§l---------------<");
		p.sendMessage(prefix + "§7/rank set <Spieler> <Rang>");
		p.sendMessage(prefix + "§7/rank setperm <Rang> <Recht>");
		p.sendMessage(prefix + "§7/rank removeperm <Rang> <Recht>");
		p.sendMessage("§e§l>--------------- §a§lRänge §e§l---------------<");
	}

	public static void rankList(Player p) {
		p.sendMessage("§e§l>--------------- §a§lRänge §e§l---------------<");
		// Ranks.values() gives the constants in declaration order, one line each: the rank's
		// prefix, an arrow and the constant's name.
		for (Ranks rank : Ranks.values()) {
			p.sendMessage(prefix + rank.getPrefix() + "§7» " + rank.name());
		}
		p.sendMessage("§e§l>--------------- §a§lRänge §e§l---------------<");
	}
}
