/*
 * Stores the executing player's current position as a warp under a given name. run reads the name
 * and builds a Location from the player's dimension id, position and two more values read from the
 * player. It passes that Location to WarpsDAO.setWarp and then reports the creation.
 */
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
import net.minecraft.class_243;
import net.minecraft.class_3222;

/**
 * The /setwarp command.
 */
public class SetwarpCommand {

    /**
     * Registers the /setwarp command.
     */
    public static void register() {
        FeatureCommandRegistry.registerCommand(
                Commands.Setwarp,
                1,
                new WarpSuggestionProvider(),
                SetwarpCommand::run,
                2
        );
    }

    private static int run(CommandContext<class_2168> context) throws CommandSyntaxException {
        String warpName = StringArgumentType.getString(context, Commands.Setwarp.getArgumentsNames()[0]);
        // Fetched before the disabled check, so any failure from this call happens ahead of that
        // check.
        class_3222 playerSource = context.getSource().method_9207();

        if (FeatureValidator.areWarpsDisabled(context.getSource())) return 0;

        // initialize the server state that keeps track of warps and delays.
        ServerStateManager.getServerState(context.getSource().method_9211());

        // The dimension is kept as a string via toString, so the Location holds text rather than
        // the world object itself.
        String dimension = playerSource.method_37908().method_27983().method_29177().toString();
        class_243 newWarpPosition = playerSource.method_19538();

        // Update changes in server state
        WarpsDAO.getInstance().setWarp(
                warpName,
                new Location(dimension, newWarpPosition, playerSource.method_36454(), playerSource.method_36455()));
        // No existence check precedes setWarp, so reusing an existing name passes the new Location
        // to setWarp and reports creation in the same way.
        context.getSource().method_9226(() -> WarpMessages.warpCreated(warpName), true);

        return 1;
    }
}
