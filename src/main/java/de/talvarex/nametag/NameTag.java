/*
 * Actions that NameTagChanger.changePlayerName applies to a player's scoreboard team.
 */
package de.talvarex.nametag;

public enum NameTag {
    CREATE, DESTROY, UPDATE
}
