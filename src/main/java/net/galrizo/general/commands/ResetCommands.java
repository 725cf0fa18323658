/*
 * Registers reset commands that replace singletons with fresh instances: five data stores (homes,
 * tpas, warps, backs, cooldowns), five configs, and two combined resets. Each handler calls
 * newInstance, sends a confirmation message through the command source, and returns 1. Config
 * resets reload through each class's newInstance. For WarpsConfig that means rereading the file
 * config, so a reset restores the file's values and uses the field defaults only when no file map
 * exists.
 */
package net.galrizo.general.commands;

import net.galrizo.common.commands.ConfigCommandRegistry;
import net.galrizo.features.back.config.BackConfig;
import net.galrizo.features.back.data.BackDAO;
import net.galrizo.features.homes.config.HomesConfig;
import net.galrizo.features.homes.data.HomesDAO;
import net.galrizo.features.timer.CooldownManager;
import net.galrizo.features.tpas.config.TpasConfig;
import net.galrizo.features.tpas.data.TpasDAO;
import net.galrizo.features.warps.config.WarpsConfig;
import net.galrizo.features.warps.data.WarpsDAO;
import net.galrizo.general.config.GeneralConfig;
import net.minecraft.class_2561;

public class ResetCommands {
    public static void register() {

        ConfigCommandRegistry.registerResetCommand("homes", context -> {
            HomesDAO.newInstance();
            context.getSource().method_9226(() -> class_2561.method_43470("Homes have been reset"), true);
            return 1;
        });

        ConfigCommandRegistry.registerResetCommand("tpas", context -> {
            TpasDAO.newInstance();
            context.getSource().method_9226(() -> class_2561.method_43470("Tpas have been reset"), true);
            return 1;
        });

        // Empties only the warp map; the WarpsConfig settings stay as they are.
        ConfigCommandRegistry.registerResetCommand("warps", context -> {
            WarpsDAO.newInstance();
            context.getSource().method_9226(() -> class_2561.method_43470("Warps have been reset"), true);
            return 1;
        });

        ConfigCommandRegistry.registerResetCommand("backs", context -> {
            BackDAO.newInstance();
            context.getSource().method_9226(() -> class_2561.method_43470("Backs have been reset"), true);
            return 1;
        });

        ConfigCommandRegistry.registerResetCommand("cooldowns", context -> {
            CooldownManager.newInstance();
            context.getSource().method_9226(() -> class_2561.method_43470("Cooldowns have been reset"), true);
            return 1;
        });

        ConfigCommandRegistry.registerResetCommand("homesConfig", context -> {
            HomesConfig.newInstance();
            context.getSource().method_9226(() -> class_2561.method_43470("HomesConfig has been reset"), true);
            return 1;
        });

        ConfigCommandRegistry.registerResetCommand("tpasConfig", context -> {
            TpasConfig.newInstance();
            context.getSource().method_9226(() -> class_2561.method_43470("TpasConfig has been reset"), true);
            return 1;
        });

        // Resetting WarpsConfig alone leaves GeneralConfig in place, so a delay or cooldown
        // reloaded as -1 still resolves through the current general values.
        ConfigCommandRegistry.registerResetCommand("warpsConfig", context -> {
            WarpsConfig.newInstance();
            context.getSource().method_9226(() -> class_2561.method_43470("WarpsConfig has been reset"), true);
            return 1;
        });

        ConfigCommandRegistry.registerResetCommand("backConfig", context -> {
            BackConfig.newInstance();
            context.getSource().method_9226(() -> class_2561.method_43470("BackConfig has been reset"), true);
            return 1;
        });

        ConfigCommandRegistry.registerResetCommand("generalConfig", context -> {
            GeneralConfig.newInstance();
            context.getSource().method_9226(() -> class_2561.method_43470("GeneralConfig has been reset"), true);
            return 1;
        });

        // Reloads only the five configs; homes, tpas, warps, backs and cooldowns keep their data.
        ConfigCommandRegistry.registerResetCommand("configs", context -> {
            HomesConfig.newInstance();
            TpasConfig.newInstance();
            WarpsConfig.newInstance();
            BackConfig.newInstance();
            GeneralConfig.newInstance();

            context.getSource().method_9226(() -> class_2561.method_43470("WarpUtils Config has been reset"), true);
            return 1;
        });

        // Clears the five data stores first, then reloads the five configs. The message is sent
        // only after all ten calls return.
        ConfigCommandRegistry.registerResetCommand("all", context -> {
            HomesDAO.newInstance();
            TpasDAO.newInstance();
            WarpsDAO.newInstance();
            BackDAO.newInstance();
            CooldownManager.newInstance();

            HomesConfig.newInstance();
            TpasConfig.newInstance();
            WarpsConfig.newInstance();
            BackConfig.newInstance();
            GeneralConfig.newInstance();
            context.getSource().method_9226(() -> class_2561.method_43470("WarpUtils mod has been reset"), true);
            return 1;
        });
    }
}
