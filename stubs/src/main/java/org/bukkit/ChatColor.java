// Stand-in for the Bukkit API (not the real server): only the translation of '&'-style colour codes.
package org.bukkit;

public enum ChatColor {
	;

	/** Turns altChar followed by a colour or format code (0-9, a-f, k-o, r) into a §-code. */
	public static String translateAlternateColorCodes(char altChar, String text) {
		char[] chars = text.toCharArray();
		for (int i = 0; i < chars.length - 1; i++) {
			if (chars[i] == altChar && "0123456789abcdefklmnor".indexOf(Character.toLowerCase(chars[i + 1])) >= 0) {
				chars[i] = '\u00a7';
				chars[i + 1] = Character.toLowerCase(chars[i + 1]);
			}
		}
		return new String(chars);
	}
}
