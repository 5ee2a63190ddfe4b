// Stand-in for the Bukkit API (not the real server): no defaults are ever set here, so there is nothing to copy.
package org.bukkit.configuration.file;

public class FileConfigurationOptions {

	public FileConfigurationOptions copyDefaults(boolean value) {
		return this;
	}
}
