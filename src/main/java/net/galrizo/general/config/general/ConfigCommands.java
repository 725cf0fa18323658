/*
 * Shared bodies for config get and set commands. Both report back to the command source in one
 * line that names the category, the setting and its current value.
 */
package net.galrizo.general.config.general;

import com.mojang.brigadier.context.CommandContext;

import net.galrizo.general.ServerStateManager;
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
        // Called only to mark the saved state dirty, so the new value is written at the next save.
        ServerStateManager.getServerState(context.getSource().method_9211());
        // The value is read again after set, so a value rejected by the setting's condition shows
        // up as the unchanged old one; the true flag also broadcasts the line to operators.
        context.getSource().method_9226(() -> message(configSettings, configSetting.get()), true);
    }

    private static <T> class_5250 message(ConfigSettings configSetting, T value) {
        return class_2561.method_43470(configSetting.configCategory() + ": " + configSetting.settingName() + " is currently set to: " + value.toString()).method_27692(class_124.field_1068);
    }

}
