/*
 * Plugin entry point that keeps warps in warp.yml inside the plugin data folder. onEnable creates
 * the folder and an empty file when absent, loads the YAML into the static warp configuration,
 * then registers executors for setspawn, spawn, setwarp and warp. Each executor gets this plugin
 * and reaches the configuration through getWarpFile. saveWarp writes the in-memory configuration
 * back to the same file, so edits stay in memory until it is called.
 */
package com.github.milevel;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public class SimpleCore extends JavaPlugin {

    /**
     * Location of warp.yml; set in onEnable and reused by saveWarp.
     */
    public File warpf;
    /**
     * Static, so the one loaded configuration is shared by every holder of the class.
     */
    public static FileConfiguration warp;

    public void onEnable() {
        this.getLogger().info("Enabeling SimpleCore");
        this.getLogger().warning("If you had the previous version of this Mod, you have to rename config.yml to warp.yml now. Otherwise your warps won't work");
        warpf = new File(this.getDataFolder(), "warp.yml");
        try {
            if (!this.getDataFolder().exists()) {
                this.getDataFolder().mkdirs();
            }
            File warps = new File(this.getDataFolder(), "warp.yml");
            if (!warps.exists()) {
                this.getLogger().info("Warp.yml not found, creating.");
                warpf.createNewFile();
            } else {
                this.getLogger().info("Warp.yml found, loading!");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs even when folder or file creation above threw, since that exception is only
        // printed.
        warp = YamlConfiguration.loadConfiguration(warpf);
        this.getLogger().info("Loaded Warp list");
        // Each of these command names must be declared in the plugin description, as getCommand
        // returns null otherwise.
        this.getCommand("setspawn").setExecutor(new CE_setspawn(this));
        this.getCommand("spawn").setExecutor(new CE_spawn(this));
        this.getCommand("setwarp").setExecutor(new CE_setwarp(this));
        this.getCommand("warp").setExecutor(new CE_warp(this));
        this.getLogger().info("Enabeled SimpleCore");
    }

    public void onDisable() {

        this.getLogger().info("Disabled SimpleCore");
    }

    public FileConfiguration getWarpFile() {
        return warp;
    }

    

    public void saveWarp() {
        try {
            warp.save(warpf);
        }
        catch (IOException e) {
            e.printStackTrace();
        }
    }

}
