/*
 * Small static helpers for commands: resolving a player's name or online player from a UUID
 * through the server, and logging command use when the configured log level allows it.
 */
package net.galrizo.common;

import com.mojang.authlib.GameProfile;
import com.mojang.brigadier.context.CommandContext;

import java.util.Optional;
import java.util.UUID;

import net.galrizo.WarpUtils;
import net.galrizo.general.config.GeneralConfig;
import net.minecraft.class_2168;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

import org.jetbrains.annotations.NotNull;

public class Utility {

    private Utility() {
    }

    /**
     * Returns an empty string when the UUID has no cached profile, so callers never get null from
     * this method.
     */
    public static String getPlayerName(@NotNull MinecraftServer server, UUID uuid) {
        Optional<GameProfile> profileOptional = server.method_3793().method_14512(uuid);
        if (profileOptional.isEmpty()) {
            return "";
        }
        return profileOptional.get().getName();
    }

    public static class_3222 getPlayer(@NotNull MinecraftServer server, UUID uuid) {
        return server.method_3760().method_14602(uuid);
    }

    /**
     * Does nothing unless GeneralConfig.shouldLog accepts requiredLogLevel; otherwise it logs the
     * source name and the raw input, which has no leading slash.
     */
    public static void logCommand(@NotNull CommandContext<class_2168> context,
            int requiredLogLevel) {
        if (!GeneralConfig.getInstance().shouldLog(requiredLogLevel)) {
            return;
        }

        String name = context.getSource().method_9214();
        String command = context.getInput();
        // A null from method_44023 is treated as a non-player source, and the log line is tagged
        // with sourceIsPlayer = false.
        if (context.getSource().method_44023() != null) {
            WarpUtils.LOGGER.info("[{}: Used /{}]", name, command);
        } else {
            WarpUtils.LOGGER.info("[{}: Used /{} (sourceIsPlayer = false)]", name, command);
        }
    }

}
