// Stand-in for the Bukkit API, written for this plug-in; see README.md.
package org.bukkit;

public class World {
    private final String name;
    private Location spawn;

    public World(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public Location getSpawnLocation() {
        return spawn;
    }

    public void setSpawnLocation(Location location) {
        spawn = location;
    }
}
