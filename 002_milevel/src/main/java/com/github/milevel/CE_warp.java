/*
 * Handles the warp command for players. With no argument it lists each top-level key of the warp
 * configuration. With one argument it teleports the player to the coordinates and world stored
 * under that key. With more arguments it returns false. Non-players are refused with a log line,
 * and players need the SimpleCore.warp permission; the warp data is read through the plugin passed
 * to the constructor.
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

    /**
     * Set by the name search in onCommand: true once a top-level warp key equals the first
     * argument, ignoring case.
     */
    boolean WarpExists;
    private SimpleCore SimpleCore;

    public CE_warp(SimpleCore plugin) {
        SimpleCore = plugin;
    }

    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if (cmd.getName().equalsIgnoreCase("warp")) {
            if (!(sender instanceof Player)) {
                SimpleCore.getLogger().info("Only Players can use this command!");
                return true;
            }
            Player player = (Player) sender;
            if (!player.hasPermission("SimpleCore.warp")) {
                player.sendMessage("You don't have the permission to do that");
                return true;
            }
            if (args.length > 0) {
                // getKeys(false) yields only top-level keys, so each warp is one section named
                // after it; the loop stops at the first case-insensitive match, e.g. argument
                // "Home" matches key "home".
                for (String key : SimpleCore.getWarpFile().getKeys(false)) {
                    if (key.equalsIgnoreCase(args[0])) {
                        this.WarpExists = true;
                        break;
                    } else {
                        this.WarpExists = false;
                    }
                }
            }
            if (args.length == 0) {
                //List all Warps
                player.sendMessage("Warp List:");
                for (String key : SimpleCore.getWarpFile().getKeys(false)) {
                    player.sendMessage(key);
                }
            } else if (args.length == 1) {
                if (!WarpExists) {
                    player.sendMessage("This Warp doesn't exist");
                    return true;
                }
                if (!(sender instanceof Player)) {
                    SimpleCore.getLogger().info("Only Players can use this command!");
                    return true;
                }
                if (WarpExists) {
                    ConfigurationSection cs = SimpleCore.getWarpFile().getConfigurationSection(args[0].toLowerCase());
                    // Coordinates come from the X, Y and Z entries of the section; getDouble gives
                    // 0.0 for an absent entry.
                    double x = cs.getDouble("X");
                    double y = cs.getDouble("Y");
                    double z = cs.getDouble("Z");
                    // The world entry holds a world name, resolved to a loaded world through the
                    // server.
                    World warpworld = SimpleCore.getServer().getWorld(cs.getString("world"));
                    Location teleportLoc = new Location(warpworld, x, y, z);
                    player.teleport(teleportLoc);
                    player.sendMessage("Warped you to Warp: " + args[0]);
                }

            } else {
                // Returning false makes Bukkit send the command's usage text.
                return false;
            }
        }
        return true;
    }

}
