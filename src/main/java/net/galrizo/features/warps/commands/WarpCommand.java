package net.galrizo.features.warps.commands;

import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.galrizo.common.FeatureValidator;
import net.galrizo.common.Utility;
import net.galrizo.common.commands.Commands;
import net.galrizo.common.commands.FeatureCommandRegistry;
import net.galrizo.common.data.Location;
import net.galrizo.features.back.data.BackDAO;
import net.galrizo.features.timer.CooldownManager;
import net.galrizo.features.timer.DelayManager;
import net.galrizo.features.warps.config.WarpsConfig;
import net.galrizo.features.warps.data.WarpsDAO;
import net.minecraft.class_2168;
import net.minecraft.class_2338;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

import org.jetbrains.annotations.NotNull;

/**
 * Defines the /warp command.
 */
public class WarpCommand {

    /**
     * Registers the /warp command.
     */
    public static void register() {
        FeatureCommandRegistry.registerCommand(
                Commands.Warp,
                1,
                new WarpSuggestionProvider(true),
                WarpCommand::run
        );
    }


    private static int run(CommandContext<class_2168> context) throws CommandSyntaxException {
        Utility.logCommand(context, 2);

        String warpName = StringArgumentType.getString(context, Commands.Warp.getArgumentsNames()[0]);
        class_3222 playerSource = context.getSource().method_9207();

        if (FeatureValidator.areWarpsDisabled(context.getSource())) return 0;
        // The cooldown is checked before the name is looked up, so a player on cooldown gets the
        // cooldown message even for an unknown warp.
        if (CooldownManager.getInstance().isWarpCooldownActive(playerSource)) {
            context.getSource().method_9226(() -> WarpMessages.onCooldownMessage(CooldownManager.getInstance().getWarpCooldown(playerSource)), false);
            return 0;
        }
        Location warpLocation;

        // While the spawn warp is enabled, the spawn key always resolves to the world spawn, even
        // if a stored warp has the same name. While it is disabled, the key is looked up like any
        // other warp.
        if (warpName.equals(Commands.SpawnKey.get()) && !WarpsConfig.getInstance().isSpawnWarpDisabled()) {
            // the spawn warp is not stored, it is looked up in the world
            warpLocation = getSpawnWarp(playerSource);
        } else {
            warpLocation = WarpsDAO.getInstance().getWarp(warpName);
            if (null == warpLocation) {
                context.getSource().method_9226(() -> WarpMessages.warpNotFound(warpName), false);
                return 0;
            }
        }

        // With a delay, the Location captured here is used when the task runs. Removing or
        // renaming the warp in the meantime does not change the target.
        if (WarpsConfig.getInstance().getDelay() > 0) {
            DelayManager.getInstance().startWarpDelay(playerSource, (player) -> warp(player, warpLocation, warpName));
        } else {
            // The player teleports immediately, and any pending delayed task for them is
            // cancelled.
            warp(playerSource, warpLocation, warpName);
            DelayManager.getInstance().cancelTaskIfPresent(playerSource);
        }

        // Without a delay, this arrives after the "Warped to" message already sent by warp().
        context.getSource().method_9226(() -> WarpMessages.warping, false);
        return 1;
    }

    /**
     * Warps the player to the given `Location`. Also adds warpCooldown, and remembers the player's previous position for /back.
     * @param playerSource the `class_3222` that executed the command
     * @param warp the location the player is warping to
     * @param warpName the name of this warp to show it to the player
     */
    private static void warp(class_3222 playerSource, Location warp, String warpName) {
        // The back position is stored before teleporting, so it holds the pre-warp position.
        BackDAO.getInstance().addBack(playerSource);
        warp.teleport(playerSource);
        // The cooldown starts only once a teleport has actually happened. A delayed warp that
        // never runs sets no cooldown.
        CooldownManager.getInstance().startWarpCooldown(playerSource);
        playerSource.method_43496(WarpMessages.warped(warpName));
    }

    /**
     * Looks up the spawn location in the server's overworld.
     * @param playerSource the `class_3222` that executed the command
     * @return a `Location` at the spawn position, half a block below the block center.
     */
    private static @NotNull Location getSpawnWarp(@NotNull class_3222 playerSource) {
        class_3218 world = playerSource.method_5682().method_30002();
        // Example: a spawn block at (10, 64, -3) has its centre at (10.5, 64.5, -2.5). The warp
        // becomes (10.5, 64.0, -2.5).
        class_2338 spawnPos = world.method_43126();

        return new Location(
                world.method_27983().method_29177().toString(),
               spawnPos.method_46558().method_1023(0.0, 0.5, 0.0),
                playerSource.method_36454(),
                playerSource.method_36455()
        );
    }
}
