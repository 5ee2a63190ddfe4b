/*
 * Toggles a player's nickname state, and each command needs its own permission and a player
 * sender. Nick records the player's UUID in the shared Main.nicked collection, applies the nick
 * through playerNick and sets a plain Spieler display name. Unnick removes the UUID, restores the
 * real name and rebuilds the display name from the player's rank. The membership check keeps
 * either command from running twice in a row.
 */
package de.talvarex.commands;

import de.talvarex.main.Main;
import de.talvarex.ranks.RankSystem;
import de.talvarex.ranks.Ranks;
import de.talvarex.utils.playerNick;

import static de.talvarex.utils.Data.noPerms;
import static de.talvarex.utils.Data.noPlayer;
import static de.talvarex.utils.Data.prefix;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class nickCMD implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		Player p = sender instanceof Player ? (Player) sender : null;
		if(cmd.getName().equalsIgnoreCase("nick")){
			if(sender instanceof Player){
				if(p.hasPermission("knockpvp.nick.use")){
					// Main.nicked holds each nicked player, so only a player already nicked is refused.
					if(!Main.nicked.contains(p.getUniqueId())){
						// The UUID is added before setNick, and the display name is built
						// afterwards from getCustomName, so it shows whatever custom name the
						// player holds once setNick has run.
						Main.nicked.add(p.getUniqueId());
						playerNick.setNick(p);
						p.setDisplayName("§7Spieler | "+p.getCustomName()+" » ");
					}else{
						p.sendMessage(prefix+"§7Du bist bereits §egenickt§7.");
					}
				}else{
					p.sendMessage(noPerms);
				}
			}else{
				sender.sendMessage(noPlayer);
			}
		}
		else if(cmd.getName().equalsIgnoreCase("unnick")){
			if(sender instanceof Player){
				if(p.hasPermission("knockpvp.unnick.use")){
					// Only a player listed in Main.nicked can be unnicked; anyone else is told
					// they are already unnicked.
					if(Main.nicked.contains(p.getUniqueId())){
						Main.nicked.remove(p.getUniqueId());
						playerNick.setRealName(p);
						// Each rank is tested by its own if, calling getRank up to seven times; a
						// rank outside these seven leaves the display name set by nick unchanged.
						if(RankSystem.getRank(p) == Ranks.Admin){
							p.setDisplayName("§cAdmin§7 | §c"+p.getName()+"§7 » §c");
						}if(RankSystem.getRank(p) == Ranks.Spieler){
							p.setDisplayName("§7Spieler | "+p.getName()+" » ");
						}if(RankSystem.getRank(p) == Ranks.Moderator){
							p.setDisplayName("§bModerator§7 | §b"+p.getName()+"§7 » §b");
						}if(RankSystem.getRank(p) == Ranks.Owner){
							p.setDisplayName("§4Owner§7 | §4"+p.getName()+"§7 » §4");
						}if(RankSystem.getRank(p) == Ranks.Supporter){
							p.setDisplayName("§eSupporter§7 | §e"+p.getName()+"§7 » §e");
						}if(RankSystem.getRank(p) == Ranks.Builder){
							p.setDisplayName("§aBuilder§7 | §a"+p.getName()+"§7 » §a");
						}if(RankSystem.getRank(p) == Ranks.YouTuber){
							p.setDisplayName("§5YouTuber§7 | §5"+p.getName()+"§7 » §5");
						}
					}else{
						p.sendMessage(prefix+"§7Du bist bereits §eentnickt§7.");
					}
				}else{
					p.sendMessage(noPerms);
				}
			}else{
				sender.sendMessage(noPlayer);
			}
		}
		return true;
	}

}
