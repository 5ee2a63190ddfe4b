/*
 * Handles the /rank and /ranks commands for in-game players. /rank set gives an online player one
 * of seven ranks through RankSystem, then refreshes that player's scoreboard and tab-list name.
 * /rank setperm and /rank removeperm edit one rank's permission list in permissions.yml and push
 * the node to every online holder of that rank through Permissions.setPermission. /ranks only
 * shows the rank list through Data.rankList. The class keeps no fields: each call reads what it
 * needs from RankSystem, from the online player list or from the YAML file, which it reloads from
 * disk and saves again on every permission edit.
 */
package de.talvarex.commands;

import de.talvarex.ranks.RankSystem;
import de.talvarex.ranks.Ranks;
import de.talvarex.utils.Data;
import de.talvarex.utils.Permissions;
import de.talvarex.utils.ScoreboardManager;

import java.io.File;
import java.io.IOException;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

/**
 * Holds no state, so one instance can serve both the rank and ranks commands. Each call decides
 * what to do only from its arguments, RankSystem and the file on disk.
 */
public class rankCMD implements CommandExecutor
{

	/**
	 * Routes on cmd.getName() rather than on label, so an alias of either command reaches the same
	 * branch. Every path returns true, so Bukkit never prints a usage text. Wrong argument counts
	 * get Data.sendRankHelp instead, and some argument combinations get no reply at all.
	 */
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label,
			String[] args)
	{
		// Null for the console or a command block. p is only dereferenced inside branches that
		// have first checked sender instanceof Player, and non-players are answered through
		// sender.
		Player p = sender instanceof Player ? (Player) sender : null;
		
		if (cmd.getName().equalsIgnoreCase("rank"))
		{
			
			// All three /rank subcommands are player-only. A non-player falls to the Data.noPlayer
			// message at the end of this branch.
			if (sender instanceof Player)
			{
				
				// A single node gates set, setperm and removeperm alike; no subcommand has a
				// permission of its own.
				if (p.hasPermission("ranks.command.use"))
				{
					
					if (args.length == 0)
					{
						// A bare /rank shows the help text rather than doing anything.
						Data.sendRankHelp(p);
					} else
					{
						
						// set expects /rank set <player> <rank>. The two length checks below must
						// run before any args[2] access; without them /rank set or /rank set Name
						// would throw ArrayIndexOutOfBoundsException. Arguments after the rank are
						// ignored. A rank name that matches none of the seven branches ends the
						// chain with no message to the sender.
						if (args[0].equalsIgnoreCase("set"))
						{
							if (args.length == 1)
							{
								Data.sendRankHelp(p);
							} else if (args.length == 2)
							{
								Data.sendRankHelp(p);
							} else if (args[2].equalsIgnoreCase("Spieler"))
							{
								// The player lookup happens only after the rank name has matched,
								// so it runs once per call. getPlayerExact returns null when
								// nobody of that name is online, which leads to the not-online
								// reply below.
								Player target = Bukkit.getServer()
										.getPlayerExact(args[1]);
								
								if (target != null)
								{
									// Compares before writing, so the scoreboard and tab name are
									// only rebuilt on a real change. Example: /rank set Alex
									// Spieler while Alex already holds Spieler only tells the
									// sender so.
									if (RankSystem.getRank(target) != Ranks.Spieler)
									{
										// The rank is stored before the scoreboard refresh, so
										// anything sendScoreboard reads through RankSystem already
										// sees the new rank.
										RankSystem.setRank(target, Ranks.Spieler);
										ScoreboardManager
												.sendScoreboard(target);
										// The tab-list name is built here rather than taken from
										// the rank, so each branch hard-codes its own colour and
										// label. Spieler keeps gray for both the label and the
										// name. Changing a rank's colour means editing this string
										// and the chat messages in the same branch.
										target.setPlayerListName("§7Spieler | "
												+ target.getName());
										// Both the sender and the target are told. If a player
										// sets their own rank, both messages go to that same
										// player.
										p.sendMessage(Data.prefix
												+ "§a"
												+ target.getName()
												+ "§7 hat nun den Rang Spieler.");
										target.sendMessage(Data.prefix
												+ "§7Du hast nun den Rang Spieler.");
									} else
									{
										// The already-has-rank reply goes only to the sender; the
										// target is not notified and nothing is changed.
										p.sendMessage(Data.prefix + "§a"
												+ target.getName()
												+ "§7 hat bereits den Rang Spieler.");
									}
								} else
								{
									// Echoes args[1] as typed, because there is no Player object
									// to take a name from.
									p.sendMessage(Data.prefix + "§c"
											+ args[1]
											+ "§7 ist momentan nicht online.");
									
								}
								
							} else if (args[2].equalsIgnoreCase("Admin"))
							{
								Player target = Bukkit.getServer()
										.getPlayerExact(args[1]);
								
								if (target != null)
								{
									// Admin follows the same sequence as Spieler: compare, store,
									// refresh the scoreboard, rename in the tab list, then confirm
									// to both players.
									if (RankSystem.getRank(target) != Ranks.Admin)
									{
										
										RankSystem.setRank(target, Ranks.Admin);
										ScoreboardManager.sendScoreboard(target);
										
										// Admin uses §c for both the label and the player name,
										// with a gray bar between them.
										target.setPlayerListName("§cAdmin§7 | §c"
												+ target.getName());
										
										p.sendMessage(Data.prefix
												+ "§a"
												+ target.getName()
												+ "§7 hat nun den Rang §cAdmin§7.");
										target.sendMessage(Data.prefix
												+ "§7Du hast nun den Rang §cAdmin§7.");
										
									} else
									{
										p.sendMessage(Data.prefix
												+ "§a"
												+ target.getName()
												+ "§7 hat bereits den Rang §cAdmin§7.");
									}
								} else
								{
									// Same not-online reply as the other branches, repeated in
									// each of the seven.
									p.sendMessage(Data.prefix + "§c" + args[1]
											+ "§7 ist momentan nicht online.");
									
								}
								
							} else if (args[2].equalsIgnoreCase("Moderator"))
							{
								Player target = Bukkit.getServer()
										.getPlayerExact(args[1]);
								
								if (target != null)
								{
									// Moderator branch. Its only differences from Admin are the
									// enum constant and the §b colour in the tab name and the
									// messages.
									if (RankSystem.getRank(target) != Ranks.Moderator)
									{
										
										RankSystem.setRank(target, Ranks.Moderator);
										ScoreboardManager.sendScoreboard(target);
										
										// Moderator is coloured §b in the label, the name and the
										// chat text alike.
										target.setPlayerListName("§bModerator§7 | §b"
												+ target.getName());
										p.sendMessage(Data.prefix
												+ "§a"
												+ target.getName()
												+ "§7 hat nun den Rang §bModerator§7.");
										target.sendMessage(Data.prefix
												+ "§7Du hast nun den Rang §bModerator§7.");
										
									} else
									{
										p.sendMessage(Data.prefix
												+ "§a"
												+ target.getName()
												+ "§7 hat bereits den Rang §bModerator§7.");
									}
								} else
								{
									p.sendMessage(Data.prefix + "§c" + args[1]
											+ "§7 ist momentan nicht online.");
									
								}
								
							} else if (args[2].equalsIgnoreCase("Supporter"))
							{
								Player target = Bukkit.getServer()
										.getPlayerExact(args[1]);
								
								if (target != null)
								{
									// Supporter branch, coloured §e throughout. The check skips
									// the write when the rank is already held.
									if (RankSystem.getRank(target) != Ranks.Supporter)
									{
										
										RankSystem.setRank(target, Ranks.Supporter);
										ScoreboardManager.sendScoreboard(target);
										
										target.setPlayerListName("§eSupporter§7 | §e"
												+ target.getName());
										p.sendMessage(Data.prefix
												+ "§a"
												+ target.getName()
												+ "§7 hat nun den Rang §eSupporter§7.");
										target.sendMessage(Data.prefix
												+ "§7Du hast nun den Rang §eSupporter§7.");
									} else
									{
										p.sendMessage(Data.prefix
												+ "§a"
												+ target.getName()
												+ "§7 hat bereits den Rang §eSupporter§7.");
									}
								} else
								{
									p.sendMessage(Data.prefix + "§c" + args[1]
											+ "§7 ist momentan nicht online.");
									
								}
								
							} else if (args[2].equalsIgnoreCase("Owner"))
							{
								Player target = Bukkit.getServer()
										.getPlayerExact(args[1]);
								
								if (target != null)
								{
									// Owner branch, coloured §4. It is matched after Supporter in
									// this chain, although setperm and removeperm test Owner
									// second.
									if (RankSystem.getRank(target) != Ranks.Owner)
									{
										
										RankSystem.setRank(target, Ranks.Owner);
										ScoreboardManager.sendScoreboard(target);
										
										target.setPlayerListName("§4Owner§7 | §4"
												+ target.getName());
										p.sendMessage(Data.prefix
												+ "§a"
												+ target.getName()
												+ "§7 hat nun den Rang §4Owner§7.");
										target.sendMessage(Data.prefix
												+ "§7Du hast nun den Rang §4Owner§7.");
									} else
									{
										p.sendMessage(Data.prefix
												+ "§a"
												+ target.getName()
												+ "§7 hat bereits den Rang §4Owner§7.");
										
									}
								} else
								{
									p.sendMessage(Data.prefix + "§c" + args[1]
											+ "§7 ist momentan nicht online.");
									
								}
								
							} else if (args[2].equalsIgnoreCase("Youtuber"))
							{
								Player target = Bukkit.getServer()
										.getPlayerExact(args[1]);
								
								if (target != null)
								{
									// The argument is matched against "Youtuber" with
									// equalsIgnoreCase, so typing YouTuber also matches. The enum
									// constant, tab label and messages all use the spelling
									// YouTuber.
									if (RankSystem.getRank(target) != Ranks.YouTuber)
									{
										
										RankSystem.setRank(target, Ranks.YouTuber);
										ScoreboardManager.sendScoreboard(target);
										
										target.setPlayerListName("§5YouTuber§7 | §5"
												+ target.getName());
										p.sendMessage(Data.prefix
												+ "§a"
												+ target.getName()
												+ "§7 hat nun den Rang §5YouTuber§7.");
										target.sendMessage(Data.prefix
												+ "§7Du hast nun den Rang §5YouTuber§7.");
										
									} else
									{
										p.sendMessage(Data.prefix
												+ "§a"
												+ target.getName()
												+ "§7 hat bereits den Rang §5YouTuber§7.");
									}
								} else
								{
									p.sendMessage(Data.prefix + "§c" + args[1]
											+ "§7 ist momentan nicht online.");
									
								}
								
							} else if (args[2].equalsIgnoreCase("Builder"))
							{
								Player target = Bukkit.getServer()
										.getPlayerExact(args[1]);
								
								if (target != null)
								{
									// Builder is the last rank tested in the set chain, coloured
									// §a. A rank name that gets past this branch causes no reply.
									if (RankSystem.getRank(target) != Ranks.Builder)
									{
										
										RankSystem.setRank(target, Ranks.Builder);
										ScoreboardManager.sendScoreboard(target);
										
										target.setPlayerListName("§aBuilder§7 | §a"
												+ target.getName());
										p.sendMessage(Data.prefix
												+ "§a"
												+ target.getName()
												+ "§7 hat nun den Rang §aBuilder§7.");
										target.sendMessage(Data.prefix
												+ "§7Du hast nun den Rang §aBuilder§7.");
										
									} else
									{
										p.sendMessage(Data.prefix
												+ "§a"
												+ target.getName()
												+ "§7 hat bereits den Rang §aBuilder§7.");
									}
								} else
								{
									p.sendMessage(Data.prefix + "§c" + args[1]
											+ "§7 ist momentan nicht online.");
									
								}
								
							}
						}
						else if (args[0].equalsIgnoreCase("setperm"))
						{
							// The file path is relative to the server's working directory and is
							// reloaded on every call. Hand edits to permissions.yml made since the
							// last call are therefore picked up, and this call's save is what the
							// next call reads. loadConfiguration yields an empty configuration if
							// the file does not exist yet.
							File file = new File("plugins//KnockPVP",
									"permissions.yml");
							YamlConfiguration cfg = YamlConfiguration
									.loadConfiguration(file);
							// setperm expects /rank setperm <rank> <node>. The rank comes before
							// the node, the reverse of set, where the player comes before the
							// rank.
							if (args.length == 1)
							{
								Data.sendRankHelp(p);
							} else if (args[1].equalsIgnoreCase("Spieler"))
							{
								// Exactly three arguments are needed. With four or more, for
								// example a node split by a space, both checks fail and nothing is
								// sent, saved or applied.
								if (args.length == 2)
								{
									Data.sendRankHelp(p);
								} else if (args.length == 3)
								{
									String permString = args[2];
									// getStringList returns an empty list when the path is
									// missing, so the first node added to a rank creates
									// Ranks.Spieler.Permissions. There is no check for an existing
									// entry: running the same setperm twice stores the node twice.
									List<String> modList = cfg
											.getStringList("Ranks.Spieler.Permissions");
									modList.add(permString);
									// The confirmation goes out before save runs, so the sender
									// sees it even if the write then fails. An IOException is only
									// printed to the console.
									p.sendMessage(Data.prefix
											+ "§7Der Rang Spieler hat neue Rechte: §e"
											+ permString);
									// The edited list has to be written back with set. Appending
									// to modList does not change cfg by itself, since
									// getStringList builds a new list.
									cfg.set("Ranks.Spieler.Permissions",
											modList);
									try
									{
										cfg.save(file);
									} catch (IOException e)
									{
										e.printStackTrace();
									}
									try
									{
										// The nested loops over online players reach setPermission
										// only for pairs where both players hold the rank. Players
										// of other ranks are never touched, and offline holders
										// are only covered by the saved file. Example: with three
										// players online and two of them Spieler, four pairs
										// qualify, and each Spieler gets setPermission four times.
										// With no Spieler online, nothing runs.
										for (Player online : Bukkit
												.getServer()
												.getOnlinePlayers())
										{
											for (Player all : Bukkit
													.getServer()
													.getOnlinePlayers())
											{
												// getRank(all) is asked again on every pass of the
												// outer loop, so it runs n² times for n online
												// players.
												if (RankSystem.getRank(all) == Ranks.Spieler)
												{
													if (RankSystem
															.getRank(online) == Ranks.Spieler)
													{
														Permissions
																.setPermission(
																		permString,
																		true,
																		all);
														Permissions
																.setPermission(
																		permString,
																		true,
																		online);
													}

												}
											}
										}
									} catch (Exception e)
									{
										// Any exception from getRank or setPermission stops the
										// remaining updates. The file has already been saved by
										// this point, so the stored list and the online players
										// can differ until the node is applied again.
										e.printStackTrace();
									}
								}
							} else if (args[1].equalsIgnoreCase("Owner"))
							{
								// Owner in setperm uses the same length rules as Spieler: two
								// arguments give help, exactly three apply, and more do nothing.
								if (args.length == 2)
								{
									Data.sendRankHelp(p);
								} else if (args.length == 3)
								{
									String permString = args[2];
									// The list is read from Ranks.Owner.Permissions, a key that
									// has to match what the rest of the plugin reads for this
									// rank.
									List<String> modList = cfg
											.getStringList("Ranks.Owner.Permissions");
									modList.add(permString);
									p.sendMessage(Data.prefix
											+ "§7Der Rang §4Owner §7hat neue Rechte: §e"
											+ permString);
									// The list is written back under the same key it was read
									// from, before save.
									cfg.set("Ranks.Owner.Permissions", modList);
									try
									{
										cfg.save(file);
									} catch (IOException e)
									{
										e.printStackTrace();
									}
									try
									{
										for (Player online : Bukkit
												.getServer()
												.getOnlinePlayers())
										{
											for (Player all : Bukkit
													.getServer()
													.getOnlinePlayers())
											{
												// Only holders of Owner are updated. Example: one
												// Owner online gives one qualifying pair, so
												// setPermission runs twice on that player.
												if (RankSystem.getRank(all) == Ranks.Owner)
												{
													if (RankSystem
															.getRank(online) == Ranks.Owner)
													{
														Permissions
																.setPermission(
																		permString,
																		true,
																		all);
														Permissions
																.setPermission(
																		permString,
																		true,
																		online);
													}
												}
											}
										}
									} catch (Exception e)
									{
										e.printStackTrace();
									}
								}
							} else if (args[1].equalsIgnoreCase("Admin"))
							{
								// Admin branch of setperm, with the same read, append, message,
								// save and apply sequence.
								if (args.length == 2)
								{
									Data.sendRankHelp(p);
								} else if (args.length == 3)
								{
									String permString = args[2];
									List<String> modList = cfg
											.getStringList("Ranks.Admin.Permissions");
									modList.add(permString);
									p.sendMessage(Data.prefix
											+ "§7Der Rang §cAdmin §7hat neue Rechte: §e"
											+ permString);
									cfg.set("Ranks.Admin.Permissions", modList);
									try
									{
										cfg.save(file);
									} catch (IOException e)
									{
										e.printStackTrace();
									}
									try
									{
										for (Player online : Bukkit
												.getServer()
												.getOnlinePlayers())
										{
											for (Player all : Bukkit
													.getServer()
													.getOnlinePlayers())
											{
												// The pair condition limits the calls to online
												// Admins; everyone else keeps their current
												// permissions.
												if (RankSystem.getRank(all) == Ranks.Admin)
												{
													if (RankSystem
															.getRank(online) == Ranks.Admin)
													{
														Permissions
																.setPermission(
																		permString,
																		true,
																		all);
														Permissions
																.setPermission(
																		permString,
																		true,
																		online);
													}

												}
											}
										}
									} catch (Exception e)
									{
										e.printStackTrace();
									}
								}
							} else if (args[1].equalsIgnoreCase("Moderator"))
							{
								// Moderator branch of setperm, using the key
								// Ranks.Moderator.Permissions.
								if (args.length == 2)
								{
									Data.sendRankHelp(p);
								} else if (args.length == 3)
								{
									String permString = args[2];
									List<String> modList = cfg
											.getStringList("Ranks.Moderator.Permissions");
									modList.add(permString);
									p.sendMessage(Data.prefix
											+ "§7Der Rang §bModerator §7hat neue Rechte: §e"
											+ permString);
									cfg.set("Ranks.Moderator.Permissions",
											modList);
									try
									{
										cfg.save(file);
									} catch (IOException e)
									{
										e.printStackTrace();
									}
									try
									{
										for (Player online : Bukkit
												.getServer()
												.getOnlinePlayers())
										{
											for (Player all : Bukkit
													.getServer()
													.getOnlinePlayers())
											{
												if (RankSystem.getRank(all) == Ranks.Moderator)
												{
													if (RankSystem
															.getRank(online) == Ranks.Moderator)
													{
														Permissions
																.setPermission(
																		permString,
																		true,
																		all);
														Permissions
																.setPermission(
																		permString,
																		true,
																		online);
													}

												}
											}
										}
									} catch (Exception e)
									{
										e.printStackTrace();
									}
								}
							} else if (args[1].equalsIgnoreCase("Supporter"))
							{
								// Supporter branch of setperm, using the key
								// Ranks.Supporter.Permissions.
								if (args.length == 2)
								{
									Data.sendRankHelp(p);
								} else if (args.length == 3)
								{
									String permString = args[2];
									List<String> modList = cfg
											.getStringList("Ranks.Supporter.Permissions");
									modList.add(permString);
									p.sendMessage(Data.prefix
											+ "§7Der Rang §eSupporter §7hat neue Rechte: §e"
											+ permString);
									cfg.set("Ranks.Supporter.Permissions",
											modList);
									try
									{
										cfg.save(file);
									} catch (IOException e)
									{
										e.printStackTrace();
									}
									try
									{
										for (Player online : Bukkit
												.getServer()
												.getOnlinePlayers())
										{
											for (Player all : Bukkit
													.getServer()
													.getOnlinePlayers())
											{
												if (RankSystem.getRank(all) == Ranks.Supporter)
												{
													if (RankSystem
															.getRank(online) == Ranks.Supporter)
													{
														Permissions
																.setPermission(
																		permString,
																		true,
																		all);
														Permissions
																.setPermission(
																		permString,
																		true,
																		online);
													}

												}
											}
										}
									} catch (Exception e)
									{
										e.printStackTrace();
									}
								}
							} else if (args[1].equalsIgnoreCase("Builder"))
							{
								// Builder branch of setperm, using the key
								// Ranks.Builder.Permissions.
								if (args.length == 2)
								{
									Data.sendRankHelp(p);
								} else if (args.length == 3)
								{
									String permString = args[2];
									List<String> modList = cfg
											.getStringList("Ranks.Builder.Permissions");
									modList.add(permString);
									p.sendMessage(Data.prefix
											+ "§7Der Rang §aBuilder §7hat neue Rechte: §e"
											+ permString);
									cfg.set("Ranks.Builder.Permissions",
											modList);
									try
									{
										cfg.save(file);
									} catch (IOException e)
									{
										e.printStackTrace();
									}
									try
									{
										for (Player online : Bukkit
												.getServer()
												.getOnlinePlayers())
										{
											for (Player all : Bukkit
													.getServer()
													.getOnlinePlayers())
											{
												if (RankSystem.getRank(all) == Ranks.Builder)
												{
													if (RankSystem
															.getRank(online) == Ranks.Builder)
													{
														Permissions
																.setPermission(
																		permString,
																		true,
																		all);
														Permissions
																.setPermission(
																		permString,
																		true,
																		online);
													}

												}
											}
										}
									} catch (Exception e)
									{
										e.printStackTrace();
									}
								}
							} else if (args[1].equalsIgnoreCase("Youtuber"))
							{
								// The input is matched as Youtuber, ignoring case, but the YAML
								// key below is spelled Ranks.YouTuber.
								if (args.length == 2)
								{
									Data.sendRankHelp(p);
								} else if (args.length == 3)
								{
									String permString = args[2];
									// The config key uses YouTuber with a capital T, matching the
									// enum constant Ranks.YouTuber used in the loop below.
									List<String> modList = cfg
											.getStringList("Ranks.YouTuber.Permissions");
									modList.add(permString);
									p.sendMessage(Data.prefix
											+ "§7Der Rang §5YouTuber §7hat neue Rechte: §e"
											+ permString);
									cfg.set("Ranks.YouTuber.Permissions",
											modList);
									try
									{
										cfg.save(file);
									} catch (IOException e)
									{
										e.printStackTrace();
									}
									try
									{
										for (Player online : Bukkit
												.getServer()
												.getOnlinePlayers())
										{
											for (Player all : Bukkit
													.getServer()
													.getOnlinePlayers())
											{
												if (RankSystem.getRank(all) == Ranks.YouTuber)
												{
													if (RankSystem
															.getRank(online) == Ranks.YouTuber)
													{
														Permissions
																.setPermission(
																		permString,
																		true,
																		all);
														Permissions
																.setPermission(
																		permString,
																		true,
																		online);
													}

												}
											}
										}
									} catch (Exception e)
									{
										e.printStackTrace();
									}
								}
							}
						} else if (args[0].equalsIgnoreCase("removeperm"))
						{
							// removeperm reloads the same file, so a node added by setperm earlier
							// is visible here even if the server has not restarted.
							File file = new File("plugins//KnockPVP",
									"permissions.yml");
							YamlConfiguration cfg = YamlConfiguration
									.loadConfiguration(file);
							
							// removeperm takes the same shape as setperm: /rank removeperm <rank>
							// <node>, with exactly three arguments.
							if (args.length == 1)
							{
								Data.sendRankHelp(p);
							} else if (args[1].equalsIgnoreCase("Spieler"))
							{
								if (args.length == 2)
								{
									Data.sendRankHelp(p);
								} else if (args.length == 3)
								{
									String permString = args[2];
									List<String> list = cfg
											.getStringList("Ranks.Spieler.Permissions");
									// List.remove(Object) drops only the first equal entry, and
									// the match is case-sensitive. A node stored twice by setperm
									// therefore survives one removeperm. If the node is absent,
									// the list is unchanged, but the message is still sent and the
									// file rewritten.
									list.remove(permString);
									// Here the list is set before the message, while setperm does
									// it after; either way save comes last, so the sender is told
									// before any write error.
									cfg.set("Ranks.Spieler.Permissions", list);
									p.sendMessage(Data.prefix
											+ "§7Dem Rang Spieler wurden Rechte entfernt: §e"
											+ permString);
									try
									{
										cfg.save(file);
									} catch (IOException e)
									{
										e.printStackTrace();
									}
									try
									{
										for (Player online : Bukkit
												.getServer()
												.getOnlinePlayers())
										{
											for (Player all : Bukkit
													.getServer()
													.getOnlinePlayers())
											{
												if (RankSystem.getRank(all) == Ranks.Spieler)
												{
													if (RankSystem
															.getRank(online) == Ranks.Spieler)
													{
														// false is passed for each online holder. What that
														// does to the player's permissions is decided inside
														// Permissions.setPermission.
														Permissions
																.setPermission(
																		permString,
																		false,
																		all);
														Permissions
																.setPermission(
																		permString,
																		false,
																		online);
													}

												}
											}
										}
									} catch (Exception e)
									{
										e.printStackTrace();
									}
								}
							} else if (args[1].equalsIgnoreCase("Owner"))
							{
								if (args.length == 2)
								{
									Data.sendRankHelp(p);
								} else if (args.length == 3)
								{
									String permString = args[2];
									List<String> list = cfg
											.getStringList("Ranks.Owner.Permissions");
									// Owner branch of removeperm. Removal from the stored list
									// happens even if no Owner is online; the loop below then has
									// no pairs to update.
									list.remove(permString);
									cfg.set("Ranks.Owner.Permissions", list);
									p.sendMessage(Data.prefix
											+ "§7Dem Rang §4Owner §7wurden Rechte entfernt: §e"
											+ permString);
									try
									{
										cfg.save(file);
									} catch (IOException e)
									{
										e.printStackTrace();
									}
									try
									{
										for (Player online : Bukkit
												.getServer()
												.getOnlinePlayers())
										{
											for (Player all : Bukkit
													.getServer()
													.getOnlinePlayers())
											{
												// Only online Owners are passed to setPermission
												// with false.
												if (RankSystem.getRank(all) == Ranks.Owner)
												{
													if (RankSystem
															.getRank(online) == Ranks.Owner)
													{
														Permissions
																.setPermission(
																		permString,
																		false,
																		all);
														Permissions
																.setPermission(
																		permString,
																		false,
																		online);
													}
												}

											}
										}
									} catch (Exception e)
									{
										e.printStackTrace();
									}
								}
							} else if (args[1].equalsIgnoreCase("Admin"))
							{
								if (args.length == 2)
								{
									Data.sendRankHelp(p);
								} else if (args.length == 3)
								{
									String permString = args[2];
									List<String> list = cfg
											.getStringList("Ranks.Admin.Permissions");
									// Admin branch of removeperm, editing Ranks.Admin.Permissions.
									list.remove(permString);
									cfg.set("Ranks.Admin.Permissions", list);
									p.sendMessage(Data.prefix
											+ "§7Dem Rang §cAdmin §7wurden Rechte entfernt: §e"
											+ permString);
									try
									{
										cfg.save(file);
									} catch (IOException e)
									{
										e.printStackTrace();
									}
									try
									{
										for (Player online : Bukkit
												.getServer()
												.getOnlinePlayers())
										{
											for (Player all : Bukkit
													.getServer()
													.getOnlinePlayers())
											{
												if (RankSystem.getRank(all) == Ranks.Admin)
												{
													if (RankSystem
															.getRank(online) == Ranks.Admin)
													{
														Permissions
																.setPermission(
																		permString,
																		false,
																		all);
														Permissions
																.setPermission(
																		permString,
																		false,
																		online);
													}
												}

											}
										}
									} catch (Exception e)
									{
										e.printStackTrace();
									}
								}
							} else if (args[1].equalsIgnoreCase("Moderator"))
							{
								if (args.length == 2)
								{
									Data.sendRankHelp(p);
								} else if (args.length == 3)
								{
									String permString = args[2];
									List<String> list = cfg
											.getStringList("Ranks.Moderator.Permissions");
									// Moderator branch of removeperm, editing
									// Ranks.Moderator.Permissions.
									list.remove(permString);
									cfg.set("Ranks.Moderator.Permissions", list);
									p.sendMessage(Data.prefix
											+ "§7Dem Rang §bModerator §7wurden Rechte entfernt: §e"
											+ permString);
									try
									{
										cfg.save(file);
									} catch (IOException e)
									{
										e.printStackTrace();
									}
									try
									{
										for (Player online : Bukkit
												.getServer()
												.getOnlinePlayers())
										{
											for (Player all : Bukkit
													.getServer()
													.getOnlinePlayers())
											{
												if (RankSystem.getRank(all) == Ranks.Moderator)
												{
													if (RankSystem
															.getRank(online) == Ranks.Moderator)
													{
														Permissions
																.setPermission(
																		permString,
																		false,
																		all);
														Permissions
																.setPermission(
																		permString,
																		false,
																		online);
													}

												}
											}
										}
									} catch (Exception e)
									{
										e.printStackTrace();
									}
								}
							} else if (args[1].equalsIgnoreCase("Supporter"))
							{
								if (args.length == 2)
								{
									Data.sendRankHelp(p);
								} else if (args.length == 3)
								{
									String permString = args[2];
									List<String> list = cfg
											.getStringList("Ranks.Supporter.Permissions");
									// Supporter branch of removeperm, editing
									// Ranks.Supporter.Permissions.
									list.remove(permString);
									cfg.set("Ranks.Supporter.Permissions", list);
									p.sendMessage(Data.prefix
											+ "§7Dem Rang §eSupporter §7wurden Rechte entfernt: §e"
											+ permString);
									try
									{
										cfg.save(file);
									} catch (IOException e)
									{
										e.printStackTrace();
									}
									try
									{
										for (Player online : Bukkit
												.getServer()
												.getOnlinePlayers())
										{
											for (Player all : Bukkit
													.getServer()
													.getOnlinePlayers())
											{
												if (RankSystem.getRank(all) == Ranks.Supporter)
												{
													if (RankSystem
															.getRank(online) == Ranks.Supporter)
													{
														Permissions
																.setPermission(
																		permString,
																		false,
																		all);
														Permissions
																.setPermission(
																		permString,
																		false,
																		online);
													}

												}
											}
										}
									} catch (Exception e)
									{
										e.printStackTrace();
									}
								}
							} else if (args[1].equalsIgnoreCase("Youtuber"))
							{
								if (args.length == 2)
								{
									Data.sendRankHelp(p);
								} else if (args.length == 3)
								{
									String permString = args[2];
									List<String> list = cfg
											.getStringList("Ranks.YouTuber.Permissions");
									// Same spelling split as in setperm: the argument is matched
									// as Youtuber, while the key and enum use YouTuber.
									list.remove(permString);
									cfg.set("Ranks.YouTuber.Permissions", list);
									p.sendMessage(Data.prefix
											+ "§7Dem Rang §5YouTuber §7wurden Rechte entfernt: §e"
											+ permString);
									try
									{
										cfg.save(file);
									} catch (IOException e)
									{
										e.printStackTrace();
									}
									try
									{
										for (Player online : Bukkit
												.getServer()
												.getOnlinePlayers())
										{
											for (Player all : Bukkit
													.getServer()
													.getOnlinePlayers())
											{
												if (RankSystem.getRank(all) == Ranks.YouTuber)
												{
													if (RankSystem
															.getRank(online) == Ranks.YouTuber)
													{
														Permissions
																.setPermission(
																		permString,
																		false,
																		all);
														Permissions
																.setPermission(
																		permString,
																		false,
																		online);
													}

												}
											}
										}
									} catch (Exception e)
									{
										e.printStackTrace();
									}
								}
							} else if (args[1].equalsIgnoreCase("Builder"))
							{
								if (args.length == 2)
								{
									Data.sendRankHelp(p);
								} else if (args.length == 3)
								{
									String permString = args[2];
									List<String> list = cfg
											.getStringList("Ranks.Builder.Permissions");
									// Builder is the last branch of removeperm. A rank name that
									// matches none of the seven gets no reply, and the loaded file
									// is left unsaved.
									list.remove(permString);
									cfg.set("Ranks.Builder.Permissions", list);
									p.sendMessage(Data.prefix
											+ "§7Dem Rang §aBuilder §7wurden Rechte entfernt: §e"
											+ permString);
									try
									{
										cfg.save(file);
									} catch (IOException e)
									{
										e.printStackTrace();
									}
									try
									{
										for (Player online : Bukkit
												.getServer()
												.getOnlinePlayers())
										{
											for (Player all : Bukkit
													.getServer()
													.getOnlinePlayers())
											{
												if (RankSystem.getRank(all) == Ranks.Builder)
												{
													if (RankSystem
															.getRank(online) == Ranks.Builder)
													{
														Permissions
																.setPermission(
																		permString,
																		false,
																		all);
														Permissions
																.setPermission(
																		permString,
																		false,
																		online);
													}
												}
											}
										}
									} catch (Exception e)
									{
										e.printStackTrace();
									}
								}
							}
						}
					}
				} else
				{
					// Reached when a player lacks ranks.command.use, whatever subcommand they
					// typed.
					p.sendMessage(Data.noPerms);
				}

			} else
			{
				sender.sendMessage(Data.noPlayer);
				
			}
		} else if (cmd.getName().equalsIgnoreCase("ranks"))
		{
			// Tests the sender type before the permission, so the console gets noPlayer and p,
			// which is null there, is never dereferenced.
			if (!(sender instanceof Player))
			{
				sender.sendMessage(Data.noPlayer);
			} else if (p.hasPermission("ranks.command.list"))
			{
				// /ranks has its own node, ranks.command.list, separate from the one for /rank,
				// and takes no arguments; any given are ignored.
				Data.rankList(p);
			} else
			{
				p.sendMessage(Data.noPerms);
			}
		}

		// Returning true for every path, including unmatched command names and bad arguments,
		// keeps Bukkit from printing a usage message.
		return true;
	}
	
}
