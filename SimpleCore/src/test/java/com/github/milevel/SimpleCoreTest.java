/*
 * Drives the compiled plug-in through org.bukkit.Server, which loads it from target/classes with a
 * temporary data root, and checks what the player and console are told, where the player ends up
 * and what is written under plugins/SimpleCore. Every test calls start first, and calling start
 * again restarts the plug-in over the same folder, so files written by one run are read by the
 * next. type clears the shared output buffer before dispatching, so each result holds only that
 * batch's lines, and place reads the player's location as text.
 */
package com.github.milevel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.Arrays;

import org.bukkit.Server;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Runs the plug-in as built (target/classes) in the stand-in server and types commands at it.
 */
public class SimpleCoreTest {
    /**
     * A warp.yml entry in block style: home at 10, 70, -5 in the world named world, which the
     * place() checks expect.
     */
    private static final String HOME = "home:\n  X: 10\n  Y: 70\n  Z: -5\n  world: world\n";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    /**
     * Reused by every Server started in one test; the PrintStream prints with autoflush.
     */
    private final ByteArrayOutputStream output = new ByteArrayOutputStream();
    private Server server;

    /** Stops the server started before, if any, and starts a new one on the same folder. */
    private void start(String... permissions) throws Exception {
        // Runs the old plug-in's onDisable before a new instance loads over the same folder, which
        // is how restarts are mimicked.
        if (server != null) {
            server.disable();
        }
        // Each start gets a new class loader and plug-in instance, and the player begins again at
        // the world spawn 0, 64, 0.
        server = new Server(new File("target/classes"), folder.getRoot(), Arrays.asList(permissions),
                new PrintStream(output, true));
    }

    /** Types the lines and returns what the server printed for them. */
    private String type(String... lines) {
        // Without the reset, lines from start or earlier commands would be returned too.
        output.reset();
        for (String line : lines) {
            server.dispatch(line);
        }
        return output.toString();
    }

    /**
     * data("") names the data folder itself, which tests create before writing files the plug-in
     * reads on enable.
     */
    private File data(String name) {
        return new File(folder.getRoot(), "plugins/SimpleCore/" + name);
    }

    private String place() {
        return server.player.getLocation().toString();
    }

    @Test
    public void enablingCreatesWarpAndConfigFiles() throws Exception {
        start();
        assertTrue(data("warp.yml").exists());
        assertTrue(Files.readString(data("config.yml").toPath()).contains("usePermissions: true"));
    }

    @Test
    public void warpListsTheFileAndTeleportsWhateverTheCase() throws Exception {
        data("").mkdirs();
        // mine uses flow style; the listing keeps file order since SnakeYAML loads mappings into
        // insertion-ordered maps.
        Files.writeString(data("warp.yml").toPath(), HOME + "mine: {X: 1, Y: 2, Z: 3, world: world}\n");
        start("SimpleCore.warp");
        String list = type("/warp");
        assertTrue(list, list.contains("Warp List:\n[Player] home\n[Player] mine\n"));
        // HOME in capitals reaches the key home, and the reply echoes the name as typed.
        assertTrue(type("/warp HOME").contains("Warped you to Warp: HOME"));
        assertEquals("world 10.0, 70.0, -5.0", place());
        assertTrue(type("/warp nowhere").contains("This Warp doesn't exist"));
        assertEquals("world 10.0, 70.0, -5.0", place());
        // Two arguments make the executor return false, so the usage line is sent instead.
        assertEquals("[Player] /warp [NAME]\n", type("/warp a b"));
    }

    @Test
    public void spawnTeleportsAndRefusesArguments() throws Exception {
        start("SimpleCore.spawn");
        // Moving away first proves the later spawn teleport happened.
        type("/tp 3 3 3");
        assertTrue(type("/spawn").contains("You have been teleported to Spawn"));
        assertEquals("world 0.0, 64.0, 0.0", place());
        assertEquals("[Player] /spawn\n", type("/spawn now"));
    }

    @Test
    public void permissionsAreCheckedUntilConfigTurnsThemOff() throws Exception {
        data("").mkdirs();
        Files.writeString(data("warp.yml").toPath(), HOME);
        // No permissions are granted and the default config keeps checks on.
        start();
        String refused = "[Player] You don't have the permission to do that\n";
        assertEquals(refused, type("/warp home"));
        assertEquals(refused, type("/setwarp other"));
        assertEquals(refused, type("/setspawn"));
        assertEquals(refused, type("/spawn"));
        // The refused setwarp left warp.yml exactly as written.
        assertEquals(HOME, Files.readString(data("warp.yml").toPath()));
        assertEquals("world 0.0, 64.0, 0.0", place());

        // The restart reads this anew, as each plug-in instance loads config.yml on its first
        // getConfig call.
        Files.writeString(data("config.yml").toPath(), "config:\n  usePermissions: false\n");
        start();
        type("/warp home");
        assertEquals("world 10.0, 70.0, -5.0", place());
    }

    @Test
    public void setwarpStoresTheLowerCaseNameAcrossRestarts() throws Exception {
        start("SimpleCore.warp", "SimpleCore.setwarp");
        assertEquals("[Player] /setwarp NAME\n", type("/setwarp"));
        // Typed as Home, stored under home.
        type("/tp 10 70 -5", "/setwarp Home");
        ConfigurationSection home = YamlConfiguration.loadConfiguration(data("warp.yml"))
                .getConfigurationSection("home");
        assertEquals(-5, home.getDouble("Z"), 0);
        assertEquals("world", home.getString("world"));

        // Restart without setwarp permission, so the warp must come from the file.
        start("SimpleCore.warp");
        assertTrue(type("/warp").contains("[Player] home\n"));
        type("/warp Home");
        assertEquals("world 10.0, 70.0, -5.0", place());
    }

    @Test
    public void setspawnMovesTheSpawn() throws Exception {
        start("SimpleCore.setspawn", "SimpleCore.spawn");
        // After /tp 0 0 0 the player is off spawn, so ending at 5, 65, 5 shows the new spawn was
        // kept.
        type("/tp 5 65 5", "/setspawn", "/tp 0 0 0", "/spawn");
        assertEquals("world 5.0, 65.0, 5.0", place());
    }

    @Test
    public void warpAtTheConsoleOnlyLogsANotice() throws Exception {
        start();
        // Without a slash the line comes from the console, not a Player; the notice arrives
        // through the log handler Server installs, as level, [plug-in name], message.
        assertEquals("INFO [SimpleCore] Only Players can use this command!\n", type("warp"));
    }
}
