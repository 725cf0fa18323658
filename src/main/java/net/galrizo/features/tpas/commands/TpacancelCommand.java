/*
 * Handles the cancel command, which takes no arguments. It logs the call and resolves the calling
 * player. If the feature check reports TPAs disabled, it returns 0. Otherwise it asks
 * TpaManager.cancelTpa to drop the request that player sent. No target name is needed, and the
 * Cancel buttons in TpaMessages run this command bare.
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
import net.minecraft.class_3222;

public class TpacancelCommand {
    public static void register() {
        FeatureCommandRegistry.registerCommand(Commands.Tpacancel, 0, null, TpacancelCommand::run);
    }

    private static int run(CommandContext<class_2168> context) throws CommandSyntaxException {
        Utility.logCommand(context, 1);

        class_3222 playerSource = context.getSource().method_9207();

        // Returning 0 reports failure, and any outstanding request stays untouched.
        if (FeatureValidator.areTpasDisabled(context.getSource()))
            return 0;

        TpaManager.cancelTpa(playerSource);

        return 1;
    }
}
