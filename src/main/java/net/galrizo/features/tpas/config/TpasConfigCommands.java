/*
 * Registers a getter and setter command for each of the four tpa settings. Each handler reads or
 * writes the matching field of the current TpasConfig instance through ConfigCommands, using the
 * TpasConfigSettings value as the name. Each handler returns 15 or 0 as the command result. The
 * numbers passed to class_2245.method_48287 (-1, -1 and 0) equal the lower bounds in TpasConfig's
 * validators.
 */
package net.galrizo.features.tpas.config;

import com.mojang.brigadier.arguments.BoolArgumentType;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.context.CommandContext;

import net.galrizo.common.commands.ConfigCommandRegistry;
import net.galrizo.common.config.ConfigCommands;
import net.galrizo.features.timer.CooldownManager;
import net.minecraft.class_2168;
import net.minecraft.class_2245;

public class TpasConfigCommands {
	public static void register(){
		ConfigCommandRegistry.registerConfigCommand(
				TpasConfigSettings.Delay,
				class_2245.method_48287(-1),
				TpasConfigCommands::getDelay, TpasConfigCommands::setDelay
		);
		ConfigCommandRegistry.registerConfigCommand(
				TpasConfigSettings.Cooldown,
				class_2245.method_48287(-1),
				TpasConfigCommands::getCooldown, TpasConfigCommands::setCooldown
		);
		ConfigCommandRegistry.registerConfigCommand(
				TpasConfigSettings.Duration,
				class_2245.method_48287(0),
				TpasConfigCommands::getDuration, TpasConfigCommands::setDuration
		);
		ConfigCommandRegistry.registerConfigCommand(
				TpasConfigSettings.DisableTpas,
				BoolArgumentType.bool(),
				TpasConfigCommands::areTpasDisabled, TpasConfigCommands::setDisableTpas
		);
	}

	private static int getDelay(CommandContext<class_2168> context) {
		ConfigCommands.get(context, TpasConfigSettings.Delay, TpasConfig.getInstance().delay);
		// The result comes from the raw stored value, so both -1 (use the general delay) and 0
		// give 0. Only a positive value gives 15.
		return TpasConfig.getInstance().delay.get() > 0 ? 15 : 0;
	}

	private static int setDelay(CommandContext<class_2168> context) {
		// The argument is read under the enum's configName, from the same enum value passed to
		// registerConfigCommand for this setting.
		int delay = IntegerArgumentType.getInteger(context, TpasConfigSettings.Delay.configName());
		ConfigCommands.set(context, TpasConfigSettings.Delay, TpasConfig.getInstance().delay, delay);
		// The stored value is read back after the set, so the result reflects what the field holds
		// now, not the argument.
		return TpasConfig.getInstance().delay.get() > 0 ? 15 : 0;
	}

	private static int getCooldown(CommandContext<class_2168> context) {
		ConfigCommands.get(context, TpasConfigSettings.Cooldown, TpasConfig.getInstance().cooldown);
		return TpasConfig.getInstance().cooldown.get() > 0 ? 15 : 0;
	}

	private static int setCooldown(CommandContext<class_2168> context) {
		int cooldown = IntegerArgumentType.getInteger(context, TpasConfigSettings.Cooldown.configName());
		ConfigCommands.set(context, TpasConfigSettings.Cooldown, TpasConfig.getInstance().cooldown, cooldown);
		// Cooldowns that are already running are updated at once through CooldownManager, using a
		// value read from the source's method_9225(). No other setter here touches running timers.
		CooldownManager.getInstance().updateTpaCooldowns(context.getSource().method_9225().method_8510());
		return TpasConfig.getInstance().cooldown.get() > 0 ? 15 : 0;
	}

	private static int getDuration(CommandContext<class_2168> context) {
		ConfigCommands.get(context, TpasConfigSettings.Duration, TpasConfig.getInstance().duration);
		return TpasConfig.getInstance().duration.get() > 0 ? 15 : 0;
	}

	private static int setDuration(CommandContext<class_2168> context) {
		int duration = IntegerArgumentType.getInteger(context, TpasConfigSettings.Duration.configName());
		ConfigCommands.set(context, TpasConfigSettings.Duration, TpasConfig.getInstance().duration, duration);
		return TpasConfig.getInstance().duration.get() > 0 ? 15 : 0;
	}

	private static int areTpasDisabled(CommandContext<class_2168> context) {
		ConfigCommands.get(context, TpasConfigSettings.DisableTpas, TpasConfig.getInstance().disableTpas);
		// The result is 15 while tpas are disabled and 0 while they are enabled.
		return TpasConfig.getInstance().disableTpas.get() ? 15 : 0;
	}

	private static int setDisableTpas(CommandContext<class_2168> context) {
		boolean disableTpas = BoolArgumentType.getBool(context, TpasConfigSettings.DisableTpas.configName());
		ConfigCommands.set(context, TpasConfigSettings.DisableTpas, TpasConfig.getInstance().disableTpas, disableTpas);
		return TpasConfig.getInstance().disableTpas.get() ? 15 : 0;
	}
}
