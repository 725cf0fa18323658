/*
 * Registers a get command and a set command for each of the four warp settings through
 * ConfigCommandRegistry, pairing each WarpsConfigSettings constant with an argument type and two
 * handlers. Getters report the current value via ConfigCommands.get. Setters read the typed
 * argument named after the setting's configName, store it with ConfigCommands.set on the shared
 * WarpsConfig instance, and then read it back. Every handler returns 15 when the stored value is
 * positive or true and 0 otherwise.
 */
package net.galrizo.features.warps.config;

import com.mojang.brigadier.arguments.BoolArgumentType;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.context.CommandContext;

import net.galrizo.common.commands.ConfigCommandRegistry;
import net.galrizo.common.config.ConfigCommands;
import net.galrizo.features.timer.CooldownManager;
import net.minecraft.class_2168;
import net.minecraft.class_2245;

public class WarpsConfigCommands {
    public static void register() {
        // The integer settings use a class_2245 argument built with -1, the same value the
        // settings use to defer to GeneralConfig; the boolean settings use Brigadier's bool
        // argument.
        ConfigCommandRegistry.registerConfigCommand(
                WarpsConfigSettings.Delay, class_2245.method_48287(-1),
                WarpsConfigCommands::getDelay, WarpsConfigCommands::setDelay);

        ConfigCommandRegistry.registerConfigCommand(
                WarpsConfigSettings.Cooldown, class_2245.method_48287(-1),
                WarpsConfigCommands::getCooldown, WarpsConfigCommands::setCooldown);

        ConfigCommandRegistry.registerConfigCommand(
                WarpsConfigSettings.DisableSpawnWarp, BoolArgumentType.bool(),
                WarpsConfigCommands::isSpawnWarpDisabled, WarpsConfigCommands::setDisableSpawnWarp);

        ConfigCommandRegistry.registerConfigCommand(
                WarpsConfigSettings.DisableWarps, BoolArgumentType.bool(),
                WarpsConfigCommands::areWarpsDisabled, WarpsConfigCommands::setDisableWarps);
    }

    private static int getDelay(CommandContext<class_2168> context) {
        ConfigCommands.get(context, WarpsConfigSettings.Delay, WarpsConfig.getInstance().delay);
        // Tests the raw stored value, not getDelay(). With delay at -1 the result is 0 even when
        // the GeneralConfig delay is positive, and a delay of 3 gives 15.
        return WarpsConfig.getInstance().delay.get() > 0 ? 15 : 0;
    }

    private static int setDelay(CommandContext<class_2168> context) {
        // The argument is looked up by configName ("delay"), so the argument name given at
        // registration has to match for getInteger to find it.
        int delay = IntegerArgumentType.getInteger(context, WarpsConfigSettings.Delay.configName());
        ConfigCommands.set(context, WarpsConfigSettings.Delay, WarpsConfig.getInstance().delay, delay);
        // Reads back after the set, so the result reflects what the setting holds once
        // ConfigCommands.set has run.
        return WarpsConfig.getInstance().delay.get() > 0 ? 15 : 0;
    }

    private static int getCooldown(CommandContext<class_2168> context) {
        ConfigCommands.get(context, WarpsConfigSettings.Cooldown, WarpsConfig.getInstance().cooldown);
        return WarpsConfig.getInstance().cooldown.get() > 0 ? 15 : 0;
    }

    private static int setCooldown(CommandContext<class_2168> context) {
        int cooldown = IntegerArgumentType.getInteger(context, WarpsConfigSettings.Cooldown.configName());
        ConfigCommands.set(context, WarpsConfigSettings.Cooldown, WarpsConfig.getInstance().cooldown, cooldown);
        // Runs after the new cooldown is stored. This is the only setter here that notifies
        // CooldownManager, and it passes a value read from the command source.
        CooldownManager.getInstance().updateWarpCooldowns(context.getSource().method_9225().method_8510());
        return WarpsConfig.getInstance().cooldown.get() > 0 ? 15 : 0;
    }

    private static int isSpawnWarpDisabled(CommandContext<class_2168> context) {
        ConfigCommands.get(context, WarpsConfigSettings.DisableSpawnWarp, WarpsConfig.getInstance().disableSpawnWarp);
        // Boolean settings map true to 15 and false to 0.
        return WarpsConfig.getInstance().disableSpawnWarp.get() ? 15 : 0;
    }

    private static int setDisableSpawnWarp(CommandContext<class_2168> context) {
        boolean disableSpawnWarp = BoolArgumentType.getBool(context, WarpsConfigSettings.DisableSpawnWarp.configName());
        ConfigCommands.set(context, WarpsConfigSettings.DisableSpawnWarp, WarpsConfig.getInstance().disableSpawnWarp, disableSpawnWarp);
        return WarpsConfig.getInstance().disableSpawnWarp.get() ? 15 : 0;
    }

    private static int areWarpsDisabled(CommandContext<class_2168> context) {
        ConfigCommands.get(context, WarpsConfigSettings.DisableWarps, WarpsConfig.getInstance().disableWarps);
        return WarpsConfig.getInstance().disableWarps.get() ? 15 : 0;
    }

    private static int setDisableWarps(CommandContext<class_2168> context) {
        boolean disableWarps = BoolArgumentType.getBool(context, WarpsConfigSettings.DisableWarps.configName());
        ConfigCommands.set(context, WarpsConfigSettings.DisableWarps, WarpsConfig.getInstance().disableWarps, disableWarps);
        return WarpsConfig.getInstance().disableWarps.get() ? 15 : 0;
    }
}
