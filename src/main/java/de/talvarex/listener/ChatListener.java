/*
 * Sets the chat format from the speaker's rank, putting a colored rank tag, the name and the
 * message into the format string itself. The checks are independent ifs, so the last matching one
 * wins. The nick check comes last, so a nicked player shows as Spieler under their custom name
 * whatever their rank. A rank that matches none of the checks keeps the server's default format.
 */
package de.talvarex.listener;

import de.talvarex.main.Main;
import de.talvarex.ranks.RankSystem;
import de.talvarex.ranks.Ranks;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class ChatListener implements Listener{
	
	@EventHandler
	public void onChat(AsyncPlayerChatEvent e) {
		Player p = e.getPlayer();
		String Msg = e.getMessage();
	      Msg = Msg.replace("&", "&");
	      // the message becomes part of a format string, so '%' must be escaped
	      Msg = Msg.replace("%", "%%");
	      // RankSystem.getRank is called again for each comparison rather than once.
	      if (RankSystem.getRank(p) == Ranks.Admin) {
	        e.setFormat("§cAdmin§7 | §c" + p.getName() + "§7 » §c" + Msg);
	      }
	      if (RankSystem.getRank(p) == Ranks.Spieler) {
	        e.setFormat("§7" + "Spieler | " + p.getName() + " » " + Msg);
	      }
	      if (RankSystem.getRank(p) == Ranks.Moderator) {
	        e.setFormat("§bModerator§7 | §b" + p.getName() + "§7 » §b" + Msg);
	      }
	      if (RankSystem.getRank(p) == Ranks.Owner) {
	        e.setFormat("§4Owner§7 | §4" + p.getName() + "§7 » §4" + Msg);
	      }
	      if (RankSystem.getRank(p) == Ranks.Supporter) {
	        e.setFormat("§eSupporter§7 | §e" + p.getName() + "§7 » §e" + Msg);
	      }
	      if (RankSystem.getRank(p) == Ranks.Builder) {
		        e.setFormat("§aBuilder§7 | §a" + p.getName() + "§7 » §a" + Msg);
		      }
	      if (RankSystem.getRank(p) == Ranks.YouTuber) {
		        e.setFormat("§5YouTuber§7 | §5" + p.getName() + "§7 » §5" + Msg);
		      }
	      if (Main.nicked.contains(p.getUniqueId())) {
	    	  e.setFormat("§7" + "Spieler | " + p.getCustomName() + " » " + Msg);
	      }
	}

}
