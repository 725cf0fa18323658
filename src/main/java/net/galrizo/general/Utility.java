/*
 * Two lookups by player UUID on a running server. One returns the name from the profile cache, or
 * an empty string when the cache has no entry, and the other returns the player object from the
 * connected player list.
 */
package net.galrizo.general;

import com.mojang.authlib.GameProfile;

import java.util.Optional;
import java.util.UUID;

import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

public class Utility {

    private Utility() {}

    public static String getPlayerName(MinecraftServer server, UUID uuid) {
        Optional<GameProfile> profileOptional = server.method_3793().method_14512(uuid);
        if (profileOptional.isEmpty()) return "";
        return profileOptional.get().getName();
    }

    public static class_3222 getPlayer(MinecraftServer server, UUID uuid) {
        return server.method_3760().method_14602(uuid);
    }
}
