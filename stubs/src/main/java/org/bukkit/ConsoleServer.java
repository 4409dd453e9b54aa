// Stand-in for a Bukkit server, not the real one: a console that runs one plugin.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/**
 * Loads the plugin whose plugin.yml is on the class path, with its data folder in pluginsFolder,
 * then takes lines: "join NAME [PERMISSION ...]", "quit NAME", or "SENDER COMMAND [ARG ...]" where
 * SENDER is "console" or an online player.
 */
public class ConsoleServer {
    private final Map<String, PluginCommand> commands = new HashMap<>();
    private final PrintStream out;
    private final CommandSender console;
    private final JavaPlugin plugin;

    public ConsoleServer(File pluginsFolder, PrintStream out) throws Exception {
        this.out = out;
        console = new CommandSender("console", Set.of(), out);
        Bukkit.players.clear();
        Bukkit.pluginManager = new PluginManager();
        Map<String, Object> description;
        try (InputStream in = getClass().getClassLoader().getResourceAsStream("plugin.yml")) {
            description = new Yaml().load(in);
        }
        // Only the names under commands are registered, so aliases that plugin.yml lists for a
        // command are not found here, unlike Bukkit, which registers them too.
        for (Object name : ((Map<?, ?>) description.get("commands")).keySet()) {
            commands.put(name.toString(), new PluginCommand());
        }
        plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
        plugin.init(new File(pluginsFolder, (String) description.get("name")), commands);
        // Only onEnable is called here, while a Bukkit server calls a plugin's onLoad before its
        // onEnable.
        plugin.onEnable();
    }

    public void dispatch(String line) {
        List<String> words = Arrays.asList(line.trim().split("\\s+"));
        String first = words.get(0).toLowerCase(Locale.ROOT);
        if (first.equals("join")) {
            Set<String> permissions = new HashSet<>(words.subList(2, words.size()));
            Bukkit.players.put(words.get(1).toLowerCase(Locale.ROOT), new Player(words.get(1), permissions, out));
        } else if (first.equals("quit")) {
            Bukkit.players.remove(words.get(1).toLowerCase(Locale.ROOT));
        } else {
            CommandSender sender = first.equals("console") ? console : Bukkit.getPlayer(first);
            PluginCommand command = words.size() > 1 ? commands.get(words.get(1).toLowerCase(Locale.ROOT)) : null;
            if (sender == null || command == null) {
                out.println("Unknown sender or command: " + line);
            } else if (!command.execute(sender, words.get(1), words.subList(2, words.size()).toArray(new String[0]))) {
                // As a server does when the executor returns false: the usage, "/<command>" as plugin.yml gives none.
                sender.sendMessage("/" + words.get(1).toLowerCase(Locale.ROOT));
            }
        }
    }

    public void stop() {
        plugin.onDisable();
    }

    public static void main(String[] args) throws Exception {
        PrintStream out = new PrintStream(new FileOutputStream(FileDescriptor.out), true, StandardCharsets.UTF_8);
        ConsoleServer server = new ConsoleServer(new File("plugins"), out);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            try {
                if (!line.isBlank()) {
                    server.dispatch(line);
                }
            } catch (RuntimeException e) {
                out.println("Error in \"" + line + "\": " + e);
            }
        }
        server.stop();
    }
}
