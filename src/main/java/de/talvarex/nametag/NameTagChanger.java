/*
 * Sets a player's name-tag prefix and suffix through a scoreboard team named after the player, on
 * that player's current scoreboard. The team and scoreboard live in static fields that each call
 * overwrites before it uses them.
 */
package de.talvarex.nametag;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.scoreboard.NameTagVisibility;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.Team;

public class NameTagChanger {
    
    private static Team team;
    private static Scoreboard scoreboard;
    
    public static void changePlayerName(Player p, String prefix, String suffix, NameTag action) {
        if ((p.getScoreboard() == null) || (prefix == null) || (suffix == null) || (action == null)) {
            return;
        }
            
        scoreboard = p.getScoreboard();
        
    // Registering a missing team first means every action in the switch finds a team to work on.
    if (scoreboard.getTeam(p.getName()) == null)    {
        scoreboard.registerNewTeam(p.getName());
    }
    
    team = scoreboard.getTeam(p.getName());
    team.setPrefix(Color(prefix));
    team.setSuffix(Color(suffix));
    team.setNameTagVisibility(NameTagVisibility.ALWAYS);
    
    switch (action) {
    case CREATE:
        team.addPlayer(p);
        break;
    case DESTROY:
        team.unregister();
        break;
    case UPDATE:
            // UPDATE drops the old team and registers a fresh one under the same name, then
            // repeats the prefix, suffix and visibility setup and adds the player again.
            team.unregister();
            scoreboard.registerNewTeam(p.getName());
            team = scoreboard.getTeam(p.getName());
            team.setPrefix(Color(prefix));
            team.setSuffix(Color(suffix));
            team.setNameTagVisibility(NameTagVisibility.ALWAYS);
            
            team.addPlayer(p);
            break;
    }
    }

    /**
     * Turns &-codes into section-sign colour codes, so "&cAdmin" becomes "§cAdmin".
     */
    private static String Color(String input)   {        
        return ChatColor.translateAlternateColorCodes('&', input);
    }
}
