/*
 * Deletes a named warp. register hooks run into FeatureCommandRegistry, with
 * WarpSuggestionProvider offering the stored warp names. run reads the single argument and rejects
 * the call when warps are disabled or the name is unknown. Otherwise it removes the entry through
 * the WarpsDAO singleton and reports the deletion.
 */
package net.galrizo.features.warps.commands;

import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.galrizo.common.FeatureValidator;
import net.galrizo.common.ServerStateManager;
import net.galrizo.common.commands.Commands;
import net.galrizo.common.commands.FeatureCommandRegistry;
import net.galrizo.features.warps.data.WarpsDAO;
import net.minecraft.class_2168;

/**
 * Defines and executes the /delwarp command.
 */
public class DelwarpCommand {

    public static void register() {
        FeatureCommandRegistry.registerCommand(
                Commands.Delwarp,
                1,
                new WarpSuggestionProvider(),
                DelwarpCommand::run,
                2
        );
    }

    private static int run(CommandContext<class_2168> context) throws CommandSyntaxException {
        String warpName = StringArgumentType.getString(context, Commands.Delwarp.getArgumentsNames()[0]);

        if (FeatureValidator.areWarpsDisabled(context.getSource())) return 0;

        // Existence is checked before any removal, so an unknown name returns 0 and leaves the
        // stored warps untouched.
        if (null == WarpsDAO.getInstance().getWarp(warpName)) {
            context.getSource().method_9226(() -> WarpMessages.warpNotFound(warpName), false);
            return 0;
        }

        // initialize the server state that keeps track of warps and delays.
        ServerStateManager.getServerState(context.getSource().method_9211());

        // Update changes in server state
        WarpsDAO.getInstance().removeWarp(warpName);
        // Returns 1 only after a completed deletion; every rejection path returns 0.
        context.getSource().method_9226(() -> WarpMessages.warpDeletion(warpName), true);
        return 1;
    }
}
