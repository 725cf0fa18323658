/*
 * Registers a get and a set command for each of the four homes settings through
 * ConfigCommandRegistry, pairing each HomesConfigSettings constant with an argument type and two
 * handlers. Each getter reports through ConfigCommands.get and each setter writes through
 * ConfigCommands.set on the live HomesConfig instance. Each handler then returns an int command
 * result derived from the stored value. Setting the cooldown also asks CooldownManager to update
 * home cooldowns, passing a value taken from the command source.
 */
package net.galrizo.features.homes.config;

import com.mojang.brigadier.arguments.BoolArgumentType;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.context.CommandContext;

import net.galrizo.common.commands.ConfigCommandRegistry;
import net.galrizo.common.config.ConfigCommands;
import net.galrizo.features.timer.CooldownManager;
import net.minecraft.class_2168;
import net.minecraft.class_2245;

public class HomesConfigCommands {
    public static void register() {
        ConfigCommandRegistry.registerConfigCommand(
                HomesConfigSettings.Delay,
                class_2245.method_48287(-1),
                HomesConfigCommands::getDelay,
                HomesConfigCommands::setDelay);
        ConfigCommandRegistry.registerConfigCommand(
                HomesConfigSettings.Cooldown,
                class_2245.method_48287(-1),
                HomesConfigCommands::getCooldown,
                HomesConfigCommands::setCooldown);
        ConfigCommandRegistry.registerConfigCommand(
                HomesConfigSettings.MaxHomeCount,
                IntegerArgumentType.integer(0),
                HomesConfigCommands::getMaxHomeCount,
                HomesConfigCommands::setMaxHomeCount);
        ConfigCommandRegistry.registerConfigCommand(
                HomesConfigSettings.DisableHomes,
                BoolArgumentType.bool(),
                HomesConfigCommands::areHomesDisabled,
                HomesConfigCommands::setDisableHomes);
    }
    //#region homes
    private static int getMaxHomeCount(CommandContext<class_2168> context) {
        // Returns the stored limit itself as the command result, for example 3 with defaults.
        ConfigCommands.get(context, HomesConfigSettings.MaxHomeCount, HomesConfig.getInstance().maxHomeCount);
        return HomesConfig.getInstance().maxHomeCount.get();
    }

    private static int setMaxHomeCount(CommandContext<class_2168> context) {
        // The argument name equals the configName of the matching HomesConfigSettings constant.
        // The other setters follow the same pattern.
        var value = IntegerArgumentType.getInteger(context, "maxHomeCount");
        ConfigCommands.set(context, HomesConfigSettings.MaxHomeCount, HomesConfig.getInstance().maxHomeCount, value);
        return HomesConfig.getInstance().maxHomeCount.get();
    }
    //#endregion homes

    //#region timers
        //#region delay
    private static int getDelay(CommandContext<class_2168> context) {
        ConfigCommands.get(context, HomesConfigSettings.Delay, HomesConfig.getInstance().delay);
        // Returns 15 only when a positive override is stored. Both -1 (fall back to general) and 0
        // give 0, so the result does not reflect the effective delay.
        return HomesConfig.getInstance().delay.get() > 0 ? 15 : 0;
    }

    private static int setDelay(CommandContext<class_2168> context) {
        var value = IntegerArgumentType.getInteger(context, "delay");
        ConfigCommands.set(context, HomesConfigSettings.Delay, HomesConfig.getInstance().delay, value);
        return HomesConfig.getInstance().delay.get() > 0 ? 15 : 0;
    }
    //#endregion delay

        //#region cooldown
    private static int getCooldown(CommandContext<class_2168> context) {
        ConfigCommands.get(context, HomesConfigSettings.Cooldown, HomesConfig.getInstance().cooldown);
        return HomesConfig.getInstance().cooldown.get() > 0 ? 15 : 0;
    }

    private static int setCooldown(CommandContext<class_2168> context) {
        var value = IntegerArgumentType.getInteger(context, "cooldown");
        ConfigCommands.set(context, HomesConfigSettings.Cooldown, HomesConfig.getInstance().cooldown, value);
        // Runs after the set, so CooldownManager is called only once the new cooldown value is
        // stored.
        CooldownManager.getInstance().updateHomeCooldowns(context.getSource().method_9225().method_8510());
        return HomesConfig.getInstance().cooldown.get() > 0 ? 15 : 0;
    }
    //#endregion cooldown
    //#endregion timers

    // #region disable
    private static int areHomesDisabled(CommandContext<class_2168> context) {
        ConfigCommands.get(context, HomesConfigSettings.DisableHomes, HomesConfig.getInstance().disableHomes);
        // Returns 15 when homes are disabled and 0 when they are enabled.
        return HomesConfig.getInstance().disableHomes.get() ? 15 : 0;
    }

    private static int setDisableHomes(CommandContext<class_2168> context) {
        var value = BoolArgumentType.getBool(context, "disableHomes");
        ConfigCommands.set(context, HomesConfigSettings.DisableHomes, HomesConfig.getInstance().disableHomes, value);
        return HomesConfig.getInstance().disableHomes.get() ? 15 : 0;
    }
    //#endregion
}
