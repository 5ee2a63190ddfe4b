package de.talvarex.ranks;

/**
 * Chat prefixes per rank, each a bracketed, colour-coded label with a trailing space so that a
 * name can be appended directly.
 */
public enum Ranks {
    
    Owner("§7[§4Owner§7] "),
    Admin("§7[§cAdmin§7] "),
    Moderator("§7[§bModerator§7] "),
    Supporter("§7[§eSupporter§7] "),
    Spieler("§7[Spieler] "),
    Builder("§7[§aBuilder§7] "),
    YouTuber("§7[§5YouTuber§7] "); 
    
    private String prefix;
    
    private Ranks(String prefix){
        this.prefix = prefix;
    }
    
    public String getPrefix()   {
        return this.prefix;
    }
}
