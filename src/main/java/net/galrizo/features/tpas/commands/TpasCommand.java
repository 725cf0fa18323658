/*
 * Handles the command that lists the caller's TPA requests. It logs the call and resolves the
 * calling player. If the feature check reports TPAs disabled, it returns 0. Otherwise it passes
 * the player to TpaManager.getTpas, and the return value of that call is not used by this handler.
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

public class TpasCommand {
    public static void register() {
        FeatureCommandRegistry.registerCommand(Commands.Tpas, 0, null, TpasCommand::run);
    }

    private static int run(CommandContext<class_2168> context) throws CommandSyntaxException {
        Utility.logCommand(context, 3);

        class_3222 playerSource = context.getSource().method_9207();

        // Returning 0 reports failure, and no listing is produced.
        if (FeatureValidator.areTpasDisabled(context.getSource()))
            return 0;

        TpaManager.getTpas(playerSource);

        return 1;
    }
}
