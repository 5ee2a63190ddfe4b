/*
 * Six static methods each equip a player with a fixed combat loadout. Each one empties the
 * player's inventory, fills hotbar slots with named and enchanted items and sets all four armor
 * pieces, building every item through an ItemBuilder call chain that ends in build(). The methods
 * share no state and do not call one another, so any of them can be called at any time and
 * replaces the kit the player held before. Every kit puts its main weapon in slot 0 and its food
 * stack in slot 8, the last hotbar slot.
 */
package de.talvarex.utils;

import org.bukkit.Color;
import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.PlayerInventory;

/**
 * Has no fields; every method is static and takes the player to equip.
 */
public class newPlayerKit {

	
	/**
	 * Starter kit; the § colour code in front of each name, §e, shows the item names in yellow.
	 */
	public static void giveNewKit(Player p) {
		PlayerInventory inv = p.getInventory();
		// Clearing first matters because setItem only overwrites the slots it names, so without it
		// items from an earlier kit in slots such as 2 to 6 would stay.
		inv.clear();
		
		//INVENTORY
		inv.setItem(0, new ItemBuilder(Material.STONE_SWORD).name("§eSchwert I").enchantment(Enchantment.DAMAGE_ALL, 1).build());
		inv.setItem(8, new ItemBuilder(Material.BREAD).name("§eBrot").amount(32).build());
		
		inv.setItem(1, new ItemBuilder(Material.BOW).name("§eBogen I").enchantment(Enchantment.ARROW_INFINITE).durability(3).build());
		// The bow carries infinity, so one arrow is enough: an infinity bow still needs an arrow
		// in the inventory to fire but does not use it up.
		inv.setItem(7, new ItemBuilder(Material.ARROW).amount(1).name("§ePfeil").build());

		//ARMOR
		inv.setBoots(new ItemBuilder(Material.CHAINMAIL_BOOTS).name("§eSchuhe I").enchantment(Enchantment.PROTECTION_ENVIRONMENTAL, 3).build());
		// The color call appears only on leather pieces in these kits, here dyeing the chestplate
		// white, while the chainmail parts around it get none.
		inv.setChestplate(new ItemBuilder(Material.LEATHER_CHESTPLATE).color(Color.WHITE).name("§eBrustpanzer I").enchantment(Enchantment.PROTECTION_ENVIRONMENTAL, 10).build());
		inv.setLeggings(new ItemBuilder(Material.CHAINMAIL_LEGGINGS).name("§eHose I").enchantment(Enchantment.PROTECTION_ENVIRONMENTAL, 3).build());
		inv.setHelmet(new ItemBuilder(Material.CHAINMAIL_HELMET).name("§eHelm I").enchantment(Enchantment.PROTECTION_ENVIRONMENTAL, 3).build());

	}

	
	/**
	 * Hacker kit: a blaze rod with high sharpness serves as the weapon, 12 snowballs go in slot 1,
	 * and each armor piece stacks general and projectile protection.
	 */
	public static void hackerKit(Player p) {
		PlayerInventory inv = p.getInventory();
		inv.clear();
		
		//INVENTORY
		inv.setItem(0, new ItemBuilder(Material.BLAZE_ROD).name("§eHackerstick").enchantment(Enchantment.DAMAGE_ALL, 10).enchantment(Enchantment.KNOCKBACK, 1).build());
		inv.setItem(1, new ItemBuilder(Material.SNOW_BALL).name("§eSchneeball").amount(12).build());

		//ARMOR
		inv.setHelmet(new ItemBuilder(Material.IRON_HELMET).name("§eHackerhelm").enchantment(Enchantment.PROTECTION_ENVIRONMENTAL, 7).enchantment(Enchantment.PROTECTION_PROJECTILE, 5).build());
		inv.setChestplate(new ItemBuilder(Material.DIAMOND_CHESTPLATE).name("§eHackerbrustpanzer").enchantment(Enchantment.PROTECTION_ENVIRONMENTAL, 5).enchantment(Enchantment.PROTECTION_PROJECTILE, 2).build());
		inv.setLeggings(new ItemBuilder(Material.IRON_LEGGINGS).name("§eHackerhose").enchantment(Enchantment.PROTECTION_ENVIRONMENTAL, 7).enchantment(Enchantment.PROTECTION_PROJECTILE, 5).build());
		// The boots add feather falling, so they carry three enchantments, one more than each
		// other hacker piece.
		inv.setBoots(new ItemBuilder(Material.IRON_BOOTS).name("§eHackerschuhe").enchantment(Enchantment.PROTECTION_ENVIRONMENTAL, 7).enchantment(Enchantment.PROTECTION_PROJECTILE, 5).enchantment(Enchantment.PROTECTION_FALL, 3).build());

		//ANDERE ITEMS
		inv.setItem(8, new ItemBuilder(Material.BREAD).name("§eBrot").amount(32).build());
		// Slots 7 and 8 hold the consumables: 3 golden apples next to 32 bread.
		inv.setItem(7, new ItemBuilder(Material.GOLDEN_APPLE).name("§eGoldener Apfel").amount(3).build());
	}

	
	/**
	 * Angler kit: gold armor except an iron chestplate, with a wooden sword and a fishing rod that
	 * both carry fire aspect.
	 */
	public static void anglerKit(Player p) {
		PlayerInventory inv = p.getInventory();
		inv.clear();
		
		//INVENTORY
		inv.setItem(0, new ItemBuilder(Material.WOOD_SWORD).name("§eAnglerschwert").enchantment(Enchantment.DAMAGE_ALL, 2).enchantment(Enchantment.FIRE_ASPECT).build());
		inv.setItem(1, new ItemBuilder(Material.FISHING_ROD).name("§eAngel").enchantment(Enchantment.KNOCKBACK, 3).enchantment(Enchantment.FIRE_ASPECT, 1).build());

		//ARMOR
		inv.setHelmet(new ItemBuilder(Material.GOLD_HELMET).name("§eAnglerhelm").enchantment(Enchantment.PROTECTION_ENVIRONMENTAL, 2).build());
		// This chestplate uses thorns and fire protection instead of the general protection found
		// on the other three angler pieces.
		inv.setChestplate(new ItemBuilder(Material.IRON_CHESTPLATE).name("§eAnglerbrustpanzer").enchantment(Enchantment.THORNS, 3).enchantment(Enchantment.PROTECTION_FIRE).build());
		inv.setLeggings(new ItemBuilder(Material.GOLD_LEGGINGS).name("§eAnglerhose").enchantment(Enchantment.PROTECTION_ENVIRONMENTAL, 2).build());
		inv.setBoots(new ItemBuilder(Material.GOLD_BOOTS).name("§eAnglerschuhe").enchantment(Enchantment.PROTECTION_ENVIRONMENTAL, 2).build());

		//ANDERE ITEMS
		inv.setItem(8, new ItemBuilder(Material.COOKED_FISH).name("§eFisch").amount(32).build());
	}

	
	/**
	 * Knight kit: the flint and steel in slot 1 lets the player light fires, and the leather
	 * chestplate holds most of the protection, level 7 against 2 or 3 on the iron pieces.
	 */
	public static void ritterKit(Player p) {
		PlayerInventory inv = p.getInventory();
		inv.clear();

		//INVENTORY
		inv.setItem(0, new ItemBuilder(Material.STONE_SWORD).name("§eRitterschwert").enchantment(Enchantment.DAMAGE_ALL, 4).enchantment(Enchantment.FIRE_ASPECT, 1).build());
		inv.setItem(1, new ItemBuilder(Material.FLINT_AND_STEEL).name("§eFeuerzeug").build());

		//ARMOR
		inv.setHelmet(new ItemBuilder(Material.IRON_HELMET).name("§eRitterhelm").enchantment(Enchantment.PROTECTION_ENVIRONMENTAL, 2).enchantment(Enchantment.PROTECTION_FIRE, 1).build());
		inv.setChestplate(new ItemBuilder(Material.LEATHER_CHESTPLATE).name("§eRitterbrustpanzer").enchantment(Enchantment.PROTECTION_ENVIRONMENTAL, 7).enchantment(Enchantment.PROTECTION_PROJECTILE, 4).build());
		inv.setLeggings(new ItemBuilder(Material.IRON_LEGGINGS).name("§eRitterhose").enchantment(Enchantment.PROTECTION_ENVIRONMENTAL, 2).build());
		inv.setBoots(new ItemBuilder(Material.IRON_BOOTS).name("§eRitterschuhe").enchantment(Enchantment.PROTECTION_ENVIRONMENTAL, 3).enchantment(Enchantment.PROTECTION_FALL, 3).build());

		//ANDERE ITEMS
		inv.setItem(8, new ItemBuilder(Material.BREAD).name("§eBrot").amount(32).build());
	}

	
	/**
	 * Enderman kit: a stick enchanted as a weapon, 16 ender pearls in slot 1 and a full stack of
	 * 64 golden carrots in slot 8.
	 */
	public static void endermanKit(Player p) {
		PlayerInventory inv = p.getInventory();
		inv.clear();
		
		//INVENTORY
		inv.setItem(0, new ItemBuilder(Material.STICK).name("§eEnderstick").enchantment(Enchantment.DAMAGE_ALL, 7).enchantment(Enchantment.FIRE_ASPECT, 2).enchantment(Enchantment.KNOCKBACK, 1).build());
		inv.setItem(1, new ItemBuilder(Material.ENDER_PEARL).name("§eEnderperle").amount(16).build());

		//ARMOR
		inv.setHelmet(new ItemBuilder(Material.DIAMOND_HELMET).name("§eEnderhelm").enchantment(Enchantment.PROTECTION_ENVIRONMENTAL, 1).build());
		// The blue leather chestplate carries protection 9 while each diamond piece carries only
		// protection 1, so most enchanted protection sits in this one item.
		inv.setChestplate(new ItemBuilder(Material.LEATHER_CHESTPLATE).color(Color.BLUE).name("§eEnderbrustpanzer").enchantment(Enchantment.PROTECTION_ENVIRONMENTAL, 9).enchantment(Enchantment.PROTECTION_EXPLOSIONS, 4).build());
		inv.setLeggings(new ItemBuilder(Material.DIAMOND_LEGGINGS).name("§eEnderhose").enchantment(Enchantment.PROTECTION_ENVIRONMENTAL, 1).build());
		inv.setBoots(new ItemBuilder(Material.DIAMOND_BOOTS).name("§eEnderschuhe").enchantment(Enchantment.PROTECTION_ENVIRONMENTAL, 1).enchantment(Enchantment.PROTECTION_FALL, 1).build());

		//ANDERE ITEMS
		inv.setItem(8, new ItemBuilder(Material.GOLDEN_CARROT).name("§eGoldene Karotte").amount(64).build());
	}

	
	/**
	 * Archer kit: unlike the starter bow, this bow also has power and punch, and the sword in slot
	 * 0 adds fire aspect and knockback.
	 */
	public static void bowKit(Player p) {
		PlayerInventory inv = p.getInventory();
		inv.clear();
		
		//INVENTORY
		inv.setItem(0, new ItemBuilder(Material.IRON_SWORD).name("§eBogenschützenschwert").enchantment(Enchantment.DAMAGE_ALL, 3).enchantment(Enchantment.FIRE_ASPECT, 1).enchantment(Enchantment.KNOCKBACK, 1).build());
		inv.setItem(1, new ItemBuilder(Material.BOW).name("§eBogen").enchantment(Enchantment.ARROW_DAMAGE, 2).enchantment(Enchantment.ARROW_INFINITE, 1).enchantment(Enchantment.ARROW_KNOCKBACK, 1).durability(3).build());

		//ARMOR
		inv.setHelmet(new ItemBuilder(Material.LEATHER_HELMET).name("§eBogenschützenhelm").enchantment(Enchantment.PROTECTION_ENVIRONMENTAL, 6).build());
		inv.setChestplate(new ItemBuilder(Material.DIAMOND_CHESTPLATE).name("§eBogenschützenbrustpanzer").enchantment(Enchantment.PROTECTION_ENVIRONMENTAL, 3).enchantment(Enchantment.PROTECTION_EXPLOSIONS, 1).build());
		inv.setLeggings(new ItemBuilder(Material.GOLD_LEGGINGS).name("§eBogenschützenhose").enchantment(Enchantment.PROTECTION_ENVIRONMENTAL, 5).build());
		inv.setBoots(new ItemBuilder(Material.IRON_BOOTS).name("§eBogenschützenschuhe").enchantment(Enchantment.PROTECTION_ENVIRONMENTAL, 2).enchantment(Enchantment.PROTECTION_FALL, 2).build());

		//ANDERE ITEMS
		inv.setItem(7, new ItemBuilder(Material.ARROW).amount(1).name("§ePfeil").build());
		// Only 16 bread here, half the 32 food items that four of the other kits give.
		inv.setItem(8, new ItemBuilder(Material.BREAD).name("§eBrot").amount(16).build());
	}
}
