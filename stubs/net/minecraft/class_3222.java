// Stand-in for Minecraft 1.20 (intermediary names; not served by any registry here): only what the mod calls.
package net.minecraft;

import com.mojang.authlib.GameProfile;

import java.util.UUID;
import java.util.function.Consumer;

import net.minecraft.server.MinecraftServer;

/** ServerPlayerEntity: a player with a world, a position and angles; messages go to its output. */
public class class_3222 {
    private final MinecraftServer server;
    private final GameProfile profile;
    private final int permissionLevel;
    private final Consumer<String> output;
    private class_3218 world;
    private class_243 pos;
    private float yaw;
    private float pitch;

    public class_3222(MinecraftServer server, GameProfile profile, int permissionLevel, class_3218 world, class_243 pos,
            Consumer<String> output) {
        this.server = server;
        this.profile = profile;
        this.permissionLevel = permissionLevel;
        this.world = world;
        this.pos = pos;
        this.output = output;
    }

    /** Sends a chat message to the player. */
    public void method_43496(class_2561 message) {
        // Minecraft sends the message to the player's client, while this stub writes it as one
        // plain line to its output, prefixed with the player's name in brackets.
        output.accept("[" + getName() + "] " + message.getString());
    }

    public UUID method_5667() {
        return profile.getId();
    }

    public String getName() {
        return profile.getName();
    }

    public class_2561 method_5477() {
        return class_2561.method_43470(getName());
    }

    public int getPermissionLevel() {
        return permissionLevel;
    }

    public MinecraftServer method_5682() {
        return server;
    }

    public class_1937 method_37908() {
        return world;
    }

    public class_3218 method_51469() {
        return world;
    }

    public class_243 method_19538() {
        return pos;
    }

    public double method_23317() {
        return pos.method_10216();
    }

    public double method_23318() {
        return pos.method_10214();
    }

    public double method_23321() {
        return pos.method_10215();
    }

    public float method_36454() {
        return yaw;
    }

    public float method_36455() {
        return pitch;
    }

    /** Teleports the player to the world, position and angles. */
    public void method_14251(class_3218 world, double x, double y, double z, float yaw, float pitch) {
        this.world = world;
        this.pos = new class_243(x, y, z);
        this.yaw = yaw;
        this.pitch = pitch;
    }

    @Override
    public String toString() {
        return getName() + " in " + world.method_27983().method_29177() + " at " + pos + " yaw " + yaw + " pitch " + pitch;
    }
}
