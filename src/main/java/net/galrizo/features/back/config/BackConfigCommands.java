/*
 * Registers a get and a set command for each back setting through ConfigCommandRegistry and
 * implements their handlers against the shared BackConfig instance. Each handler lets
 * ConfigCommands report or store the value, then reads the setting back to compute the command's
 * integer result. That result is 15 when a number is positive or the flag is true and 0 otherwise,
 * or 0, 1 or 2 for the mode. Setting the cooldown also calls CooldownManager with a value from the
 * command source's world.
 */
package net.galrizo.features.back.config;

import com.mojang.brigadier.arguments.BoolArgumentType;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.context.CommandContext;

import net.galrizo.common.commands.ConfigCommandRegistry;
import net.galrizo.common.config.ConfigCommands;
import net.galrizo.features.timer.CooldownManager;
import net.minecraft.class_2168;
import net.minecraft.class_2245;

public class BackConfigCommands {
    public static void register() {
        // The -1 and 0 given for delay, cooldown and duration equal the lowest values those
        // settings' validators accept.
        ConfigCommandRegistry.registerConfigCommand(
                BackConfigSettings.Delay,
                class_2245.method_48287(-1),
                BackConfigCommands::getDelay,
                BackConfigCommands::setDelay
        );
        ConfigCommandRegistry.registerConfigCommand(
                BackConfigSettings.Cooldown,
                class_2245.method_48287(-1),
                BackConfigCommands::getCooldown,
                BackConfigCommands::setCooldown
        );

        ConfigCommandRegistry.registerConfigCommand(
                BackConfigSettings.Duration,
                class_2245.method_48287(0),
                BackConfigCommands::getDuration,
                BackConfigCommands::setDuration
        );

        // The mode takes the enum class instead of an argument type, and its setter receives the
        // chosen BackMode as a parameter.
        ConfigCommandRegistry.registerConfigCommand(
                BackConfigSettings.Mode,
                BackMode.class,
                BackConfigCommands::getMode,
                BackConfigCommands::setMode
        );

        ConfigCommandRegistry.registerConfigCommand(
                BackConfigSettings.DisableBack,
                BoolArgumentType.bool(),
                BackConfigCommands::isBackDisabled,
                BackConfigCommands::setDisableBack
        );
    }

    private static int getDelay(CommandContext<class_2168> context) {
        ConfigCommands.get(context, BackConfigSettings.Delay, BackConfig.getInstance().delay);

        // Reads the raw stored delay, not the effective one, so a -1 that inherits the general
        // delay still returns 0.
        return BackConfig.getInstance().delay.get() > 0 ? 15 : 0;
    }

    private static int setDelay(CommandContext<class_2168> context) {
        // The argument is looked up under the setting's configName, the same name register
        // attached to it.
        int newSetting = IntegerArgumentType.getInteger(context, BackConfigSettings.Delay.configName());

        ConfigCommands.set(context, BackConfigSettings.Delay, BackConfig.getInstance().delay, newSetting);

        // The result is read back from the setting after set, not taken from the argument.
        return BackConfig.getInstance().delay.get() > 0 ? 15 : 0;
    }

    private static int getCooldown(CommandContext<class_2168> context) {
        ConfigCommands.get(context, BackConfigSettings.Cooldown, BackConfig.getInstance().cooldown);

        return BackConfig.getInstance().cooldown.get() > 0 ? 15 : 0;
    }

    private static int setCooldown(CommandContext<class_2168> context) {
        int newSetting = IntegerArgumentType.getInteger(context, BackConfigSettings.Cooldown.configName());

        ConfigCommands.set(context, BackConfigSettings.Cooldown, BackConfig.getInstance().cooldown, newSetting);

        // Only the cooldown setter notifies CooldownManager, and it does so after set has run.
        CooldownManager.getInstance().updateBackCooldowns(context.getSource().method_9225().method_8510());

        return BackConfig.getInstance().cooldown.get() > 0 ? 15 : 0;
    }


    private static int getDuration(CommandContext<class_2168> context) {
        ConfigCommands.get(context, BackConfigSettings.Duration, BackConfig.getInstance().duration);

        return BackConfig.getInstance().getDuration() > 0 ? 15 : 0;
    }

    private static int setDuration(CommandContext<class_2168> context) {
        int newSetting = IntegerArgumentType.getInteger(context, BackConfigSettings.Duration.configName());

        ConfigCommands.set(context, BackConfigSettings.Duration, BackConfig.getInstance().duration, newSetting);

        return BackConfig.getInstance().duration.get() > 0 ? 15 : 0;
    }

    private static int getMode(CommandContext<class_2168> context) {
        ConfigCommands.get(context, BackConfigSettings.Mode, BackConfig.getInstance().mode);

        // Encodes the mode as BackBack 0, SingleUse 1, Persistent 2; the switch covers every
        // constant, so it needs no default.
        return switch (BackConfig.getInstance().getMode()) {
            case BackBack -> 0;
            case SingleUse -> 1;
            case Persistent -> 2;
        };
    }

    private static int setMode(CommandContext<class_2168> context, BackMode backMode) {
        ConfigCommands.set(context, BackConfigSettings.Mode, BackConfig.getInstance().mode, backMode);

        return switch (BackConfig.getInstance().mode.get()) {
            case BackBack -> 0;
            case SingleUse -> 1;
            case Persistent -> 2;
        };
    }

    private static int isBackDisabled(CommandContext<class_2168> context) {
        ConfigCommands.get(context, BackConfigSettings.DisableBack, BackConfig.getInstance().disableBack);

        return BackConfig.getInstance().disableBack.get() ? 15 : 0;
    }

    private static int setDisableBack(CommandContext<class_2168> context) {
        boolean newSetting = BoolArgumentType.getBool(context, BackConfigSettings.DisableBack.configName());

        ConfigCommands.set(context, BackConfigSettings.DisableBack, BackConfig.getInstance().disableBack, newSetting);

        return BackConfig.getInstance().disableBack.get() ? 15 : 0;
    }
}
