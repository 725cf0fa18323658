/*
 * Registers two forms of the accept command. The bare form accepts every pending request. The form
 * with a player argument accepts only that player's request and uses TpaSuggestionProvider for
 * completions. Both log the command, resolve the calling player, and return 0 when the feature
 * check reports TPAs disabled. Otherwise they delegate to TpaManager.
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

public class TpaacceptCommand {
    public static void register() {
        FeatureCommandRegistry.registerCommand(Commands.Tpaaccept, 0, null, TpaacceptCommand::acceptAll);
        // Registered on the same command as the bare form, so the command can be run with or
        // without a name; the suggestions offer the players whose requests are addressed to the
        // caller.
        FeatureCommandRegistry.registerCommandPlayerArgument(Commands.Tpaaccept, new TpaSuggestionProvider(), TpaacceptCommand::accept);
    }

    private static int accept(CommandContext<class_2168> context) throws CommandSyntaxException {
        Utility.logCommand(context, 1);

        class_3222 playerSource = context.getSource().method_9207();
        // Here the argument is the player who sent the request. The caller is the receiver doing
        // the accepting, so the pair is passed to acceptTpa as (receiver, sender).
        class_3222 sender = class_2186.method_9315(context, Commands.Tpaaccept.getArgumentsNames()[0]);

        if (FeatureValidator.areTpasDisabled(context.getSource()))
            return 0;

        TpaManager.acceptTpa(playerSource, sender);

        return 1;
    }

    private static int acceptAll(CommandContext<class_2168> context) throws CommandSyntaxException {
        Utility.logCommand(context, 2);

        class_3222 playerSource = context.getSource().method_9207();

        // Returning 0 marks the command as failed, and no request is accepted.
        if (FeatureValidator.areTpasDisabled(context.getSource()))
            return 0;

        TpaManager.acceptAllTpas(playerSource);

        return 1;
    }
}
