// Stand-in for the Bukkit API (not the real server): an RGB colour for leather armour.
package org.bukkit;

public class Color {

	public static final Color WHITE = new Color(0xFFFFFF);
	public static final Color BLUE = new Color(0x0000FF);

	private final int rgb;

	private Color(int rgb) {
		this.rgb = rgb;
	}

	@Override
	public String toString() {
		return String.format("#%06X", rgb);
	}
}
