// Stand-in for Minecraft 1.20 (intermediary names; not served by any registry here): only what the mod calls.
package net.minecraft.server;

import com.mojang.authlib.GameProfile;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Consumer;

import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_1937;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3312;
import net.minecraft.class_3324;
import net.minecraft.class_5321;

/**
 * The running server: three worlds whose time counts ticks (kept in world/level.dat), the players,
 * and one command dispatcher that every CommandRegistrationCallback fills.
 */
public class MinecraftServer {
    private final Path worldDir;
    private final Consumer<String> output;
    private final Map<class_5321<class_1937>, class_3218> worlds = new LinkedHashMap<>();
    private final class_3312 userCache = new class_3312();
    private final class_3324 playerManager = new class_3324();
    private final CommandDispatcher<class_2168> dispatcher = new CommandDispatcher<>();

    public MinecraftServer(Path gameDir, Consumer<String> output) throws IOException {
        this.worldDir = gameDir.resolve("world");
        this.output = output;
        Path levelFile = worldDir.resolve("level.dat");
        // The world time is read from level.dat as a plain-text tick count, unlike Minecraft,
        // whose level.dat is a gzipped NBT file.
        long time = Files.exists(levelFile) ? Long.parseLong(Files.readString(levelFile).trim()) : 0;
        addWorld(class_1937.field_25179, new class_2338(0, 64, 0), worldDir.resolve("data"), time);
        addWorld(class_1937.key("the_nether"), new class_2338(0, 64, 0), worldDir.resolve("DIM-1/data"), time);
        addWorld(class_1937.key("the_end"), new class_2338(100, 49, 0), worldDir.resolve("DIM1/data"), time);
        // Command callbacks get null for the registry access here, where Fabric passes the
        // server's command registry access.
        CommandRegistrationCallback.EVENT.invoker().register(dispatcher, null, class_2170.class_5364.DEDICATED);
        ServerLifecycleEvents.SERVER_STARTED.invoker().onServerStarted(this);
    }

    private void addWorld(class_5321<class_1937> key, class_2338 spawn, Path dataDir, long time) {
        class_3218 world = new class_3218(key, spawn, dataDir);
        world.setTime(time);
        worlds.put(key, world);
    }

    /** The world for a key, or null. */
    public class_3218 method_3847(class_5321<class_1937> key) {
        return worlds.get(key);
    }

    /** The overworld. */
    public class_3218 method_30002() {
        return worlds.get(class_1937.field_25179);
    }

    public class_3312 method_3793() {
        return userCache;
    }

    public class_3324 method_3760() {
        return playerManager;
    }

    /** A player joins at the overworld spawn, with the offline-mode UUID of the name. */
    public class_3222 join(String name, boolean op) {
        UUID uuid = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
        GameProfile profile = new GameProfile(uuid, name);
        class_2338 spawn = method_30002().method_43126();
        class_243 pos = new class_243(spawn.method_10263() + 0.5, spawn.method_10264(), spawn.method_10260() + 0.5);
        class_3222 player = new class_3222(this, profile, op ? 4 : 0, method_30002(), pos, output);
        userCache.add(profile);
        playerManager.add(player);
        output.accept("[Server] " + name + " joined the game");
        return player;
    }

    public void leave(class_3222 player) {
        playerManager.remove(player);
        output.accept("[Server] " + player.getName() + " left the game");
    }

    /** One tick: every world's time advances, then END_SERVER_TICK fires. */
    public void tick() {
        // A tick here only advances each world's time and fires END_SERVER_TICK; the real server
        // also fires START_SERVER_TICK and ticks its worlds and players.
        worlds.values().forEach(world -> world.setTime(world.method_8510() + 1));
        ServerTickEvents.END_SERVER_TICK.invoker().onEndTick(this);
    }

    /** The console's source: permission 4, no player. */
    public class_2168 getCommandSource() {
        return new class_2168(this, method_30002(), null, "Server", 4, text -> output.accept("[Server] " + text.getString()));
    }

    public class_2168 getCommandSource(class_3222 player) {
        return new class_2168(this, player.method_51469(), player, player.getName(), player.getPermissionLevel(), player::method_43496);
    }

    /** Runs a command; a failure is told to whoever typed it. */
    public void execute(class_2168 source, String command) {
        try {
            dispatcher.execute(command, source);
        } catch (CommandSyntaxException e) {
            source.method_9226(() -> class_2561.method_43470(e.getMessage()), false);
        } catch (RuntimeException e) {
            e.printStackTrace();
            source.method_9226(() -> class_2561.method_43470("An unexpected error occurred trying to execute that command: " + e), false);
        }
    }

    public List<String> suggest(class_2168 source, String partial) {
        return dispatcher.getCompletionSuggestions(partial, source).join().getList();
    }

    /** Saves every dirty persistent state and the world time. */
    public void save() throws IOException {
        for (class_3218 world : worlds.values()) {
            world.method_17983().save();
        }
        Files.createDirectories(worldDir);
        // Only the overworld's tick count is written, as plain text rather than NBT.
        Files.writeString(worldDir.resolve("level.dat"), Long.toString(method_30002().method_8510()));
    }
}
