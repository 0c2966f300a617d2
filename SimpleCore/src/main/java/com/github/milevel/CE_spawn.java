/*
 * Handles /spawn by teleporting the player to the spawn point of the world they are standing in,
 * not to any stored location.
 */
package com.github.milevel;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.entity.Player;

public class CE_spawn implements CommandExecutor {
    private SimpleCore SimpleCore;

    public CE_spawn(SimpleCore plugin) {
        this.SimpleCore = plugin;
    }

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        // Console senders are rejected further down
        Player player = sender instanceof Player ? (Player) sender : null;
        if (cmd.getName().equalsIgnoreCase("spawn")) {
            if (player != null) {
                ConfigurationSection configSection = SimpleCore.getConfig().getConfigurationSection("config");
                // As in the other commands, SimpleCore.spawn is required only when usePermissions
                // is true.
                if (configSection.getBoolean("usePermissions")) {
                    if (!player.hasPermission("SimpleCore.spawn")) {
                        player.sendMessage("You don't have the permission to do that");
                        return true;
                    }
                }
            }
            // The argument count is checked before the sender type, so a console sender passing
            // arguments gets the usage text rather than the player-only message.
            if (args.length != 0) {
                //use 0 variables
                return false;
            }
            if (!(sender instanceof Player)) {
                System.out.println("Only Players can use this command!");
                return true;
            }
            // The spawn comes from the player's current world, so players in different worlds land
            // at different points.
            player.teleport(player.getWorld().getSpawnLocation());
            player.sendMessage("You have been teleported to Spawn");
        }
        return true;
    }
}
