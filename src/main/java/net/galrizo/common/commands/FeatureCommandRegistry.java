/*
 * Registers the top-level feature commands such as /home, /warp and /tpa through Fabric's
 * CommandRegistrationCallback. registerCommand checks the requested argument count against the
 * names in the Commands constant, then picks a builder for zero, one or two string arguments, each
 * guarded by a permission predicate. registerCommandPlayerArgument builds a separate
 * single-argument form with no permission predicate. Each call only queues a callback, and the
 * tree is built when the dispatcher fires the event.
 */
package net.galrizo.common.commands;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.suggestion.SuggestionProvider;

import net.galrizo.WarpUtils;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2186;

public class FeatureCommandRegistry {
    private FeatureCommandRegistry() {
    }

    /**
     * Uses permission level 0 for commands that any source may run.
     */
    public static void registerCommand(Commands commandType, int numberOfArguments,
            SuggestionProvider<class_2168> suggestionProvider, Command<class_2168> command) {
        registerCommand(commandType, numberOfArguments, suggestionProvider, command, 0);
    }

    public static void registerCommand(Commands commandType, int numberOfArguments,
            SuggestionProvider<class_2168> suggestionProvider, Command<class_2168> command,
            int permissionLevel) {
        // numberOfArguments must lie between 0 and the number of names in the constant, or an
        // error is logged and nothing is registered. Renamehome has two names, so 0, 1 or 2 are
        // accepted, while Homes has none, so only 0 is.
        if (numberOfArguments > commandType.getArgumentsNames().length) {
            WarpUtils.LOGGER.error("Registering command with too many arguments!");
            return;
        }
        if (numberOfArguments < 0) {
            WarpUtils.LOGGER.error("Registering command with less than zero arguments!");
            return;
        }

        // No constant has more than two names, so the checks above leave only 0, 1 or 2 here, and
        // the empty default is not reached.
        switch (numberOfArguments) {
            case 0 -> registerCommand0Arguments(commandType, command, permissionLevel);
            case 1 -> registerCommand1Arguments(commandType, suggestionProvider, command,
                    permissionLevel);
            case 2 -> registerCommand2Arguments(commandType, suggestionProvider, command,
                    permissionLevel);
            default -> {
            }
        }
    }

    /**
     * The requires predicate guards the whole command, so a source below permissionLevel cannot
     * run it.
     */
    private static void registerCommand0Arguments(Commands commandType, Command<class_2168> command,
            int permissionLevel) {
        CommandRegistrationCallback.EVENT
                .register((dispatcher, registryAccess, environment) -> dispatcher
                        .register(class_2170.method_9247(commandType.get())
                                .requires(serverCommandSource -> serverCommandSource
                                        .method_9259(permissionLevel))
                                .executes(command)));
    }

    /**
     * The literal has no executes of its own, so the argument is required.
     * StringArgumentType.string() accepts one word or a quoted phrase, and the suggestions only
     * propose values, so the handler still receives whatever string was typed.
     */
    private static void registerCommand1Arguments(Commands commandType,
            SuggestionProvider<class_2168> suggestionProvider, Command<class_2168> command,
            int permissionLevel) {
        CommandRegistrationCallback.EVENT
                .register((dispatcher, registryAccess, environment) -> dispatcher
                        .register(class_2170.method_9247(commandType.get())
                                .requires(serverCommandSource -> serverCommandSource
                                        .method_9259(permissionLevel))
                                .then(class_2170
                                        .method_9244(commandType.getArgumentsNames()[0],
                                                StringArgumentType.string())
                                        .suggests(suggestionProvider)
                                        .executes(command))));
    }

    /**
     * Takes its argument name from the constant's first entry, so the constant needs at least one
     * name or the index throws. The argument type is class_2186.method_9305() rather than a
     * string, and no requires predicate is attached.
     */
    public static void registerCommandPlayerArgument(Commands commandType,
            SuggestionProvider<class_2168> suggestionProvider, Command<class_2168> command) {
        CommandRegistrationCallback.EVENT
                .register((dispatcher, registryAccess,
                        environment) -> dispatcher.register(
                                class_2170.method_9247(commandType.get())
                                        .then(
                                                class_2170
                                                        .method_9244(
                                                                commandType.getArgumentsNames()[0],
                                                                class_2186.method_9305())
                                                        .suggests(suggestionProvider)
                                                        .executes(command))));
    }

    /**
     * Only the second argument node executes, so both arguments must be given. The same suggestion
     * provider is attached to both positions.
     */
    private static void registerCommand2Arguments(Commands commandType,
            SuggestionProvider<class_2168> suggestionProvider, Command<class_2168> command,
            int permissionLevel) {
        CommandRegistrationCallback.EVENT
                .register((dispatcher, registryAccess, environment) -> dispatcher
                        .register(class_2170.method_9247(commandType.get())
                                .requires(serverCommandSource -> serverCommandSource
                                        .method_9259(permissionLevel))
                                .then(class_2170
                                        .method_9244(commandType.getArgumentsNames()[0],
                                                StringArgumentType.string())
                                        .suggests(suggestionProvider)
                                        .then(class_2170
                                                .method_9244(commandType.getArgumentsNames()[1],
                                                        StringArgumentType.string())
                                                .suggests(suggestionProvider)
                                                .executes(command)))));
    }
}
