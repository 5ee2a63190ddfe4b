/*
 * Bundles four small player-only commands, and console senders get noPlayer. Heal restores full
 * health for the caller or a named online player. Feed fills the caller's hunger, gm switches the
 * caller's game mode by number, and ping shows the caller's latency. Heal, feed and gm each check
 * their own knockpvp permission before acting; ping checks none.
 */
package de.talvarex.commands;

import static de.talvarex.utils.Data.noPerms;
import static de.talvarex.utils.Data.noPlayer;
import static de.talvarex.utils.Data.prefix;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Player;

public class miniCMDs implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		Player p = sender instanceof Player ? (Player) sender : null;
			if(cmd.getName().equalsIgnoreCase("heal")){
				if(sender instanceof Player){
					if(p.hasPermission("knockpvp.heal")){
						if(args.length == 0){
							// 20.0 is full health at the default maximum of 20, and the current
							// value is replaced outright.
							p.setHealth(20.0);
							p.sendMessage(prefix + "§7Du hast dich erfolgreich §egeheilt§7.");
						}else if(args.length == 1){
							// A partial name such as "Ste" finds no one and falls through to the
							// not-online message; two or more arguments do nothing.
							Player target = Bukkit.getServer().getPlayerExact(args[0]);
								if(target != null){
									target.setHealth(20.0);
									target.sendMessage(prefix + "§7Du wurdest von §a"+p.getName()+"§e geheilt§7.");
									p.sendMessage(prefix + "§7Du hast §a"+target.getName()+"§7 erfolgreich §egeheilt§7.");
								}else{
									p.sendMessage(prefix + "§c"+args[0]+"§7 ist nicht online oder existiert nicht.");
								}
						}
					}else{
						p.sendMessage(noPerms);
					}
				}else{
					sender.sendMessage(noPlayer);
				}
			}else if(cmd.getName().equalsIgnoreCase("feed")){
				if(sender instanceof Player){
					if(p.hasPermission("knockpvp.feed")){
						// Feed has no target form and ignores any arguments; 20 is a full food
						// bar, and saturation is not touched.
						p.setFoodLevel(20);
						p.sendMessage(prefix + "§7Du hast erfolgreich deinen Hunger §eaufgefüllt§7.");
					}else{
						p.sendMessage(noPerms);
					}
				}else{
					sender.sendMessage(noPlayer);
				}
			}else if(cmd.getName().equalsIgnoreCase("gm")){
				if(sender instanceof Player){
					if(p.hasPermission("knockpvp.gamemode.change")){
						if(args.length == 0){
							p.sendMessage(prefix + "§cFehler. Versuche §7/gm <0|1|2|3>");
						}else if(args[0].equalsIgnoreCase("0")){
							p.setGameMode(GameMode.SURVIVAL);
							p.sendMessage(prefix + "§7Dein Spielmodus wurde auf §eÜberleben §7gesetzt.");
						}else if(args[0].equalsIgnoreCase("1")){
							p.setGameMode(GameMode.CREATIVE);
							p.sendMessage(prefix + "§7Dein Spielmodus wurde auf §eKreativ §7gesetzt.");
						}else if(args[0].equalsIgnoreCase("2")){
							p.setGameMode(GameMode.ADVENTURE);
							p.sendMessage(prefix + "§7Dein Spielmodus wurde auf §eAbenteuer §7gesetzt.");
						}else if(args[0].equalsIgnoreCase("3")){
							p.setGameMode(GameMode.SPECTATOR);
							p.sendMessage(prefix + "§7Dein Spielmodus wurde auf §eZuschauer §7gesetzt.");
						}
					}else{
						p.sendMessage(noPerms);
					}
				}else{
					sender.sendMessage(noPlayer);
				}
			}
			else if(cmd.getName().equalsIgnoreCase("ping")){
				if(sender instanceof Player){
					// Ping is read from the internal player handle through the CraftPlayer cast,
					// as in the stats command.
					p.sendMessage(prefix + "§aDein aktueller Ping: §7"+((CraftPlayer) p).getHandle().ping);
				}else{
					sender.sendMessage(noPlayer);
				}
			}
		
		return true;
	}

}
