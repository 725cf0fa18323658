/*
 * Registers "warputils tpasConfig <setting> [value]" commands through Brigadier. With no value, a
 * command reports the current setting; with a value, it stores it. Only the value branches carry
 * the requires check with level 2. Every handler reads the singleton fresh, so a config reloaded
 * through fromNbt is picked up without registering again.
 */
package net.galrizo.tpas.config;

import com.mojang.brigadier.arguments.BoolArgumentType;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.context.CommandContext;

import net.galrizo.general.config.general.ConfigCommands;
import net.galrizo.features.timer.CooldownManager;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2245;

public class TpasConfigCommands {
  public static void register() {
    CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) -> dispatcher.register(
        class_2170.method_9247("warputils")
            .then(class_2170.method_9247("tpasConfig")
                .then(class_2170.method_9247(TpasConfigSettings.Delay.settingName())
                    .executes(TpasConfigCommands::getDelay)
                    .then(class_2170.method_9244("delay", class_2245.method_48287(-1))
                        .requires(serverCommandSource -> serverCommandSource.method_9259(2))
                        .executes(TpasConfigCommands::setDelay)))
                .then(class_2170.method_9247(TpasConfigSettings.Cooldown.settingName())
                    .executes(TpasConfigCommands::getCooldown)
                    .then(class_2170.method_9244("cooldown", class_2245.method_48287(-1))
                        .requires(serverCommandSource -> serverCommandSource.method_9259(2))
                        .executes(TpasConfigCommands::setCooldown)))
                .then(class_2170.method_9247(TpasConfigSettings.Duration.settingName())
                    .executes(TpasConfigCommands::getTpaDuration)
                    .then(class_2170.method_9244("duration", class_2245.method_48287(0))
                        .requires(serverCommandSource -> serverCommandSource.method_9259(2))
                        .executes(TpasConfigCommands::setTpaDuration)))
                .then(class_2170.method_9247(TpasConfigSettings.DisableTpas.settingName())
                    .executes(TpasConfigCommands::areTpasDisabled)
                    .then(class_2170.method_9244("disableTpas", BoolArgumentType.bool())
                        .requires(serverCommandSource -> serverCommandSource.method_9259(2))
                        .executes(TpasConfigCommands::setDisableTpas)))
            )
    ));
  }

  /**
   * The command result comes from the stored raw value, not from the effective getDelay fallback.
   * It is 15 when the delay is positive, so both -1 and 0 yield 0.
   */
  private static int getDelay(CommandContext<class_2168> context) {
    ConfigCommands.get(context, TpasConfigSettings.Delay, TpasConfig.getInstance().delay);
    return TpasConfig.getInstance().delay.get() > 0 ? 15 : 0;
  }

  private static int setDelay(CommandContext<class_2168> context) {
    final int value = IntegerArgumentType.getInteger(context, "delay");
    ConfigCommands.set(context, TpasConfigSettings.Delay, TpasConfig.getInstance().delay, value);
    return TpasConfig.getInstance().delay.get() > 0 ? 15 : 0;
  }

  private static int getCooldown(CommandContext<class_2168> context) {
    ConfigCommands.get(context, TpasConfigSettings.Cooldown, TpasConfig.getInstance().cooldown);
    return TpasConfig.getInstance().cooldown.get() > 0 ? 15 : 0;
  }

  private static int setCooldown(CommandContext<class_2168> context) {
    final int value = IntegerArgumentType.getInteger(context, "cooldown");
    ConfigCommands.set(context, TpasConfigSettings.Cooldown, TpasConfig.getInstance().cooldown, value);
    // This is the only setter that tells CooldownManager about a change, passing a value read from
    // the command source's world.
    CooldownManager.getInstance().updateTpaCooldowns(context.getSource().method_9225().method_8510());
    return TpasConfig.getInstance().cooldown.get() > 0 ? 15 : 0;
  }

  private static int getTpaDuration(CommandContext<class_2168> context) {
    ConfigCommands.get(context, TpasConfigSettings.Duration, TpasConfig.getInstance().duration);
    return TpasConfig.getInstance().duration.get() > 0 ? 15 : 0;
  }

  /**
   * The returned 15 or 0 is based on the value read back after set, so it matches what the
   * validator actually accepted.
   */
  private static int setTpaDuration(CommandContext<class_2168> context) {
    final int value = IntegerArgumentType.getInteger(context, "duration");
    ConfigCommands.set(context, TpasConfigSettings.Duration, TpasConfig.getInstance().duration, value);
    return TpasConfig.getInstance().duration.get() > 0 ? 15 : 0;
  }

  private static int areTpasDisabled(CommandContext<class_2168> context) {
    ConfigCommands.get(context, TpasConfigSettings.DisableTpas, TpasConfig.getInstance().disableTpas);
    return TpasConfig.getInstance().disableTpas.get() ? 15 : 0;
  }

  private static int setDisableTpas(CommandContext<class_2168> context) {
    final boolean value = BoolArgumentType.getBool(context, "disableTpas");
    ConfigCommands.set(context, TpasConfigSettings.DisableTpas, TpasConfig.getInstance().disableTpas, value);
    return TpasConfig.getInstance().disableTpas.get() ? 15 : 0;
  }
}
