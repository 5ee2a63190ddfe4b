/*
 * Handles the /ban and /unban commands for players. /ban <name> <code> takes an online player and
 * a reason code from 1 to 9, flags them as banned, kicks them with that reason and records the ban
 * under their UUID in plugins/KnockPVP/config.yml. /unban <name> looks that UUID up in the same
 * file and lifts the ban only if a ban is recorded there. The YAML file is read fresh on every
 * call and written back after each change, so it is the only state the two commands share.
 */
package de.talvarex.commands;

import de.talvarex.utils.Data;

import java.io.File;
import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

/**
 * Registered as executor for both command names; onCommand dispatches on cmd.getName() rather than
 * on label, so aliases still reach the right branch.
 */
public class banCMD implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// p stays null for console senders; every use of p sits behind an instanceof Player check,
		// so it is never dereferenced while null.
		Player p = sender instanceof Player ? (Player)sender : null;
		// Relative to the server's working directory; File treats the doubled slash as a single
		// separator.
		File file = new File("plugins//KnockPVP", "config.yml");
		// Loaded on every call, so edits made between commands are picked up; a missing file
		// yields an empty configuration instead of an exception.
		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
		if(cmd.getName().equalsIgnoreCase("ban")){
			if(sender instanceof Player){
				if(p.hasPermission("knockpvp.ban.use")){
					// Fewer than two arguments shows the help text, since both a name and a reason
					// code are required.
					if(args.length == 0){
						Data.banHelp(p);
						return false;
					}else if(args.length == 1){
						Data.banHelp(p);
						return false;
					}else if(args[1].equalsIgnoreCase("1")){
						// getPlayerExact only finds online players whose full name matches, so a
						// partial name or an offline player ends in the not-online message.
						Player target = Bukkit.getServer().getPlayerExact(args[0]);
						if(target != null){
							// Reference comparison against the sender stops a player from banning
							// themselves.
							if(target == sender){
								p.sendMessage(Data.prefix + "§7Du kannst dich nicht selber §ebannen§7.");
								return false;
							}else{
								// An already banned target is rejected before any state changes,
								// so the stored entry and reason are not overwritten.
								if(target.isBanned()){
									p.sendMessage(Data.prefix + "§a" + args[0] + "§7 ist bereits vom Server §egebannt§7.");
									return false;
								}else{
									// The ban flag is set before the kick, so the server already
									// holds the ban when the player is disconnected.
									target.setBanned(true);
									p.sendMessage(Data.prefix + "§7Du hast §a" + args[0] + "§7 für §eBeleidigungen §7vom Server gebannt.");
									// The kick screen shows the reason Beleidigung, the same text
									// written to Grund below.
									target.kickPlayer("§e§l> - - - - - - - - - - - - - - - - - <" + "\n" + "§7     Du wurdest vom Server §cgebannt§7." +"\n"+"§cGrund: §7Beleidigung"+"\n" + "§e§l> - - - - - - - - - - - - - - - - - <");
									// Entries are keyed by UUID, giving Spieler.<uuid>.Gebannt =
									// true and Spieler.<uuid>.Grund = Beleidigung; /unban reads
									// the Gebannt flag from exactly this path.
									cfg.set("Spieler." + target.getUniqueId().toString() + ".Gebannt", true);
									cfg.set("Spieler." + target.getUniqueId().toString() + ".Grund", "Beleidigung");
									
									// A failed write only prints the stack trace; the ban and kick
									// have already happened, so the server state and the file can
									// then differ.
									try {
										cfg.save(file);
									} catch (IOException e) {
										e.printStackTrace();
									}
									// Returning true suppresses Bukkit's usage output, whereas a
									// false return lets Bukkit also print the usage text
									// registered for the command.
									return true;
								}
							}
						}else{
							// The target is not online (or the name did not match exactly), so
							// nothing is banned or written.
							p.sendMessage(Data.prefix + "§a" + args[0] + "§7 ist momentan nicht online.");
							return false;
						}
					}else if(args[1].equalsIgnoreCase("2")){
						Player target = Bukkit.getServer().getPlayerExact(args[0]);
						if(target != null){
							if(target == sender){
								p.sendMessage(Data.prefix + "§7Du kannst dich nicht selber §ebannen§7.");
								return false;
							}else{
								if(target.isBanned()){
									p.sendMessage(Data.prefix + "§a" + args[0] + "§7 ist bereits vom Server §egebannt§7.");
									return false;
								}else{
									target.setBanned(true);
									p.sendMessage(Data.prefix + "§7Du hast §a" + args[0] + "§7 für §eSpam §7vom Server gebannt.");
									target.kickPlayer("§e§l> - - - - - - - - - - - - - - - - - <" + "\n" + "§7     Du wurdest vom Server §cgebannt§7." +"\n"+"§cGrund: §7Spam"+"\n" + "§e§l> - - - - - - - - - - - - - - - - - <");
									cfg.set("Spieler." + target.getUniqueId().toString() + ".Gebannt", true);
									cfg.set("Spieler." + target.getUniqueId().toString() + ".Grund", "Spam");
								
									try {
										cfg.save(file);
									} catch (IOException e) {
										e.printStackTrace();
									}
									return true;
								}
							}
						}else{
							p.sendMessage(Data.prefix + "§a" + args[0] + "§7 ist momentan nicht online.");
							return false;
						}
					}else if(args[1].equalsIgnoreCase("3")){
						Player target = Bukkit.getServer().getPlayerExact(args[0]);
						if(target != null){
							if(target == sender){
								p.sendMessage(Data.prefix + "§7Du kannst dich nicht selber §ebannen§7.");
								return false;
							}else{
								if(target.isBanned()){
									p.sendMessage(Data.prefix + "§a" + args[0] + "§7 ist bereits vom Server §egebannt§7.");
									return false;
								}else{
									target.setBanned(true);
									p.sendMessage(Data.prefix + "§7Du hast §a" + args[0] + "§7 für §eWerbung §7vom Server gebannt.");
									target.kickPlayer("§e§l> - - - - - - - - - - - - - - - - - <" + "\n" + "§7     Du wurdest vom Server §cgebannt§7." +"\n"+"§cGrund: §7Werbung"+"\n" + "§e§l> - - - - - - - - - - - - - - - - - <");
									cfg.set("Spieler." + target.getUniqueId().toString() + ".Gebannt", true);
									cfg.set("Spieler." + target.getUniqueId().toString() + ".Grund", "Werbung");
									try {
										cfg.save(file);
									} catch (IOException e) {
										e.printStackTrace();
									}
									return true;
								}
							}
						}else{
							p.sendMessage(Data.prefix + "§a" + args[0] + "§7 ist momentan nicht online.");
							return false;
						}
					}else if(args[1].equalsIgnoreCase("4")){
						Player target = Bukkit.getServer().getPlayerExact(args[0]);
						if(target != null){
							if(target == sender){
								p.sendMessage(Data.prefix + "§7Du kannst dich nicht selber §ebannen§7.");
								return false;
							}else{
								if(target.isBanned()){
									p.sendMessage(Data.prefix + "§a" + args[0] + "§7 ist bereits vom Server §egebannt§7.");
									return false;
								}else{
									target.setBanned(true);
									p.sendMessage(Data.prefix + "§7Du hast §a" + args[0] + "§7 für §eProvokation §7vom Server gebannt.");
									target.kickPlayer("§e§l> - - - - - - - - - - - - - - - - - <" + "\n" + "§7     Du wurdest vom Server §cgebannt§7." +"\n"+"§cGrund: §7Provokation"+"\n" + "§e§l> - - - - - - - - - - - - - - - - - <");
									cfg.set("Spieler." + target.getUniqueId().toString() + ".Gebannt", true);
									cfg.set("Spieler." + target.getUniqueId().toString() + ".Grund", "Provokation");
									try {
										cfg.save(file);
									} catch (IOException e) {
										e.printStackTrace();
									}
									return true;
								}
							}
							
						}else{
							p.sendMessage(Data.prefix + "§a" + args[0] + "§7 ist momentan nicht online.");
							return false;
						}
					}else if(args[1].equalsIgnoreCase("5")){
						Player target = Bukkit.getServer().getPlayerExact(args[0]);
						if(target != null){
							if(target == sender){
								p.sendMessage(Data.prefix + "§7Du kannst dich nicht selber §ebannen§7.");
								return false;
							}else{
								if(target.isBanned()){
									p.sendMessage(Data.prefix + "§a" + args[0] + "§7 ist bereits vom Server §egebannt§7.");
									return false;
								}else{
									target.setBanned(true);
									p.sendMessage(Data.prefix + "§7Du hast §a" + args[0] + "§7 für §eFlying §7vom Server gebannt.");
									target.kickPlayer("§e§l> - - - - - - - - - - - - - - - - - <" + "\n" + "§7     Du wurdest vom Server §cgebannt§7." +"\n"+"§cGrund: §7Fly"+"\n" + "§e§l> - - - - - - - - - - - - - - - - - <");
									cfg.set("Spieler." + target.getUniqueId().toString() + ".Gebannt", true);
									cfg.set("Spieler." + target.getUniqueId().toString() + ".Grund", "Fly");
									try {
										cfg.save(file);
									} catch (IOException e) {
										e.printStackTrace();
									}
									return true;
								}
							}
						}else{
							p.sendMessage(Data.prefix + "§a" + args[0] + "§7 ist momentan nicht online.");
							return false;
						}
					}else if(args[1].equalsIgnoreCase("6")){
						Player target = Bukkit.getServer().getPlayerExact(args[0]);
						if(target != null){
							if(target == sender){
								p.sendMessage(Data.prefix + "§7Du kannst dich nicht selber §ebannen§7.");
								return false;
							}else{
								if(target.isBanned()){
									p.sendMessage(Data.prefix + "§a" + args[0] + "§7 ist bereits vom Server §egebannt§7.");
									return false;
								}else{
									target.setBanned(true);
									p.sendMessage(Data.prefix + "§7Du hast §a" + args[0] + "§7 für §eKillAura §7vom Server gebannt.");
									target.kickPlayer("§e§l> - - - - - - - - - - - - - - - - - <" + "\n" + "§7     Du wurdest vom Server §cgebannt§7." +"\n"+"§cGrund: §7Killaura"+"\n" + "§e§l> - - - - - - - - - - - - - - - - - <");
									cfg.set("Spieler." + target.getUniqueId().toString() + ".Gebannt", true);
									cfg.set("Spieler." + target.getUniqueId().toString() + ".Grund", "KillAura");
									try {
										cfg.save(file);
									} catch (IOException e) {
										e.printStackTrace();
									}
									return true;
								}
							}
						}else{
							p.sendMessage(Data.prefix + "§a" + args[0] + "§7 ist momentan nicht online.");
							return false;
						}
					}else if(args[1].equalsIgnoreCase("7")){
						Player target = Bukkit.getServer().getPlayerExact(args[0]);
						if(target != null){
							if(target == sender){
								p.sendMessage(Data.prefix + "§7Du kannst dich nicht selber §ebannen§7.");
								return false;
							}else{
								if(target.isBanned()){
									p.sendMessage(Data.prefix + "§a" + args[0] + "§7 ist bereits vom Server §egebannt§7.");
									return false;
								}else{
									target.setBanned(true);
									p.sendMessage(Data.prefix + "§7Du hast §a" + args[0] + "§7 für §eWallHack §7vom Server gebannt.");
									target.kickPlayer("§e§l> - - - - - - - - - - - - - - - - - <" + "\n" + "§7     Du wurdest vom Server §cgebannt§7." +"\n"+"§cGrund: §7WallHack"+"\n" + "§e§l> - - - - - - - - - - - - - - - - - <");
									cfg.set("Spieler." + target.getUniqueId().toString() + ".Gebannt", true);
									cfg.set("Spieler." + target.getUniqueId().toString() + ".Grund", "WallHack");
									try {
										cfg.save(file);
									} catch (IOException e) {
										e.printStackTrace();
									}
									return true;
								}
							}
						}else{
							p.sendMessage(Data.prefix + "§a" + args[0] + "§7 ist momentan nicht online.");
							return false;
						}
					}else if(args[1].equalsIgnoreCase("8")){
						Player target = Bukkit.getServer().getPlayerExact(args[0]);
						if(target != null){
							if(target == sender){
								p.sendMessage(Data.prefix + "§7Du kannst dich nicht selber §ebannen§7.");
								return false;
							}else{
								if(target.isBanned()){
									p.sendMessage(Data.prefix + "§a" + args[0] + "§7 ist bereits vom Server §egebannt§7.");
									return false;
								}else{
									target.setBanned(true);
									p.sendMessage(Data.prefix + "§7Du hast §a" + args[0] + "§7 für §eSpeedHack §7vom Server gebannt.");
									target.kickPlayer("§e§l> - - - - - - - - - - - - - - - - - <" + "\n" + "§7     Du wurdest vom Server §cgebannt§7." +"\n"+"§cGrund: §7Speed"+"\n" + "§e§l> - - - - - - - - - - - - - - - - - <");
									cfg.set("Spieler." + target.getUniqueId().toString() + ".Gebannt", true);
									cfg.set("Spieler." + target.getUniqueId().toString() + ".Grund", "Speed");
									try {
										cfg.save(file);
									} catch (IOException e) {
										e.printStackTrace();
									}
									return true;
								}
							}
						}else{
							p.sendMessage(Data.prefix + "§a" + args[0] + "§7 ist momentan nicht online.");
							return false;
						}
					}else if(args[1].equalsIgnoreCase("9")){
						Player target = Bukkit.getServer().getPlayerExact(args[0]);
						if(target != null){
							if(target == sender){
								p.sendMessage(Data.prefix + "§7Du kannst dich nicht selber §ebannen§7.");
								return false;
							}else{
								if(target.isBanned()){
									p.sendMessage(Data.prefix + "§a" + args[0] + "§7 ist bereits vom Server §egebannt§7.");
									return false;
								}else{
									target.setBanned(true);
									p.sendMessage(Data.prefix + "§7Du hast §a" + args[0] + "§7 für §eAutoClicker §7vom Server gebannt.");
									target.kickPlayer("§e§l> - - - - - - - - - - - - - - - - - <" + "\n" + "§7     Du wurdest vom Server §cgebannt§7." +"\n"+"§cGrund: §7AutoClicker"+"\n" + "§e§l> - - - - - - - - - - - - - - - - - <");
									cfg.set("Spieler." + target.getUniqueId().toString() + ".Gebannt", true);
									cfg.set("Spieler." + target.getUniqueId().toString() + ".Grund", "AutoClicker");
									try {
										cfg.save(file);
									} catch (IOException e) {
										e.printStackTrace();
									}
									return true;
								}
							}
						}else{
							p.sendMessage(Data.prefix + "§a" + args[0] + "§7 ist momentan nicht online.");
							return false;
						}
					}else{
						Data.banHelp(p);
						return false;
					}
				}else{
					// Without knockpvp.ban.use the sender only gets the no-permission message.
					p.sendMessage(Data.noPerms);
					return false;
				}
			}else{
				// Console and other non-player senders only get the noPlayer message, so the
				// command cannot be run from the console.
				sender.sendMessage(Data.noPlayer);
				return false;
			}
		}else if(cmd.getName().equalsIgnoreCase("unban")){
			if(sender instanceof Player){
				// Unbanning has its own permission node, separate from knockpvp.ban.use.
				if(p.hasPermission("knockpvp.unban.use")){
					if(args.length == 0){
						p.sendMessage(Data.prefix + "§cFehler. Benutze §7/unban <Spieler>");
						return false;
					}else if(args.length == 1){
						try{
							@SuppressWarnings("deprecation")
							OfflinePlayer banned = Bukkit.getServer().getOfflinePlayer(args[0]);
							// getBoolean yields false for a missing path, so only players banned
							// through /ban and not yet unbanned pass; a ban placed by other means
							// is reported as not in the list.
							if(cfg.getBoolean("Spieler." + banned.getUniqueId().toString() + ".Gebannt") == true){
								banned.setBanned(false);
								p.sendMessage(Data.prefix + "§7Du hast §a" + banned.getName() + "§7 entbannt.");
								// The entry is kept and set to false with Grund "/" rather than
								// removed, so a later /unban of the same name finds Gebannt false
								// and reports the player as not listed.
								cfg.set("Spieler." + banned.getUniqueId().toString() + ".Gebannt", false);
								cfg.set("Spieler." + banned.getUniqueId().toString() + ".Grund", "/");
								try {
									cfg.save(file);
								} catch (IOException e) {
									e.printStackTrace();
								}
								return true;
							}else{
								p.sendMessage(Data.prefix + "§a" + args[0] + "§7 existiert nicht in der §eBan-Liste§7.");
								return false;
							}
						}catch(Exception e){
							return false;
						}
					}
				}else{
					p.sendMessage(Data.noPerms);
					return false;
				}

			}else{
				sender.sendMessage(Data.noPlayer);
				return false;
			}
		}
		// Reached for command names other than ban and unban, and for /unban with more than one
		// argument.
		return false;
	}
}
