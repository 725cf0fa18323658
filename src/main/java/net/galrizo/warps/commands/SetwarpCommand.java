/*
 * Registers a level-2 command that saves the running player's present place as a named warp in
 * WarpsDAO. run builds a Location from the player's world key, position and facing, passes it to
 * setWarp, and confirms with WarpMessages.warpCreated. It returns 0 only when warps are disabled
 * for the player.
 */
package net.galrizo.warps.commands;

import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.galrizo.general.FeatureValidator;
import net.galrizo.general.Location;
import net.galrizo.general.ServerStateManager;
import net.galrizo.general.commands.Commands;
import net.galrizo.warps.data.WarpsDAO;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_243;
import net.minecraft.class_3222;

public class SetwarpCommand {
    public static void register(){
        CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) -> {
            dispatcher.register(class_2170
                    .method_9247(Commands.Setwarp)
                    .requires(serverCommandSource -> serverCommandSource.method_9259(2))
                    .then(class_2170
                            .method_9244("warpName", StringArgumentType.string())
                            .executes(SetwarpCommand::run)));
        });
    }

    /**
     * Stores the player's current dimension, position, yaw and pitch under warpName. Returns 0
     * only when warps are disabled.
     */
    public static int run(CommandContext<class_2168> context) throws CommandSyntaxException{
        String warpName = StringArgumentType.getString(context, "warpName");
        class_3222 playerSource = context.getSource().method_9207();

        if(FeatureValidator.areWarpsDisabled(playerSource)) return 0;

        //Make sure the state is loaded
        ServerStateManager.getServerState(context.getSource().method_9211());
        // The dimension is stored as the string form of the player's world key.
        // WarpCommand.getSpawnWarp builds the same form for its spawn Location.
        String dimension = playerSource.method_37908().method_27983().method_29177().toString();
        class_243 pos = playerSource.method_19538();
        WarpsDAO.getInstance().setWarp(warpName, new Location(dimension,pos,playerSource.method_36454(),playerSource.method_36455()));
        // No lookup happens before setWarp, so a name already in use goes straight to setWarp.
        // This feedback call passes true as its second argument, where the other warp commands
        // pass false.
        context.getSource().method_9226(() -> WarpMessages.warpCreated(warpName),true);
        return 1;
    }
}
