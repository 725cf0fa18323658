/*
 * Handles the spawn command: it rejects the call when the feature is disabled or the player's warp
 * cooldown is still running, otherwise teleports the player to the overworld spawn point and
 * starts the cooldown.
 */
package net.galrizo.spawn.commands;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.galrizo.Commands;
import net.galrizo.FeatureValidator;
import net.galrizo.timer.TimerManager;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2338;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

public class SpawnCommand {

    public static void register() {
        CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) -> dispatcher.register(class_2170.method_9247(Commands.Spawn)
                .executes(SpawnCommand::run)));
    }

    /**
     * method_9207 requires a player as the command source and throws otherwise, which is why this
     * handler declares CommandSyntaxException.
     */
    public static int run(CommandContext<class_2168> context) throws CommandSyntaxException {
        class_3222 playerSource = context.getSource().method_9207();
        if (FeatureValidator.isSpawnCommandDisabled(playerSource))
            return 0;
        class_3218 world = context.getSource().method_9211().method_30002();
        class_2338 spawnPos = world.method_43126();

        // The cooldown is checked after the disabled check, so a disabled command never reports a
        // cooldown; the remaining time is handed to the message in ticks.
        if(TimerManager.getInstance().isWarpCooldownActive(playerSource)){
            playerSource.method_43496(SpawnMessages.onCooldownMessage((int) TimerManager.getInstance().getWarpCooldown(playerSource)));
            return 0;
        }

        // The player's current yaw and pitch are reused, so only the position changes.
        playerSource.method_14251(world, spawnPos.method_10263(), spawnPos.method_10264(), spawnPos.method_10260(), playerSource.method_36454(), playerSource.method_36455());
        // Starting the cooldown only after a teleport means rejected calls never restart it.
        TimerManager.getInstance().startWarpCooldown(playerSource);
        playerSource.method_43496(SpawnMessages.teleported);

        return Command.SINGLE_SUCCESS;
    }
}
