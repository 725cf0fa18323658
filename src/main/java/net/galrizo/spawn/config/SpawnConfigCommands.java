/*
 * Exposes spawn settings as /warputils config subcommands: naming a setting alone prints its
 * current value to a player sender, while adding a value stores it in the SpawnConfig singleton
 * and echoes the result. Each handler returns the current value as the command result, so
 * non-player senders, who get no chat message, still see the outcome through that number. Setting
 * a value needs permission level 4, checked on the argument node, so reading is open to any
 * sender.
 */
package net.galrizo.spawn.config;

import com.mojang.brigadier.arguments.BoolArgumentType;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.context.CommandContext;

import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_3222;

public class SpawnConfigCommands {

    public static void register() {
        CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) -> dispatcher.register(class_2170.method_9247("warputils")
                .then(class_2170.method_9247("config")
                        .then(class_2170.method_9247("spawnCooldown")
                                .executes(SpawnConfigCommands::getSpawnCooldown)
                                .then(class_2170.method_9244("spawnCooldown (ticks)", IntegerArgumentType.integer(0))
                                        .requires(serverCommandSource -> serverCommandSource.method_9259(4))
                                        .executes(SpawnConfigCommands::setSpawnCooldown)))
                        .then(class_2170.method_9247("disableSpawnCommand")
                                .executes(SpawnConfigCommands::isSpawnCommandDisabled)
                                .then(class_2170.method_9244("disableSpawnCommand", BoolArgumentType.bool())
                                        .requires(serverCommandSource -> serverCommandSource.method_9259(4))
                                        .executes(SpawnConfigCommands::setDisableSpawns))))));
    }

    /**
     * Returns the delay itself as the command result; when the sender is not a player no message
     * is sent and only that number remains.
     */
    public static int getSpawnDelay(CommandContext<class_2168> context) {
        class_3222 playerSource = context.getSource().method_44023();
        if (playerSource != null) {
            playerSource.method_43496(SpawnConfigMessages.spawnDelayMessage(SpawnConfig.getInstance().getSpawnDelay()));
        }
        return SpawnConfig.getInstance().getSpawnDelay();
    }

    public static int setSpawnDelay(CommandContext<class_2168> context) {
        // The node that invokes this handler must declare an argument with exactly this name, or
        // the lookup fails.
        int spawnDelay = IntegerArgumentType.getInteger(context, "spawnDelay (ticks)");
        class_3222 playerSource = context.getSource().method_44023();
        // The value is stored before the message is built, so the echo reads back what was
        // actually saved.
        SpawnConfig.getInstance().setSpawnDelay(spawnDelay);
        if (playerSource != null) {
            playerSource.method_43496(SpawnConfigMessages.spawnDelayMessage(SpawnConfig.getInstance().getSpawnDelay()));
        }
        return SpawnConfig.getInstance().getSpawnDelay();
    }

    public static int getSpawnCooldown(CommandContext<class_2168> context) {
        class_3222 playerSource = context.getSource().method_44023();
        if (playerSource != null) {
            playerSource.method_43496(SpawnConfigMessages.spawnCooldownMessage(SpawnConfig.getInstance().getSpawnCooldown()));
        }
        return SpawnConfig.getInstance().getSpawnCooldown();
    }

    public static int setSpawnCooldown(CommandContext<class_2168> context) {
        int spawnCooldown = IntegerArgumentType.getInteger(context, "spawnCooldown (ticks)");
        class_3222 playerSource = context.getSource().method_44023();
        SpawnConfig.getInstance().setSpawnCooldown(spawnCooldown);
        if (playerSource != null) {
            playerSource.method_43496(SpawnConfigMessages.spawnCooldownMessage(SpawnConfig.getInstance().getSpawnCooldown()));
        }
        return SpawnConfig.getInstance().getSpawnCooldown();
    }

    public static int isSpawnCommandDisabled(CommandContext<class_2168> context){
        class_3222 playerSource = context.getSource().method_44023();
        if(playerSource != null){
            playerSource.method_43496(SpawnConfigMessages.spawnCommandDisabledMessage(SpawnConfig.getInstance().isSpawnCommandDisabled()));
        }
        // Maps the flag to 15 for disabled and 0 for enabled, giving the command a numeric result.
        return SpawnConfig.getInstance().isSpawnCommandDisabled() ? 15 : 0;
    }

    public static int setDisableSpawns(CommandContext<class_2168> context){
        boolean disableSpawns = BoolArgumentType.getBool(context, "disableSpawnCommand");
        class_3222 playerSource = context.getSource().method_44023();
        // Setting true makes FeatureValidator reject every later spawn command until it is set
        // back.
        SpawnConfig.getInstance().setDisableSpawnCommand(disableSpawns);
        if(playerSource != null){
            playerSource.method_43496(SpawnConfigMessages.spawnCommandDisabledMessage(SpawnConfig.getInstance().isSpawnCommandDisabled()));
        }
        return SpawnConfig.getInstance().isSpawnCommandDisabled() ? 15 : 0;
    }
}
