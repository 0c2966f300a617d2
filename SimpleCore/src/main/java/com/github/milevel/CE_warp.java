/*
 * Handles /warp: with no argument it lists the stored warp names, and with one argument it finds
 * the matching warp case-insensitively and teleports the player to its saved coordinates and
 * world. Warps are read from the in-memory warp file that CE_setwarp writes, so new warps work
 * without a reload.
 */
package com.github.milevel;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.entity.Player;

public class CE_warp implements CommandExecutor {
    private SimpleCore SimpleCore;
    /**
     * Holds the result of the key search in onCommand and is read right after it.
     */
    boolean WarpExists;

    public CE_warp(SimpleCore plugin) {
        this.SimpleCore = plugin;
    }

    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if (!(sender instanceof Player)) {
            SimpleCore.getLogger().info("Only Players can use this command!");
            return true;
        }
        Player player = (Player) sender;
        if (cmd.getName().equalsIgnoreCase("warp")) {
            ConfigurationSection configSection = SimpleCore.getConfig().getConfigurationSection("config");
            if (configSection.getBoolean("usePermissions")) {
                if (!player.hasPermission("SimpleCore.warp")) {
                    player.sendMessage("You don't have the permission to do that");
                    return true;
                }
            }
            if (args.length == 0) {
                //use 0 variables
                player.sendMessage("Warp List:");
                // getKeys(false) yields only top-level names, one per warp, not the nested X, Y, Z
                // and world entries.
                for (String key : SimpleCore.getWarpFile().getKeys(false)) {
                    player.sendMessage(key);
                }
                return true;
            }
            if (args.length != 1) {
                return false;
            }
            // The match ignores case, e.g. "Home" matches a stored key "home"; the loop stops at
            // the first match, and each non-matching key sets the flag false.
            for (String key : SimpleCore.getWarpFile().getKeys(false)) {
                player.sendMessage("test");
                SimpleCore.getLogger().info("THIS IS KEY: " + key);
                if (key.equalsIgnoreCase(args[0])) {
                    WarpExists = true;
                    break;
                }

                WarpExists = false;
            }
            if (!WarpExists) {
                player.sendMessage("This Warp doesn't exist");
                return true;
            }
            if (WarpExists) {
                // The section is fetched by the lowercased argument, which finds it because
                // CE_setwarp stores names lowercased.
                ConfigurationSection warp = SimpleCore.getWarpFile().getConfigurationSection(args[0].toLowerCase());
                double x = warp.getDouble("X");
                double y = warp.getDouble("Y");
                double z = warp.getDouble("Z");
                // The world is looked up by its saved name, and the coordinates go into a new
                // Location with yaw and pitch zero, so the player faces the default direction.
                World warpworld = SimpleCore.getServer().getWorld(warp.getString("world"));
                Location teleportLoc = new Location(warpworld, x, y, z);
                player.teleport(teleportLoc);
                player.sendMessage("Warped you to Warp: " + args[0]);
                return true;
            }
            return true;
        }
        return true;
    }
}
