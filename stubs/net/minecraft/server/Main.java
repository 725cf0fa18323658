// Stand-in for Minecraft 1.20 (intermediary names; not served by any registry here): only what the mod calls.
package net.minecraft.server;

import java.io.BufferedReader;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.List;
import java.util.function.Consumer;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1937;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

/**
 * A console dedicated server: starts the mods of the classpath, then takes one line at a time from
 * standard input (see HELP). Run with the game directory as its argument (default: .).
 */
public class Main {
    private static final String HELP = "Lines: join NAME [op] | leave NAME | move NAME X Y Z [DIMENSION] | tick [N]"
            + " | NAME /COMMAND | tab NAME /PARTIAL | /COMMAND | stop";
    private final MinecraftServer server;
    private final Consumer<String> output;

    public Main(Path gameDir, Consumer<String> output) throws IOException, ReflectiveOperationException {
        this.output = output;
        FabricLoader.launch(gameDir);
        this.server = new MinecraftServer(gameDir, output);
        output.accept("[Server] Done. " + HELP);
    }

    /**
     * Minecraft's server Main parses launch options and starts the real dedicated server, while
     * this stub takes only an optional game directory and simulates a server from lines on
     * standard input.
     */
    public static void main(String[] args) throws IOException, ReflectiveOperationException {
        PrintStream out = new PrintStream(new FileOutputStream(FileDescriptor.out), true, StandardCharsets.UTF_8);
        Main main = new Main(Path.of(args.length > 0 ? args[0] : "."), out::println);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        String line;
        do {
            line = in.readLine();
        } while (line != null && main.handle(line));
        // Minecraft's server keeps running when its console input ends, while this stub handles
        // the end of input as a stop line.
        if (line == null) {
            main.handle("stop");
        }
    }

    public MinecraftServer getServer() {
        return server;
    }

    /** Takes one console line; false once the server has stopped. */
    public boolean handle(String line) throws IOException {
        line = line.stripLeading();
        String[] words = line.trim().split("\\s+");
        class_3222 player = words.length > 1 ? server.method_3760().getPlayer(words[1]) : null;
        try {
            return handle(line, words, player);
        } catch (NumberFormatException e) {
            output.accept("[Server] Not a number: " + e.getMessage());
            return true;
        }
    }

    private boolean handle(String line, String[] words, class_3222 player) throws IOException {
        switch (words[0]) {
            case "" -> {
            }
            case "join" -> {
                if (words.length < 2) {
                    output.accept("[Server] Usage: join NAME [op]");
                } else if (player != null) {
                    output.accept("[Server] " + words[1] + " is already online");
                } else {
                    server.join(words[1], words.length > 2 && words[2].equals("op"));
                }
            }
            case "leave" -> {
                if (player == null) {
                    output.accept("[Server] No player online is named " + (words.length > 1 ? words[1] : ""));
                } else {
                    server.leave(player);
                }
            }
            case "move" -> move(player, words);
            case "tick" -> {
                int ticks = words.length > 1 ? Integer.parseInt(words[1]) : 1;
                for (int i = 0; i < ticks; i++) {
                    server.tick();
                }
            }
            case "tab" -> {
                int slash = line.indexOf('/');
                if (player == null || slash < 0) {
                    output.accept("[Server] Usage: tab NAME /PARTIAL, for a player online");
                } else {
                    List<String> suggestions = server.suggest(server.getCommandSource(player), line.substring(slash + 1));
                    output.accept("[" + player.getName() + "] Suggestions: " + String.join(", ", suggestions));
                }
            }
            case "stop" -> {
                server.save();
                output.accept("[Server] Stopped; the world is saved");
                return false;
            }
            default -> {
                if (line.startsWith("/")) {
                    server.execute(server.getCommandSource(), line.substring(1));
                } else if (words.length > 1 && words[1].startsWith("/") && server.method_3760().getPlayer(words[0]) != null) {
                    class_3222 source = server.method_3760().getPlayer(words[0]);
                    server.execute(server.getCommandSource(source), line.substring(line.indexOf('/') + 1));
                } else {
                    output.accept("[Server] Unknown line (a player must be online). " + HELP);
                }
            }
        }
        return true;
    }

    /** The player walks to X Y Z, or goes through a portal to another DIMENSION. */
    private void move(class_3222 player, String[] words) {
        if (player == null || words.length < 5) {
            output.accept("[Server] Usage: move NAME X Y Z [DIMENSION], for a player online");
            return;
        }
        class_3218 world = words.length > 5 ? server.method_3847(class_1937.key(words[5])) : player.method_51469();
        if (world == null) {
            output.accept("[Server] No dimension " + words[5]);
            return;
        }
        class_243 pos = new class_243(Double.parseDouble(words[2]), Double.parseDouble(words[3]), Double.parseDouble(words[4]));
        player.method_14251(world, pos.method_10216(), pos.method_10214(), pos.method_10215(), player.method_36454(), player.method_36455());
    }
}
