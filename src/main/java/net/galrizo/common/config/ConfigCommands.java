/*
 * Reports or changes one ConfigSetting from a command and labels the reply with the names from a
 * ConfigSettings. set stores the value and calls ServerStateManager.getServerState for the
 * source's server. It then replies with what the setting now holds, so a value that the condition
 * rejects is reported as the unchanged old one.
 */
package net.galrizo.common.config;

import com.mojang.brigadier.context.CommandContext;

import net.galrizo.common.ServerStateManager;
import net.minecraft.class_124;
import net.minecraft.class_2168;
import net.minecraft.class_2561;
import net.minecraft.class_5250;

public class ConfigCommands {

    public static <T> void get(CommandContext<class_2168> context, ConfigSettings configSettings, ConfigSetting<T> configSetting) {
        context.getSource().method_9226(() -> message(configSettings, configSetting.get()), false);
    }

    public static <T> void set(CommandContext<class_2168> context, ConfigSettings configSettings, ConfigSetting<T> configSetting, T value) {
        configSetting.set(value);
        ServerStateManager.getServerState(context.getSource().method_9211());
        context.getSource().method_9226(() -> message(configSettings, configSetting.get()), true);
    }

    private static <T> class_5250 message(ConfigSettings configSetting, T value) {
        // A category "Homes", name "delay" and value 5 give "Homes: delay is currently set to: 5".
        return class_2561.method_43470(configSetting.categoryName() + ": " + configSetting.configName() + " is currently set to: " + value.toString()).method_27692(class_124.field_1068);
    }
}
