/*
 * Handles the command that sends a TPA request to a named player. It registers a single form that
 * takes a player argument and resolves both the calling player and the target. If the feature
 * check reports TPAs disabled, it stops. Otherwise it passes the pair to TpaManager.sendTpa, which
 * does the sending.
 */
package net.galrizo.features.tpas.commands;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.galrizo.common.FeatureValidator;
import net.galrizo.common.Utility;
import net.galrizo.common.commands.Commands;
import net.galrizo.common.commands.FeatureCommandRegistry;
import net.galrizo.features.tpas.data.TpaManager;
import net.minecraft.class_2168;
import net.minecraft.class_2186;
import net.minecraft.class_3222;

public class TpaCommand {
    public static void register() {
        FeatureCommandRegistry.registerCommandPlayerArgument(Commands.Tpa, null, TpaCommand::run);
    }

    private static int run(CommandContext<class_2168> context) throws CommandSyntaxException {
        Utility.logCommand(context, 1);

        class_3222 playerSource = context.getSource().method_9207();
        // The argument name is read from index 0 of the command's argument names, so it matches
        // the name used when the player argument was registered.
        class_3222 receiver = class_2186.method_9315(context, Commands.Tpa.getArgumentsNames()[0]);

        // Both players are resolved before this check, so a failed lookup ends the command even
        // when TPAs are disabled. Returning 0 reports the command as unsuccessful, and no request
        // is sent.
        if (FeatureValidator.areTpasDisabled(context.getSource()))
            return 0;

        TpaManager.sendTpa(playerSource, receiver);

        return 1;
    }
}
