/*
 * Sends a private message from one online player to another, chosen by exact name, and echoes it
 * back to the sender with arrows that show its direction.
 */
package de.talvarex.commands;

import static de.talvarex.utils.Data.noPlayer;
import static de.talvarex.utils.Data.prefix;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class msgCMD implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		Player p = sender instanceof Player ? (Player) sender : null;

		if(cmd.getName().equalsIgnoreCase("msg")){
				if(sender instanceof Player){
					
					if(args.length == 0 || args.length == 1){
						p.sendMessage(prefix + "§cBenutze §7/msg <Spieler> <Nachricht>");
					}else if(args.length >= 2){
						// args.length is at least 2 here, since 0 and 1 are caught above; a sender
						// who names themselves gets both lines.
						Player target = Bukkit.getServer().getPlayerExact(args[0]);
						
						if(target != null){
							StringBuilder str = new StringBuilder();
							// Joins every word after the name, each followed by a space; for
							// example, "/msg Alex hi there" yields "hi there " with a trailing
							// space.
							for(int i = 1; i < args.length; i++){
								str.append(args[i]+" ");
							}
							String msg = str.toString();
							p.sendMessage(prefix + "§3Me -> "+target.getDisplayName()+"§7: "+ msg);
							target.sendMessage(prefix + "§e"+p.getDisplayName()+"§e -> Me§7: "+msg);
						}else{
							p.sendMessage(prefix+"§c"+args[0]+"§7 ist momentan nicht online.");
						}
					}
				}else{
					sender.sendMessage(noPlayer);
				}
		}
		
		return true;
	}

}
