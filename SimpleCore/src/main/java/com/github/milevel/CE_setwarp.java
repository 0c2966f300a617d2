/*
 * Handles /setwarp for players: after an optional permission check, it records the sender's
 * current coordinates and world name as a new section in the shared warp file and writes that file
 * to disk at once, where CE_warp later reads it.
 */
package com.github.milevel;

import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.entity.Player;

public class CE_setwarp implements CommandExecutor {
    private SimpleCore SimpleCore;

    public CE_setwarp(SimpleCore plugin) {
        this.SimpleCore = plugin;
    }

    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (command.getName().equalsIgnoreCase("setwarp")) {
            if (!(sender instanceof Player)) {
                SimpleCore.getLogger().info("Only Players can use this command!");
                return true;
            }
            Player player = (Player) sender;
            // The SimpleCore.setwarp node is only enforced when usePermissions under the config
            // section is true; otherwise any player can set warps.
            ConfigurationSection configSection = SimpleCore.getConfig().getConfigurationSection("config");
            if (configSection.getBoolean("usePermissions")) {
                if (!player.hasPermission("SimpleCore.setwarp")) {
                    player.sendMessage("You don't have the permission to do that");
                    return true;
                }
            }
            // Returning false makes Bukkit print the usage text.
            if (args.length != 1) {
                return false;
            }
            // Stored under the lowercased name, the key that CE_warp reads.
            Location loc = player.getLocation();
            // createSection replaces any existing warp at that path, so "Home" and "home"
            // overwrite each other.
            ConfigurationSection warp = SimpleCore.getWarpFile().createSection(args[0].toLowerCase());
            warp.set("X", loc.getX());
            warp.set("Y", loc.getY());
            warp.set("Z", loc.getZ());
            warp.set("world", loc.getWorld().getName());
            // Saving right away keeps warp.yml in step with memory, since onDisable does not save.
            SimpleCore.saveWarp();
            player.sendMessage("Set Warp: " + args[0]);
        }
        return true;
    }
}
