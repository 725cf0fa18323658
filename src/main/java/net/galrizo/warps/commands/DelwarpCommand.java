/*
 * Defines a command that takes one string argument and deletes the stored warp of that name
 * through the shared WarpsDAO singleton. The command is limited by a level-2 requires check. run
 * refuses when warps are disabled for the player or when no warp has that name, replying with
 * WarpMessages text. Otherwise it removes the warp and tells the player it was deleted.
 */
package net.galrizo.warps.commands;

import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.galrizo.general.FeatureValidator;
import net.galrizo.general.ServerStateManager;
import net.galrizo.general.commands.Commands;
import net.galrizo.warps.data.WarpsDAO;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_3222;

public class DelwarpCommand {
    public static void register(){
        CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) -> {
            dispatcher.register(class_2170
                    .method_9247(Commands.Delwarp)
                    .requires(serverCommandSource -> serverCommandSource.method_9259(2))
                    .then(class_2170
                            .method_9244("warpName",StringArgumentType.string())
                            .executes(DelwarpCommand::run)));
        });
    }

    /**
     * Returns 1 after a deletion, and 0 when warps are disabled or getWarp finds nothing under
     * warpName. Both refusals happen before the server state is loaded or storage is touched.
     */
    public static int run(CommandContext<class_2168> context) throws CommandSyntaxException {
        String warpName = StringArgumentType.getString(context, "warpName");
        class_3222 playerSource = context.getSource().method_9207();

        // The disabled check comes first, so when the feature is off the player gets no not-found
        // reply, even for an unknown name.
        if(FeatureValidator.areWarpsDisabled(playerSource)) return 0;
        if(WarpsDAO.getInstance().getWarp(warpName) == null) {
            context.getSource().method_9226(() -> WarpMessages.warpNotFound(warpName), false);
            return 0;
        }

        //Make sure the state is loaded
        ServerStateManager.getServerState(context.getSource().method_9211());
        WarpsDAO.getInstance().removeWarp(warpName);
        playerSource.method_43496(WarpMessages.warpDeletion(warpName));
        return 1;
    }
}
