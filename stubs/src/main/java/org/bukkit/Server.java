// Stand-in for a Minecraft server, written for this plug-in; see README.md. It loads one plug-in,
// has one world named "world" and one player standing at its spawn, and takes typed lines:
// "/name args" from the player, "name args" from the console.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
    public final Player player;
    private final World world = new World("world");
    private final CommandSender console;
    private final Map<String, Command> commands = new HashMap<>();
    private final JavaPlugin plugin;

    /**
     * Loads the plug-in from its jar or classes folder, with its data folder plugins/NAME under
     * folder, and enables it. The player holds the given permissions.
     */
    @SuppressWarnings("unchecked")
    public Server(File pluginPath, File folder, Collection<String> permissions, PrintStream out)
            throws Exception {
        console = out::println;
        world.setSpawnLocation(new Location(world, 0, 64, 0));
        player = new Player(out, world.getSpawnLocation(), permissions);
        URLClassLoader loader = new URLClassLoader(new URL[] { pluginPath.toURI().toURL() },
                getClass().getClassLoader());
        Map<String, Object> description;
        try (InputStream in = loader.findResource("plugin.yml").openStream()) {
            description = new Yaml().load(in);
        }
        String name = (String) description.get("name");
        ((Map<String, Map<String, Object>>) description.get("commands")).forEach((command, keys) ->
                commands.put(command, new Command(command, (String) keys.get("usage"))));
        Logger logger = Logger.getAnonymousLogger();
        logger.setUseParentHandlers(false);
        logger.addHandler(new Handler() {
            public void publish(LogRecord record) {
                out.println(record.getLevel() + " [" + name + "] " + record.getMessage());
            }

            public void flush() {
            }

            public void close() {
            }
        });
        plugin = (JavaPlugin) loader.loadClass((String) description.get("main"))
                .getDeclaredConstructor().newInstance();
        plugin.init(this, new File(folder, "plugins/" + name), logger, commands);
        plugin.onEnable();
    }

    public World getWorld(String name) {
        return world.getName().equals(name) ? world : null;
    }

    /** Runs one typed line; "/tp X Y Z" moves the player. */
    public void dispatch(String line) {
        boolean typed = line.startsWith("/");
        String[] words = (typed ? line.substring(1) : line).trim().split("\\s+");
        String label = words[0];
        String[] args = Arrays.copyOfRange(words, 1, words.length);
        CommandSender sender = typed ? player : console;
        if (label.isEmpty()) {
            return;
        }
        if (label.equalsIgnoreCase("tp") && args.length == 3) {
            player.teleport(new Location(player.getWorld(), Double.parseDouble(args[0]),
                    Double.parseDouble(args[1]), Double.parseDouble(args[2])));
        } else if (commands.containsKey(label.toLowerCase())) {
            commands.get(label.toLowerCase()).execute(sender, label, args);
        } else {
            sender.sendMessage("Unknown command");
        }
    }

    public void disable() {
        plugin.onDisable();
    }

    /** Arguments: the plug-in's jar or classes folder, then the permissions to grant the player. */
    public static void main(String[] args) throws Exception {
        Server server = new Server(new File(args[0]), new File("."),
                Arrays.asList(args).subList(1, args.length), System.out);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null;) {
            server.dispatch(line);
        }
        server.disable();
    }
}
