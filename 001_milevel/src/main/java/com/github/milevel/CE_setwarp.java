package com.github.milevel;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

/**
 * Executor for the setwarp command; it keeps the plugin so it can reach the config and the warp
 * file.
 */
public class CE_setwarp implements CommandExecutor {
    private SimpleCore SimpleCore;

    public CE_setwarp(SimpleCore plugin) {
        this.SimpleCore = plugin;
    }

    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        throw new Error("Unresolved compilation problems: \n\ttest cannot be resolved to a type\n\tDuplicate local variable loc\n\tSyntax error on token \".\", ; expected\n\tThe method getWorld() is undefined for the type CE_setwarp\n");
    }
}
