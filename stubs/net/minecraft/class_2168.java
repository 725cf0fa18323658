// Stand-in for Minecraft 1.20 (intermediary names; not served by any registry here): only what the mod calls.
package net.minecraft;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.function.Consumer;
import java.util.function.Supplier;

import net.minecraft.server.MinecraftServer;

/** ServerCommandSource: who runs a command (a player, or the console with no player). */
public class class_2168 {
    private final MinecraftServer server;
    private final class_3218 world;
    private final class_3222 player;
    private final String name;
    private final int permissionLevel;
    private final Consumer<class_2561> output;

    public class_2168(MinecraftServer server, class_3218 world, class_3222 player, String name, int permissionLevel,
            Consumer<class_2561> output) {
        this.server = server;
        this.world = world;
        this.player = player;
        this.name = name;
        this.permissionLevel = permissionLevel;
        this.output = output;
    }

    /** Sends feedback to the source. */
    public void method_9226(Supplier<class_2561> feedback, boolean broadcastToOps) {
        output.accept(feedback.get());
    }

    public class_3222 method_9207() throws CommandSyntaxException {
        if (player == null) {
            throw new CommandSyntaxException("A player is required to run this command here");
        }
        return player;
    }

    public class_3222 method_44023() {
        return player;
    }

    public MinecraftServer method_9211() {
        return server;
    }

    public class_3218 method_9225() {
        return world;
    }

    public boolean method_9259(int level) {
        return permissionLevel >= level;
    }

    public String method_9214() {
        return name;
    }
}
