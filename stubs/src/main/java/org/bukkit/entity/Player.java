// Stand-in for the Bukkit API, written for this plug-in: the one player of the stand-in server,
// who prints what is sent to them and where they go.
package org.bukkit.entity;

import java.io.PrintStream;
import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.CommandSender;

public class Player implements CommandSender {
    private final PrintStream out;
    private final Set<String> permissions = new HashSet<>();
    private Location location;

    public Player(PrintStream out, Location location, Collection<String> permissions) {
        this.out = out;
        this.location = location;
        permissions.forEach(name -> this.permissions.add(name.toLowerCase()));
    }

    public void sendMessage(String message) {
        out.println("[Player] " + message);
    }

    /** Permission names are matched ignoring case. */
    public boolean hasPermission(String name) {
        return permissions.contains(name.toLowerCase());
    }

    public Location getLocation() {
        return location;
    }

    public World getWorld() {
        return location.getWorld();
    }

    public void teleport(Location location) {
        this.location = location;
        out.println("Player is now at " + location);
    }
}
