/*
 * Registers the deny command in the same two forms as accept. The bare form denies every pending
 * request. The form with a player argument denies only that player's request and uses
 * TpaSuggestionProvider for completions. Each form checks whether TPAs are disabled and returns 0
 * if so. Otherwise it hands the calling player, plus the named sender in the argument form, to
 * TpaManager.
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

public class TpadenyCommand {
    public static void register() {
        FeatureCommandRegistry.registerCommand(Commands.Tpadeny, 0, null, TpadenyCommand::denyAll);
        FeatureCommandRegistry.registerCommandPlayerArgument(Commands.Tpadeny, new TpaSuggestionProvider(), TpadenyCommand::deny);
    }

    private static int deny(CommandContext<class_2168> context) throws CommandSyntaxException {
        Utility.logCommand(context, 1);

        // The named player is the one who sent the request being refused. It is resolved before
        // the source player, and both lookups run before the disabled check.
        class_3222 player = class_2186.method_9315(context, Commands.Tpadeny.getArgumentsNames()[0]);
        class_3222 playerSource = context.getSource().method_9207();

        if (FeatureValidator.areTpasDisabled(context.getSource()))
            return 0;

        // The receiver goes first and the sender second, the same order as acceptTpa.
        TpaManager.denyTpa(playerSource, player);

        return 1;
    }

    private static int denyAll(CommandContext<class_2168> context) throws CommandSyntaxException {
        Utility.logCommand(context, 2);

        class_3222 playerSource = context.getSource().method_9207();

        // Returning 0 marks the command as failed, and no requests are denied.
        if (FeatureValidator.areTpasDisabled(context.getSource()))
            return 0;

        TpaManager.denyAllTpas(playerSource);

        return 1;
    }
}
