/*
 * Builds Brigadier command trees under a "warputils" root and hands each one to Fabric's
 * CommandRegistrationCallback, so the trees are added whenever that event fires rather than at
 * call time. Config commands nest as warputils, then category, then config name. The bare path
 * runs the get command, and a further argument or enum literal runs the set command. Reset
 * commands take two steps: the bare path only prints a hint, and a trailing "confirm" literal runs
 * the action.
 */
package net.galrizo.common.commands;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.galrizo.common.config.ConfigSettings;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2561;

public class CommandRegistry {
    /**
     * Category "Movement" with config "speed" gives "/warputils movement speed", which runs
     * getCommand, and "/warputils movement speed 5", where 5 is parsed by argumentType and
     * setCommand runs. Only the argument node carries the requires check, so reading has no such
     * guard. An empty category name makes substring(0, 1) throw.
     */
    public static <T> void registerConfigCommand(ConfigSettings config, ArgumentType<T> argumentType,
                                                 Command<class_2168> getCommand, Command<class_2168> setCommand) {
        //Command literal uses the category name with its first letter lowercased
        var categoryName = config.categoryName().replaceFirst(config.categoryName().substring(0, 1), config.categoryName().substring(0, 1).toLowerCase());

        CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) -> dispatcher.register(class_2170.method_9247("warputils")
                .then(class_2170.method_9247(categoryName)
                        .then(class_2170.method_9247(config.configName())
                                .executes(getCommand)
                        .then(class_2170.method_9244(config.configName(), argumentType)
                                .requires((serverCommandSource) -> serverCommandSource.method_9259(2))
                                .executes(setCommand)
                        )))
        ));
    }

    /**
     * Each constant becomes its own literal named by toString() instead of a parsed argument.
     * Brigadier merges child literals with equal names, so these separate registrations combine
     * into one tree under the shared root.
     */
    public static <E extends Enum<E>> void registerConfigCommand(ConfigSettings config, Class<E> options,
                                                       Command<class_2168> getCommand, EnumCommand<class_2168, E> setCommand){
        //Command literal uses the category name with its first letter lowercased
        var categoryName = config.categoryName().replaceFirst(config.categoryName().substring(0, 1), config.categoryName().substring(0, 1).toLowerCase());

        CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) -> dispatcher.register(class_2170.method_9247("warputils")
                .then(class_2170.method_9247(categoryName)
                        .then(class_2170.method_9247(config.configName())
                                .executes(getCommand))
                )
        ));
        //Register a separate literal subcommand for each enum constant
        for(E option : options.getEnumConstants()){
            // Each lambda captures its own option, so the executes callback hands exactly that
            // constant to setCommand.
            CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) -> dispatcher.register(class_2170.method_9247("warputils")
                    .then(class_2170.method_9247(categoryName)
                                    .then(class_2170.method_9247(config.configName())
                                            .then(class_2170.method_9247(option.toString())
                                                    .requires((serverCommandSource) -> serverCommandSource.method_9259(2))
                                                    .executes(context -> setCommand.run(context, option))
                                            ))
                    )
            ));
        }
    }

    public static void registerResetCommand(String resetName, Command<class_2168> resetCommand){
        // The requires check sits on the "reset" literal, so it gates every reset subcommand and
        // its confirm step.
        CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) -> dispatcher.register(class_2170.method_9247("warputils")
                .then(class_2170.method_9247("reset")
                        .requires((serverCommandSource) -> serverCommandSource.method_9259(2))
                        .then(class_2170.method_9247(resetName)
                                .executes(context -> confirmActionMessage(context, resetName))
                                .then(class_2170.method_9247("confirm")
                                        .executes(resetCommand)
                                )
                        )
                )
        ));
    }

    /**
     * Nothing is reset here, and returning 1 reports success. For resetName "homes" the message
     * reads "To confirm this action use /warputils reset homes confirm".
     */
    private static int confirmActionMessage(CommandContext<class_2168> context, String command){
        context.getSource().method_9226(() -> class_2561.method_43470(String.format("To confirm this action use /%s %s %s confirm",
                "warputils", "reset", command)), true);
        return 1;
    }

    @FunctionalInterface
    public interface EnumCommand<S, E extends Enum<E>> {
        /**
         * Works like Brigadier's Command but also receives the chosen enum constant.
         */
        int run(CommandContext<S> context, E option) throws CommandSyntaxException;
    }

}
