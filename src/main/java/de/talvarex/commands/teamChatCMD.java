/*
 * Sends a team-chat message from a player holding teamchat.use to every online holder of that
 * permission, joining all arguments into one line. Players without the permission get the
 * no-permission text, and the console gets the players-only text.
 */
package de.talvarex.commands;

import de.talvarex.utils.Data;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class teamChatCMD implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		Player p = sender instanceof Player ? (Player) sender : null;
		if (cmd.getName().equalsIgnoreCase("tc")) {
			if (sender instanceof Player) {
				if (p.hasPermission("teamchat.use")) {
					if (args.length == 0) {
						p.sendMessage(Data.prefix+"§cBenutze §7/tc <Nachricht>");
					} else if (args.length >= 1) {
						// Recipients are filtered by the same permission the sender needed to use
						// the command.
						for (Player all : Bukkit.getServer().getOnlinePlayers()) {
							if (all.hasPermission("teamchat.use")) {
								// The text is rebuilt for each recipient, and each word gets a
								// trailing space, so the arguments "hi" and "team" become "hi team
								// ".
								StringBuilder str = new StringBuilder();
								for (int i = 0; i < args.length; i++) {
									str.append(args[i] + " ");
								}
								String msg = str.toString();
								
								// The sender holds the permission too, so at their own turn they get this echo instead.
								if (all == p) p.sendMessage(Data.prefix+"§3Me -> All§7: " + msg);
								else all.sendMessage(Data.prefix+"§e" + p.getName() + "§e -> All§7: " + msg);

							}
						}
					}
				} else {
					p.sendMessage(Data.noPerms);
				}
			} else {
				sender.sendMessage(Data.noPlayer);
			}
		}
		return true;
	}
	
	

}
