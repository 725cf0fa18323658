/*
 * Registers get and set commands for the delay, cooldown and log level settings with
 * ConfigCommandRegistry, pairing each GeneralConfigSettings entry with an argument type and two
 * handlers. Every handler goes through ConfigCommands on a ConfigSetting of the current
 * GeneralConfig instance. That instance is fetched anew on each call, so a replacement made by
 * fromNbt or newInstance is picked up. Setters read the argument named by the setting's
 * configName, and changing the cooldown also makes CooldownManager update its cooldowns.
 */
package net.galrizo.general.config;

import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.context.CommandContext;

import net.galrizo.common.commands.ConfigCommandRegistry;
import net.galrizo.common.config.ConfigCommands;
import net.galrizo.features.timer.CooldownManager;
import net.minecraft.class_2168;
import net.minecraft.class_2245;

@SuppressWarnings("SameReturnValue")
public class GeneralConfigCommands {
    //@formatter:off
    public static void register(){
        // Delay and cooldown take an argument from class_2245.method_48287 called with 0, while
        // log level takes a plain integer from 0 to 5.
        ConfigCommandRegistry.registerConfigCommand(GeneralConfigSettings.Delay,
                class_2245.method_48287(0), GeneralConfigCommands::getDelay, GeneralConfigCommands::setDelay);

        ConfigCommandRegistry.registerConfigCommand(GeneralConfigSettings.Cooldown,
                class_2245.method_48287(0), GeneralConfigCommands::getCooldown, GeneralConfigCommands::setCooldown);

        ConfigCommandRegistry.registerConfigCommand(GeneralConfigSettings.LogLevel,
                IntegerArgumentType.integer(0, 5), GeneralConfigCommands::getLogLevel, GeneralConfigCommands::setLogLevel);
    }

    private static int getDelay(CommandContext<class_2168> c) {
        ConfigCommands.get(c, GeneralConfigSettings.Delay, GeneralConfig.getInstance().delay);
        // The command result is 15 when the setting is above zero and 0 otherwise; every handler
        // here returns by this rule.
        return GeneralConfig.getInstance().delay.get() > 0 ? 15 : 0;
    }
    private static int setDelay(CommandContext<class_2168> c) {
        // The argument name is the configName "delay", so the other parameter names listed for
        // Delay are not read here.
        final int delay = IntegerArgumentType.getInteger(c, GeneralConfigSettings.Delay.configName());
        ConfigCommands.set(c, GeneralConfigSettings.Delay, GeneralConfig.getInstance().delay, delay);
        // The value is read back after set, so the result follows what the setting holds rather
        // than the raw argument.
        return GeneralConfig.getInstance().delay.get() > 0 ? 15 : 0;
    }

    private static int getCooldown(CommandContext<class_2168> c) {
        ConfigCommands.get(c, GeneralConfigSettings.Cooldown, GeneralConfig.getInstance().cooldown);
        return GeneralConfig.getInstance().cooldown.get() > 0 ? 15 : 0;
    }
    private static int setCooldown(CommandContext<class_2168> c) {
        final int cooldown = IntegerArgumentType.getInteger(c, GeneralConfigSettings.Cooldown.configName());
        ConfigCommands.set(c, GeneralConfigSettings.Cooldown, GeneralConfig.getInstance().cooldown, cooldown);
        // Runs after the new cooldown is stored, so CooldownManager updates with it; the value
        // passed comes from the command source through method_9225().method_8510().
        CooldownManager.getInstance().updateCooldowns(c.getSource().method_9225().method_8510());
        return GeneralConfig.getInstance().cooldown.get() > 0 ? 15 : 0;
    }

    private static int getLogLevel(CommandContext<class_2168> c) {
        ConfigCommands.get(c, GeneralConfigSettings.LogLevel, GeneralConfig.getInstance().logLevel);
        return GeneralConfig.getInstance().logLevel.get() > 0 ? 15 : 0;
    }
    private static int setLogLevel(CommandContext<class_2168> c) {
        final int loggerLevel = IntegerArgumentType.getInteger(c, GeneralConfigSettings.LogLevel.configName());
        ConfigCommands.set(c, GeneralConfigSettings.LogLevel, GeneralConfig.getInstance().logLevel, loggerLevel);
        return GeneralConfig.getInstance().logLevel.get() > 0 ? 15 : 0;
    }

    //@formatter:on
}
