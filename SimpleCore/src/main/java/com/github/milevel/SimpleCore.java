/*
 * On enable, the plugin makes sure the data folder and warp.yml exist, installs the default
 * config.yml if absent, loads the warps into a static configuration and registers the four command
 * executors. Executors reach the warps through getWarpFile and persist changes with saveWarp.
 */
package com.github.milevel;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public class SimpleCore extends JavaPlugin {
	public File warpf;
	public static FileConfiguration warp;
	public FileConfiguration config;

	public void onEnable() {
		getLogger().info("Enabeling SimpleCore");
		getLogger().warning(
				"If you had the previous version of this Mod, you have to rename config.yml to warp.yml now. Otherwise your warps won't work");
		this.warpf = new File(this.getDataFolder(), "warp.yml");
		try {
			if (!this.getDataFolder().exists()) {
				this.getDataFolder().mkdirs();
			}
			// createNewFile leaves an empty file, which loads as a configuration with no warps.
			if (!this.warpf.exists()) {
				this.getLogger().info("Warp.yml not found, creating.");
				this.warpf.createNewFile();
			} else {
				this.getLogger().info("Warp.yml found, loading!");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		File file = new File(getDataFolder(), "config.yml");
		if (!file.exists())
			saveDefaultConfig();

		warp = YamlConfiguration.loadConfiguration(this.warpf);

		getLogger().info("Loaded Warp list");
		// Each name must be declared as a command in the plugin description, or getCommand returns
		// null.
		getCommand("setspawn").setExecutor(new CE_setspawn(this));
		getCommand("spawn").setExecutor(new CE_spawn(this));
		getCommand("setwarp").setExecutor(new CE_setwarp(this));
		getCommand("warp").setExecutor(new CE_warp(this));
		getLogger().info("Enabeled SimpleCore");
	}

	public void onDisable() {
		getLogger().info("Disabled SimpleCore");
	}

	public FileConfiguration getWarpFile() {
		return warp;
	}

	public void saveWarp() {
		try {
			// Writes the whole warp configuration over the file's previous contents; an IO failure
			// is only printed, so the caller is not told.
			warp.save(this.warpf);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
