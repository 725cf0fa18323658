/*
 * Registers admin config and reset commands under /warputils through Fabric's
 * CommandRegistrationCallback. Each call only adds a callback, and the tree is built when the
 * dispatcher fires the event. Brigadier merges literal nodes with equal names, so many separate
 * registrations end up sharing the /warputils root and category nodes. A config node with no
 * argument runs the getter. Setting a value, by argument or by enum literal, and every reset
 * command require method_9259(2).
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

public class ConfigCommandRegistry {
    private ConfigCommandRegistry() {
    }

    public static <T> void registerConfigCommand(ConfigSettings config,
            ArgumentType<T> argumentType, Command<class_2168> getCommand,
            Command<class_2168> setCommand) {
        // Lowercase the first letter of the category name
        String categoryName = config.categoryName().replaceFirst(
                config.categoryName().substring(0, 1),
                config.categoryName().substring(0, 1).toLowerCase());

        // The getter sits on the bare config node with no requirement. Only the argument node
        // carries method_9259(2), so any source can read the value but only a permitted source can
        // change it.
        CommandRegistrationCallback.EVENT
                .register((dispatcher, registryAccess, environment) -> dispatcher.register(class_2170
                        .method_9247(Commands.BaseCommand.get()).then(class_2170
                                .method_9247(categoryName)
                                .then(class_2170.method_9247(config.configName())
                                        .executes(getCommand)
                                        .then(class_2170
                                                .method_9244(config.configName(),
                                                        argumentType)
                                                .requires(serverCommandSource -> serverCommandSource
                                                        .method_9259(2))
                                                .executes(setCommand))))));
    }

    /**
     * Instead of a typed argument, each enum constant becomes its own literal named by toString.
     * An option ON gives /warputils <category> <config> ON, which calls setCommand with that
     * constant.
     */
    public static <E extends Enum<E>> void registerConfigCommand(ConfigSettings config,
            Class<E> options, Command<class_2168> getCommand, EnumCommand<class_2168, E> setCommand) {
        String categoryName = config.categoryName().replaceFirst(
                config.categoryName().substring(0, 1),
                config.categoryName().substring(0, 1).toLowerCase());

        CommandRegistrationCallback.EVENT
                .register((dispatcher, registryAccess, environment) -> dispatcher.register(class_2170
                        .method_9247(Commands.BaseCommand.get()).then(class_2170
                                .method_9247(categoryName)
                                .then(class_2170.method_9247(config.configName())
                                        .executes(getCommand)))));

        // One callback is registered per constant. Because equal literals merge, all of them
        // attach under the config node registered just above.
        for (E option : options.getEnumConstants()) {
            CommandRegistrationCallback.EVENT
                    .register(
                            (dispatcher, registryAccess, environment) -> dispatcher
                                    .register(
                                            class_2170.method_9247(Commands.BaseCommand.get())
                                                    .then(class_2170.method_9247(categoryName)
                                                            .then(class_2170
                                                                    .method_9247(
                                                                            config.configName())
                                                                    .then(class_2170
                                                                            .method_9247(
                                                                                    option.toString())
                                                                            .requires(server -> server
                                                                                    .method_9259(2))
                                                                            .executes(context -> setCommand
                                                                                    .run(context,
                                                                                            option))))

                                            )));
        }
    }

    /**
     * The permission requirement sits on the reset node, so it covers both steps. /warputils reset
     * <name> only prints a hint, and resetCommand runs only from the trailing confirm literal.
     */
    public static void registerResetCommand(String resetName,
            Command<class_2168> resetCommand) {
        CommandRegistrationCallback.EVENT
                .register((dispatcher, registryAccess, environment) -> dispatcher.register(
                        class_2170.method_9247(Commands.BaseCommand.get()).then(class_2170
                                .method_9247(Commands.Reset_BaseCommand.get())
                                .requires(serverCommandSource -> serverCommandSource.method_9259(2))
                                .then(class_2170.method_9247(resetName)
                                        .executes(ctx -> confirmActionMessage(ctx, resetName))
                                        .then(class_2170.method_9247("confirm")
                                                .executes(resetCommand))))));
    }

    /**
     * For resetName "homes" this sends "To confirm this action use /warputils reset homes confirm"
     * and returns 1 as the success count.
     */
    private static int confirmActionMessage(CommandContext<class_2168> ctx, String command) {
        ctx.getSource().method_9226(() -> class_2561.method_43470(
                String.format("To confirm this action use /%s %s %s confirm",
                        Commands.BaseCommand.get(), Commands.Reset_BaseCommand.get(), command)),
                true);
        return 1;
    }

    /**
     * Lets the enum overload pass the chosen constant to the setter along with the context, which
     * a plain Command cannot carry.
     */
    @FunctionalInterface
    public interface EnumCommand<S, E extends Enum<E>> {
        int run(CommandContext<S> context, E option) throws CommandSyntaxException;
    }
}
