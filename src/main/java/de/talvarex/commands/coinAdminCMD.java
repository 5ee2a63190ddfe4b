/*
 * Handles the admin coins command. After a permission check and a player-only check, it picks a
 * branch by argument count and first word to show, add, set or remove coins for an online player.
 * Coins are read and changed through a fresh CoinManager, keyed by the player's UUID string.
 * Targets are found by exact name and must be online. Every path returns true, so Bukkit never
 * prints the command's usage text.
 */
package de.talvarex.commands;

import de.talvarex.manager.CoinManager;

import static de.talvarex.utils.Data.adminPage;
import static de.talvarex.utils.Data.noPerms;
import static de.talvarex.utils.Data.noPlayer;
import static de.talvarex.utils.Data.prefix;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class coinAdminCMD implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// A new CoinManager is built on every call, even when the permission check then fails; the
		// executor itself keeps no fields.
		CoinManager cm = new CoinManager();
		Player p = sender instanceof Player ? (Player) sender : null;
		if (cmd.getName().equalsIgnoreCase("coins")) {
			if (sender.hasPermission("coins.admin.use")) {
				if (sender instanceof Player) {
					// Zero or one argument both show the admin page, so "/coins see" without a
					// name ends up here too.
					if (args.length == 0) {
						adminPage(p);
					}else if(args.length == 1){
						adminPage(p);
					}else if(args.length == 2){
						// A two-argument call whose first word is not see gets no reply.
						if (args[0].equalsIgnoreCase("see")) {
							Player target = Bukkit.getPlayerExact(args[1]);
							if(target != null){
								p.sendMessage(prefix+"§a"+target.getName()+"§a's §7Coins: §e"+cm.getCoins(target.getUniqueId().toString()));
							}else{
								p.sendMessage(prefix+"§a"+args[1]+"§7 ist momentan nicht online.");
							}
						}
					}else if(args.length == 3){
						if(args[0].equalsIgnoreCase("add")){
							Player target = Bukkit.getPlayerExact(args[1]);
							// Integer.valueOf throws NumberFormatException for a non-numeric
							// amount such as "ten", which ends the command before any message or
							// coin change; negative values pass through as given.
							int amount = Integer.valueOf(args[2]);
							if(target != null){
								// The confirmation goes out before addCoins is called, and the
								// same order holds for set and remove below.
								p.sendMessage(prefix+"§7Du hast §a"+target.getName()+"§e "+amount+"§e Coins §7gegeben.");
								cm.addCoins(target.getUniqueId().toString(), amount);
							}else{
								p.sendMessage(prefix+"§a"+args[1]+"§7 ist momentan nicht online.");
							}
						}else if(args[0].equalsIgnoreCase("set")){
							Player target = Bukkit.getPlayerExact(args[1]);
							int amount = Integer.valueOf(args[2]);
							if(target != null){
								p.sendMessage(prefix+"§7Du hast §a"+target.getName()+"§a's §7Coins auf §e"+amount+"§7 gesetzt.");
								cm.setCoins(target.getUniqueId().toString(), amount);
							}else{
								p.sendMessage(prefix+"§a"+args[1]+"§7 ist momentan nicht online.");
							}
						}else if(args[0].equalsIgnoreCase("remove")){
							Player target = Bukkit.getPlayerExact(args[1]);
							int amount = Integer.valueOf(args[2]);
							if(target != null){
								p.sendMessage(prefix+"§7Du hast §a"+target.getName()+"§e "+amount+"§e Coins §7entfernt.");
								cm.removeCoins(target.getUniqueId().toString(), amount);
							}else{
								p.sendMessage(prefix+"§a"+args[1]+"§7 ist momentan nicht online.");
							}
						}
					}
				} else {
					sender.sendMessage(noPlayer);
				}
			} else {
				sender.sendMessage(noPerms);
			}
		}

		return true;
	}

}
