/*
 * Lists every stored warp to the caller. run checks that warps are enabled and that at least one
 * warp exists. It then sends a header line followed by one WarpMessages.getWarp line per key.
 */
package net.galrizo.features.warps.commands;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.HashMap;

import net.galrizo.common.FeatureValidator;
import net.galrizo.common.Utility;
import net.galrizo.common.commands.Commands;
import net.galrizo.common.commands.FeatureCommandRegistry;
import net.galrizo.common.data.Location;
import net.galrizo.features.warps.data.WarpsDAO;
import net.minecraft.class_124;
import net.minecraft.class_2168;
import net.minecraft.class_2561;

/**
 * Defines the /warps command.
 */
public class WarpsCommand {

    /**
     * Registers the /warps command.
     */
    public static void register() {
        // Passes 0 and a null suggestion provider; run reads no arguments.
        FeatureCommandRegistry.registerCommand(
                Commands.Warps,
                0,
                null,
                WarpsCommand::run
        );
    }

    private static int run(CommandContext<class_2168> context) throws CommandSyntaxException {
        Utility.logCommand(context, 3);
        if (FeatureValidator.areWarpsDisabled(context.getSource())) return 0;
        if (WarpsDAO.getInstance().getWarpCount() <= 0) {
            context.getSource().method_9226(() -> WarpMessages.noWarps, false);
            return 0;
        }

        HashMap<String, Location> warps = WarpsDAO.getInstance().getWarps();
        // Computed once and captured by each line's lambda, this boolean decides for every line
        // whether getWarp adds the click-to-run rename and delete buttons.
        boolean isOperator = context.getSource().method_9259(2);

        context.getSource().method_9226(() -> class_2561.method_43470("Warps:").method_27692(class_124.field_1054), false);
        // Lines follow HashMap key order, which is unspecified, so the listing is not sorted.
        warps.keySet().forEach((key) -> {
            context.getSource().method_9226(() -> WarpMessages.getWarp(key, isOperator), false);
        });
        return 1;
    }
}
