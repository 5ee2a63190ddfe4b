package de.talvarex.utils;

import java.util.Arrays;

import org.bukkit.Color;
import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.LeatherArmorMeta;

/**
 * Builds an item step by step; the meta is written back to the item in build().
 */
public class ItemBuilder {

	private ItemStack item;
	private ItemMeta meta;

	public ItemBuilder(Material material) {
		item = new ItemStack(material);
		meta = item.getItemMeta();
	}

	public ItemBuilder name(String name) {
		meta.setDisplayName(name);
		return this;
	}

	public ItemBuilder lore(String lore) {
		meta.setLore(Arrays.asList(lore));
		return this;
	}

	public ItemBuilder amount(int amount) {
		item.setAmount(amount);
		return this;
	}

	/**
	 * The damage value picks the variant, so 15 on a stained glass pane is the black one.
	 */
	public ItemBuilder data(int data) {
		return durability(data);
	}

	public ItemBuilder durability(int durability) {
		item.setDurability((short) durability);
		return this;
	}

	public ItemBuilder enchantment(Enchantment enchantment) {
		return enchantment(enchantment, 1);
	}

	/**
	 * Levels above the normal maximum are kept, such as Sharpness 10.
	 */
	public ItemBuilder enchantment(Enchantment enchantment, int level) {
		meta.addEnchant(enchantment, level, true);
		return this;
	}

	/**
	 * Only for leather armour.
	 */
	public ItemBuilder color(Color color) {
		((LeatherArmorMeta) meta).setColor(color);
		return this;
	}

	public ItemStack build() {
		item.setItemMeta(meta);
		return item;
	}
}
