/*
 * Registers a "warputils backConfig" command tree with one literal per back setting. Each literal
 * on its own reads the current value. A following argument or mode literal writes it, and only
 * those write nodes carry a requires predicate (method_9259 with 2). Reads and writes both go
 * through ConfigCommands, passing the setting's enum entry and the matching ConfigSetting field of
 * the current BackConfig instance. Each handler's return value encodes the result: 15 or 0 for
 * positive or true versus not, and 0, 1 or 2 for the three modes.
 */
package net.galrizo.back.config;

import com.mojang.brigadier.arguments.BoolArgumentType;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.context.CommandContext;

import net.galrizo.general.config.general.ConfigCommands;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2245;

public class BackConfigCommands {
    public static void register() {
        registerCommands();
    }
    private static void registerCommands() {
        // The integer arguments are built with -1 for delay and cooldown and 0 for duration, the
        // same lower limits the BackConfig predicates accept. The mode values are separate
        // literals named by BackMode.toString: "backBack", "singleUse" and "persistent".
        CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) -> dispatcher.register(
                class_2170.method_9247("warputils")
                        .then(class_2170.method_9247("backConfig")
                                .then(class_2170.method_9247(BackConfigSettings.Delay.settingName())
                                        .executes(BackConfigCommands::getDelay)
                                        .then(class_2170.method_9244("delay", class_2245.method_48287(-1))
                                                .requires(serverCommandSource -> serverCommandSource.method_9259(2))
                                                .executes(BackConfigCommands::setDelay)
                                        )
                                )
                                .then(class_2170.method_9247(BackConfigSettings.Cooldown.settingName())
                                        .executes(BackConfigCommands::getCooldown)
                                        .then(class_2170.method_9244("cooldown", class_2245.method_48287(-1))
                                                .requires(serverCommandSource -> serverCommandSource.method_9259(2))
                                                .executes(BackConfigCommands::setCooldown)
                                        )
                                )
                                .then(class_2170.method_9247(BackConfigSettings.Duration.settingName())
                                        .executes(BackConfigCommands::getDuration)
                                        .then(class_2170.method_9244("duration", class_2245.method_48287(0))
                                                .requires(serverCommandSource -> serverCommandSource.method_9259(2))
                                                .executes(BackConfigCommands::setDuration)
                                        )
                                )
                                .then(class_2170.method_9247(BackConfigSettings.Mode.settingName())
                                        .executes(BackConfigCommands::getMode)
                                        .then(class_2170.method_9247(BackMode.BackBack.toString())
                                                .requires(serverCommandSource -> serverCommandSource.method_9259(2))
                                                .executes(commandContext -> setMode(commandContext, BackMode.BackBack))
                                        )
                                        .then(class_2170.method_9247(BackMode.SingleUse.toString())
                                                .requires(serverCommandSource -> serverCommandSource.method_9259(2))
                                                .executes(commandContext -> setMode(commandContext, BackMode.SingleUse))
                                        )
                                        .then(class_2170.method_9247(BackMode.Persistent.toString())
                                                .requires(serverCommandSource -> serverCommandSource.method_9259(2))
                                                .executes(commandContext -> setMode(commandContext, BackMode.Persistent))
                                        )
                                )
                                .then(class_2170.method_9247(BackConfigSettings.DisableBack.settingName())
                                        .executes(BackConfigCommands::isBackDisabled)
                                        .then(class_2170.method_9244("disableBack", BoolArgumentType.bool())
                                                .requires(serverCommandSource -> serverCommandSource.method_9259(2))
                                                .executes(BackConfigCommands::setDisableBack)
                                        )
                                )
                        )
        ));
    }

    private static int getDelay(CommandContext<class_2168> commandContext) {
        ConfigCommands.get(commandContext, BackConfigSettings.Delay, BackConfig.getInstance().delay);
        // This tests the raw stored value, not getDelay, so a stored -1 returns 0 even when
        // GeneralConfig's delay is positive.
        return BackConfig.getInstance().delay.get() > 0 ? 15 : 0;
    }
    private static int setDelay(CommandContext<class_2168> commandContext) {
        int delay = IntegerArgumentType.getInteger(commandContext, "delay");
        ConfigCommands.set(commandContext, BackConfigSettings.Delay, BackConfig.getInstance().delay, delay);
        // The result comes from the stored value read back after set, not from the argument, so it
        // reports what is actually kept.
        return BackConfig.getInstance().delay.get() > 0 ? 15 : 0;
    }

    private static int getCooldown(CommandContext<class_2168> commandContext) {
        ConfigCommands.get(commandContext, BackConfigSettings.Cooldown, BackConfig.getInstance().cooldown);
        // As with delay, a stored -1 returns 0 regardless of the general cooldown.
        return BackConfig.getInstance().cooldown.get() > 0 ? 15 : 0;
    }
    private static int setCooldown(CommandContext<class_2168> commandContext) {
        int cooldown = IntegerArgumentType.getInteger(commandContext, "cooldown");
        ConfigCommands.set(commandContext, BackConfigSettings.Cooldown, BackConfig.getInstance().cooldown, cooldown);
        return BackConfig.getInstance().cooldown.get() > 0 ? 15 : 0;
    }

    private static int getDuration(CommandContext<class_2168> commandContext) {
        ConfigCommands.get(commandContext, BackConfigSettings.Duration, BackConfig.getInstance().duration);
        // getDuration has no fallback and returns the stored value unchanged, so this matches the
        // raw check in setDuration.
        return BackConfig.getInstance().getDuration() > 0 ? 15 : 0;
    }
    private static int setDuration(CommandContext<class_2168> commandContext) {
        int duration = IntegerArgumentType.getInteger(commandContext, "duration");
        ConfigCommands.set(commandContext, BackConfigSettings.Duration, BackConfig.getInstance().duration, duration);
        return BackConfig.getInstance().duration.get() > 0 ? 15 : 0;
    }

    private static int getMode(CommandContext<class_2168> commandContext) {
        ConfigCommands.get(commandContext, BackConfigSettings.Mode, BackConfig.getInstance().mode);
        // The switch covers every BackMode constant, which lets it compile without a default. A
        // new mode would need a case here and in setMode.
        return switch(BackConfig.getInstance().getMode()) {
            case BackBack -> 0;
            case SingleUse -> 1;
            case Persistent -> 2;
        };
    }
    /**
     * backmode comes from whichever mode literal was matched, so no string parsing happens here.
     */
    private static int setMode(CommandContext<class_2168> commandContext, BackMode backmode) {
        ConfigCommands.set(commandContext, BackConfigSettings.Mode, BackConfig.getInstance().mode, backmode);
        return switch(BackConfig.getInstance().mode.get()) {
            case BackBack -> 0;
            case SingleUse -> 1;
            case Persistent -> 2;
        };
    }

    private static int isBackDisabled(CommandContext<class_2168> commandContext) {
        ConfigCommands.get(commandContext, BackConfigSettings.DisableBack, BackConfig.getInstance().disableBack);
        // Returns 15 when back is disabled and 0 when it is enabled.
        return BackConfig.getInstance().disableBack.get() ? 15 : 0;
    }
    private static int setDisableBack(CommandContext<class_2168> commandContext) {
        boolean disableBack = BoolArgumentType.getBool(commandContext, "disableBack");
        ConfigCommands.set(commandContext, BackConfigSettings.DisableBack, BackConfig.getInstance().disableBack, disableBack);
        return BackConfig.getInstance().disableBack.get() ? 15 : 0;
    }
}
