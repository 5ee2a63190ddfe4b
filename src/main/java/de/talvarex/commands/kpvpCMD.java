/*
 * Serves three player-only commands. Knockpvp lets a holder of knockpvp.admin store the spawn, the
 * protected zone or the kill zone, through LocationManager or DeathManager. Money shows the
 * caller's balance from a new CoinManager. Kit opens the shop inventory or lists the kits.
 */
package de.talvarex.commands;

import de.talvarex.manager.CoinManager;
import de.talvarex.manager.DeathManager;
import de.talvarex.manager.LocationManager;
import de.talvarex.manager.ShopManager;

import static de.talvarex.utils.Data.kitList;
import static de.talvarex.utils.Data.noPerms;
import static de.talvarex.utils.Data.noPlayer;
import static de.talvarex.utils.Data.prefix;
import static de.talvarex.utils.Data.sendHelp;
import static de.talvarex.utils.Data.zonePage;

import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class kpvpCMD implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

		Player p = sender instanceof Player ? (Player) sender : null;
		if (cmd.getName().equalsIgnoreCase("knockpvp")) {
			if (sender instanceof Player) {
				if (p.hasPermission("knockpvp.admin")) {
					if (args.length == 0) {
						sendHelp(p);
					} else if (args[0].equalsIgnoreCase("set")) {
						if(args.length == 1){
							zonePage(p);
						}else if (args[1].equalsIgnoreCase("spawn")) {
							LocationManager.setSpawn(p);
							p.sendMessage(prefix + "§7Du hast den Server-Spawn §egesetzt§7.");
						} else if (args[1].equalsIgnoreCase("protectedzone")) {
							// Both zones take the admin's current position, so they must stand at
							// the intended spot when typing the command.
							Location loc = p.getLocation();
							DeathManager.setProtectedZone(loc);
							p.sendMessage(prefix + "§7Du hast die Sicherheitszone §egesetzt§7.");
						} else if (args[1].equalsIgnoreCase("killzone")) {
							Location loc = p.getLocation();
							DeathManager.setKillZone(loc);
							p.sendMessage(prefix + "§7Du hast die Kampfzone §egesetzt§7.");
						}
					}
				} else
					p.sendMessage(noPerms);
			} else
				sender.sendMessage(noPlayer);
		}else if(cmd.getName().equalsIgnoreCase("money")){
			
			if (sender instanceof Player) {
				// Money with any argument stays silent, and a console sender gets noPlayer.
				if(args.length==0){
					CoinManager cm = new CoinManager();
					p.sendMessage(prefix + "§7Deine Coins: §e"+cm.getCoins(p.getUniqueId().toString()));
				}
			}else
			sender.sendMessage(noPlayer);
		}else if(cmd.getName().equalsIgnoreCase("kit")){
			
			if (sender instanceof Player) {
				
				if(args.length==0){
					ShopManager.openInventoryShop(p);
				}else if(args[0].equalsIgnoreCase("list")){
					kitList(p);
				}
			}else
			sender.sendMessage(noPlayer);
		}
		return true;
	}

}
