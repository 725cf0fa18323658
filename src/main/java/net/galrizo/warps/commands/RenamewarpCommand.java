/*
 * Registers a level-2 command that moves a stored warp to a new name by storing its Location under
 * the new key and then removing the old key. run returns 0 before touching storage in three cases:
 * identical names, a disabled feature, or an unknown current name. Each case except the disabled
 * feature gets a WarpMessages reply. The first argument suggests existing warp names through
 * WarpSuggestionProvider without the spawn key, and the second uses HomeSuggestionProvider.
 */
package net.galrizo.warps.commands;

import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.galrizo.general.FeatureValidator;
import net.galrizo.general.Location;
import net.galrizo.general.ServerStateManager;
import net.galrizo.general.commands.Commands;
import net.galrizo.features.homes.commands.HomeSuggestionProvider;
import net.galrizo.warps.data.WarpsDAO;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_3222;

public class RenamewarpCommand {
    public static void register(){
        CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) -> {
            dispatcher.register(class_2170
                    .method_9247(Commands.Renamewarp)
                    .requires(serverCommandSource -> serverCommandSource.method_9259(2))
                    .then(class_2170
                            .method_9244("currentWarpName", StringArgumentType.string())
                            .suggests(new WarpSuggestionProvider())
                            .then(class_2170
                                    .method_9244("newWarpName", StringArgumentType.string())
                                    .suggests(new HomeSuggestionProvider())
                                    .executes(RenamewarpCommand::run))));
        });
    }

    public static int run(CommandContext<class_2168> context) throws CommandSyntaxException{
        String currentWarpName = StringArgumentType.getString(context, "currentWarpName");
        String newWarpName = StringArgumentType.getString(context, "newWarpName");
        class_3222 playerSource = context.getSource().method_9207();

        if(FeatureValidator.areWarpsDisabled(playerSource)) return 0;
        // This check is required because the copy-then-remove below, given one name, would set the
        // warp and then remove that same name. The comparison is exact, so /renamewarp a a returns
        // 0 while a and A pass through.
        if(currentWarpName.equals(newWarpName))  {
            context.getSource().method_9226(() -> WarpMessages.renamingUnsuccessful,false);
            return 0;
        }
        Location warp = WarpsDAO.getInstance().getWarp(currentWarpName);
        if(warp==null) {
            context.getSource().method_9226(() -> WarpMessages.warpNotFound(currentWarpName), false);
            return 0;
        }

        //Make sure the state is loaded
        ServerStateManager.getServerState(context.getSource().method_9211());
        // The copy comes before the removal, so the Location fetched above is stored under the new
        // name before the old key is dropped. The same Location object is handed on, not a new
        // one.
        WarpsDAO.getInstance().setWarp(newWarpName, warp);
        WarpsDAO.getInstance().removeWarp(currentWarpName);
        context.getSource().method_9226(() -> WarpMessages.renamingSuccessful(currentWarpName, newWarpName),false);
        return 1;
    }
}
