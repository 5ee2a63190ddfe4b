/*
 * Implements /clearlag, which lets a permitted player remove every dropped item, animal and
 * monster from the world they are standing in.
 */
package de.talvarex.commands;

import de.talvarex.utils.Data;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Animals;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Item;
import org.bukkit.entity.Monster;
import org.bukkit.entity.Player;

public class clearLagCMD implements CommandExecutor {

	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		Player p = sender instanceof Player ? (Player)sender : null;
		if(cmd.getName().equalsIgnoreCase("clearlag")){
			if(sender instanceof Player){
				if(p.hasPermission("knockpvp.clearlag.use")){
					// The world is looked up again by the sender's world name, so only that world
					// is scanned and entities in other worlds stay.
					for(Entity entity : Bukkit.getServer().getWorld(p.getWorld().getName()).getEntities()){
						// Players and any entity that is not an Item, Animals or Monster are left
						// untouched.
						if(entity instanceof Item || entity instanceof Animals || entity instanceof Monster){
							entity.remove();
						}
					}
					p.sendMessage(Data.prefix + "§7Es wurden alle §eItems§7, §eTiere §7und §eMonster §7entfernt.");
					return true;
				}else{
					p.sendMessage(Data.noPerms);
					return false;
				}
			}else{
				sender.sendMessage(Data.noPlayer);
				return false;
			}
		}
		return false;
	}
}
