package net.galrizo.features.warps.commands;

import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.galrizo.common.FeatureValidator;
import net.galrizo.common.ServerStateManager;
import net.galrizo.common.commands.Commands;
import net.galrizo.common.commands.FeatureCommandRegistry;
import net.galrizo.common.data.Location;
import net.galrizo.features.warps.data.WarpsDAO;
import net.minecraft.class_2168;

/**
 * Defines the /renamewarp command.
 */
public class RenamewarpCommand {
    /**
     * Registers the /renamewarp command.
     */
    public static void register() {
        // Register command
        FeatureCommandRegistry.registerCommand(
                Commands.Renamewarp,
                2,
                new WarpSuggestionProvider(),
                RenamewarpCommand::run,
                2
        );
    }

    /**
     * Renames the warp. Result is a modification of the warps hashmap. The old warp object should be replaced by a new object with the new key but the same location as the old warp.
     *
     * @param context the command context
     * @return either 0 to indicate an error, or 1 in case of success.
     * @throws CommandSyntaxException if command has not been registered correctly
     */
    private static int run(CommandContext<class_2168> context) throws CommandSyntaxException {
        // The argument order is fixed: index 0 is the existing name and index 1 is the new one.
        // The 2 passed at registration matches these two reads.
        String currentWarpName = StringArgumentType.getString(context, Commands.Renamewarp.getArgumentsNames()[0]);
        String newWarpName = StringArgumentType.getString(context, Commands.Renamewarp.getArgumentsNames()[1]);

        if (FeatureValidator.areWarpsDisabled(context.getSource())) return 0;

        // This check is required. With equal names, setWarp followed by removeWarp on the same key
        // would delete the warp instead of renaming it.
        if (currentWarpName.equals(newWarpName)) {
            context.getSource().method_9226(() -> WarpMessages.renamingUnsuccessful, false);
            return 0;
        }

        // The stored Location is reused as it is, so the renamed warp keeps exactly the same
        // target.
        Location warpToRename = WarpsDAO.getInstance().getWarp(currentWarpName);
        if (warpToRename == null) {
            context.getSource().method_9226(() -> WarpMessages.warpNotFound(currentWarpName), false);
            return 0;
        }

        // initialize the server state that keeps track of warps and delays.
        ServerStateManager.getServerState(context.getSource().method_9211());

        // Update changes in server state
        // Create a new warp without removing the old one, then remove the old one.
        WarpsDAO.getInstance().setWarp(newWarpName, warpToRename);
        // The location is already stored under the new name before the old key is removed.
        WarpsDAO.getInstance().removeWarp(currentWarpName);

        context.getSource().method_9226(() -> WarpMessages.renamingSuccessful(currentWarpName, newWarpName), true);
        return 1;
    }
}
