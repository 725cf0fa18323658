/*
 * Registers the warputils warpConfig command tree and routes each setting's get and set to the
 * shared ConfigCommands helpers. Each handler passes the live ConfigSetting field from
 * WarpsConfig, reachable because those fields are package-private, together with the
 * WarpsConfigSettings entry that names it. A bare setting literal reports the current value.
 * Adding an argument changes the value, but only for sources that pass the method_9259(2) requires
 * check. Every handler returns 15 when the stored value is positive or true and 0 otherwise, and
 * Brigadier passes that on as the command's result.
 */
package net.galrizo.warps.config;

import com.mojang.brigadier.arguments.BoolArgumentType;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.context.CommandContext;

import net.galrizo.general.config.general.ConfigCommands;
import net.galrizo.features.timer.CooldownManager;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2245;

public class WarpsConfigCommands {

    /**
     * Calling this only adds a listener to CommandRegistrationCallback; the tree itself is built
     * each time that event fires.
     */
    public static void register(){
        // Each argument name in this tree must match the string its handler reads with
        // IntegerArgumentType.getInteger or BoolArgumentType.getBool, or the lookup fails when the
        // command runs.
        CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) -> dispatcher.register(class_2170.method_9247("warputils")
                .then(class_2170.method_9247("warpConfig")
                        .then(class_2170.method_9247("delay")
                                .executes(WarpsConfigCommands::getDelay)
                                .then(class_2170.method_9244("delay", class_2245.method_48287(-1))
                                        .requires(serverCommandSource -> serverCommandSource.method_9259(2))
                                        .executes(WarpsConfigCommands::setDelay)))
                        .then(class_2170.method_9247("cooldown")
                                .executes(WarpsConfigCommands::getCooldown)
                                .then(class_2170.method_9244("cooldown", class_2245.method_48287(-1))
                                        .requires(serverCommandSource -> serverCommandSource.method_9259(2))
                                        .executes(WarpsConfigCommands::setCooldown)))
                        .then(class_2170.method_9247("disableSpawnWarp")
                                .executes(WarpsConfigCommands::isSpawnWarpDisabled)
                                .then(class_2170.method_9244("disableSpawnWarp", BoolArgumentType.bool())
                                        .requires(serverCommandSource -> serverCommandSource.method_9259(2))
                                        .executes(WarpsConfigCommands::setDisableSpawnWarp)))
                        .then(class_2170.method_9247("disableWarps")
                                .executes(WarpsConfigCommands::areWarpsDisabled)
                                .then(class_2170.method_9244("disableWarps", BoolArgumentType.bool())
                                        .requires(serverCommandSource -> serverCommandSource.method_9259(2))
                                        .executes(WarpsConfigCommands::setDisableWarps)))
                )
        ));
    }

    //region Delay
    private static int getDelay(CommandContext<class_2168> context){
        ConfigCommands.get(context, WarpsConfigSettings.Delay, WarpsConfig.getInstance().delay);
        // The result uses the raw stored value, not getDelay(). A delay of -1 that defers to
        // GeneralConfig returns 0, as does 0 itself, while 3 returns 15.
        return WarpsConfig.getInstance().delay.get() > 0 ? 15 : 0;
    }

    private static int setDelay(CommandContext<class_2168> context) {
        int delay = IntegerArgumentType.getInteger(context, "delay");
        // The result below is read after set, so it reflects the value ConfigSetting actually
        // holds.
        ConfigCommands.set(context, WarpsConfigSettings.Delay, WarpsConfig.getInstance().delay, delay);
        return WarpsConfig.getInstance().delay.get() > 0 ? 15 : 0;
    }
    //endregion

    //region Cooldown
    private static int getCooldown(CommandContext<class_2168> context){
        ConfigCommands.get(context, WarpsConfigSettings.Cooldown, WarpsConfig.getInstance().cooldown);
        return WarpsConfig.getInstance().cooldown.get() > 0 ? 15 : 0;
    }

    private static int setCooldown(CommandContext<class_2168> context) {
        int cooldown = IntegerArgumentType.getInteger(context, "cooldown");
        ConfigCommands.set(context, WarpsConfigSettings.Cooldown, WarpsConfig.getInstance().cooldown, cooldown);

        // The warp cooldowns already held by CooldownManager are refreshed right after the change,
        // using a value read through the source's method_9225().method_8510().
        CooldownManager.getInstance().updateWarpCooldowns(context.getSource().method_9225().method_8510());
        return WarpsConfig.getInstance().cooldown.get() > 0 ? 15 : 0;
    }
    //endregion

    //region Disable Spawn Warp
    private static int isSpawnWarpDisabled(CommandContext<class_2168> context){
        ConfigCommands.get(context, WarpsConfigSettings.DisableSpawnWarp, WarpsConfig.getInstance().disableSpawnWarp);
        // Boolean settings map true to 15 and false to 0.
        return WarpsConfig.getInstance().disableSpawnWarp.get() ? 15 : 0;
    }

    private static int setDisableSpawnWarp(CommandContext<class_2168> context) {
        boolean disableSpawnWarp = BoolArgumentType.getBool(context, "disableSpawnWarp");
        ConfigCommands.set(context, WarpsConfigSettings.DisableSpawnWarp, WarpsConfig.getInstance().disableSpawnWarp, disableSpawnWarp);
        return WarpsConfig.getInstance().disableSpawnWarp.get() ? 15 : 0;
    }
    //endregion

    //region Disable Warps
    private static int areWarpsDisabled(CommandContext<class_2168> context){
        ConfigCommands.get(context, WarpsConfigSettings.DisableWarps, WarpsConfig.getInstance().disableWarps);
        return WarpsConfig.getInstance().disableWarps.get() ? 15 : 0;
    }

    private static int setDisableWarps(CommandContext<class_2168> context) {
        boolean disableWarps = BoolArgumentType.getBool(context, "disableWarps");
        ConfigCommands.set(context, WarpsConfigSettings.DisableWarps, WarpsConfig.getInstance().disableWarps, disableWarps);
        return WarpsConfig.getInstance().disableWarps.get() ? 15 : 0;
    }
    //endregion
}
