package com.github.milevel;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.entity.Player;

/**
 * Executor for the setspawn command: the spawn point of the player's world becomes the player's
 * place.
 */
public class CE_setspawn implements CommandExecutor {
    private SimpleCore SimpleCore;

    public CE_setspawn(SimpleCore plugin) {
        this.SimpleCore = plugin;
    }

    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if (cmd.getName().equalsIgnoreCase("setspawn")) {
            if (!(sender instanceof Player)) {
                SimpleCore.getLogger().info("Only Players can use this command!");
                return true;
            }
            Player player = (Player) sender;
            ConfigurationSection configSection = SimpleCore.getConfig().getConfigurationSection("config");
            if (configSection.getBoolean("usePermissions")) {
                if (!player.hasPermission("SimpleCore.setspawn")) {
                    player.sendMessage("You don't have the permission to do that");
                    return true;
                }
            }
            // Returning false makes Bukkit print the usage text, so any argument is refused.
            if (args.length != 0) {
                return false;
            }
            player.getWorld().setSpawnLocation(player.getLocation());
            player.sendMessage("Spawn set");
        }
        return true;
    }
}
