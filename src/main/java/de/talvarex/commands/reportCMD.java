/*
 * Handles the report command: a player names an online player and a one-word reason and gets a
 * confirmation. Every online player with the reports permission then receives a framed notice with
 * the reporter, the accused, the reason and a clickable line that teleports them to the accused.
 * Console senders get no reply. The method returns true on every path, so Bukkit never shows the
 * command's usage text.
 */
package de.talvarex.commands;

import de.talvarex.utils.Data;

import net.md_5.bungee.api.chat.ClickEvent;
import net.md_5.bungee.api.chat.ComponentBuilder;
import net.md_5.bungee.api.chat.HoverEvent;
import net.md_5.bungee.api.chat.TextComponent;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class reportCMD implements CommandExecutor{
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// p is null for non-player senders; every use of it below sits behind the instanceof check
		// on the next line.
		Player p = sender instanceof Player ? (Player)sender : null;
		if (cmd.getName().equalsIgnoreCase("report") && sender instanceof Player) {
			// Zero or one argument means the name or the reason is missing; only exactly two
			// arguments reach the report branch, so the reason is the single word args[1].
			if (args.length == 0 || args.length == 1) {
				p.sendMessage(Data.prefix+"§cFehler. Versuche §7/report <Spieler> <Grund>");
			} else if (args.length == 2) {
				// getPlayerExact needs the full name and returns null for an offline player, which
				// leads to the "not online" reply.
				Player target = Bukkit.getServer().getPlayerExact(args[0]);
				String reason = args[1];
				if (target != null) {
					if (target != p) {
						p.sendMessage(Data.prefix+"§7Du hast §e"+target.getName()+"§7für §e"+reason+"§7 reportet.");
						p.sendMessage(Data.prefix+"§7Vielen Dank für deine §aUnterstützung§7.");
						
						
						// Any exception inside the loop is swallowed, so the notices to the
						// remaining staff are skipped without a message.
						try
						{
						  for (Player all : Bukkit.getServer().getOnlinePlayers())
						  {
						    if (all.hasPermission("knockpvp.reports.see"))
						    {
							        // A fresh component is built for each recipient; clicking it
							        // makes that recipient run /tp with the accused's name, so the
							        // teleport depends on the recipient's own permissions.
							        TextComponent tc = new TextComponent();
							        tc.setText(Data.prefix + "§7Klicke §a§lhier§7, um dich zu teleportieren.");
							        tc.setClickEvent(new ClickEvent(ClickEvent.Action.RUN_COMMAND, "/tp " + target.getName()));
							      
							        // Hovering the clickable line shows this label.
							        tc.setHoverEvent(new HoverEvent(HoverEvent.Action.SHOW_TEXT, new ComponentBuilder("§7§l[§a§lTeleport§7§7]").create()));
							        all.sendMessage("\u00a73\u00a7l>\u268a\u268a\u268a\u268a\u268a\u268a\u268a\u268a\u268a\u268a\u268a\u268a\u268a\u268a\u268a\u268a\u268a\u268a\u268a\u268a\u268a\u268a\u268a\u268a\u268a\u268a\u268a\u268a\u268a\u268a\u268a<");
						      
						      
						      all.sendMessage(Data.prefix + "§e" + p.getName() + "§7 erstellte soeben einen §eReport§7.");
					    	all.sendMessage(Data.prefix + "§7Beschuldigter: §e" + target.getName());
					    	all.sendMessage(Data.prefix + "§7Grund: §e" + reason);
					    	all.spigot().sendMessage(tc);
					    	all.sendMessage("\u00a73\u00a7l>\u268a\u268a\u268a\u268a\u268a\u268a\u268a\u268a\u268a\u268a\u268a\u268a\u268a\u268a\u268a\u268a\u268a\u268a\u268a\u268a\u268a\u268a\u268a\u268a\u268a\u268a\u268a\u268a\u268a\u268a\u268a<");
						    }
						  }
						}catch (Exception e) {}
					} else {
						p.sendMessage(Data.prefix+"§7Du kannst nicht nicht selber §ereporten§7.");
					}
				} else {
					p.sendMessage(Data.prefix+"§a"+args[0]+"§7 ist momentan nicht online.");
				}
			}
		} 
		return true;
	}
}
