/*
 * Registers an unrestricted command that lists all stored warps in chat. It sends a header and
 * then one WarpMessages.getWarp line per warp name, each as its own feedback message.
 */
package net.galrizo.warps.commands;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.HashMap;

import net.galrizo.general.FeatureValidator;
import net.galrizo.general.Location;
import net.galrizo.general.commands.Commands;
import net.galrizo.warps.data.WarpsDAO;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.minecraft.class_124;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2561;
import net.minecraft.class_3222;

public class WarpsCommand {
    public static void register(){
        CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) -> {
            dispatcher.register(class_2170
                    .method_9247(Commands.Warps)
                    .executes(WarpsCommand::run));
        });
    }

    public static int run(CommandContext<class_2168> context) throws CommandSyntaxException{
        class_3222 playerSource = context.getSource().method_9207();

        if(FeatureValidator.areWarpsDisabled(playerSource)) return 0;
        // An empty store gives the noWarps reply and returns 0, so the header is sent only when at
        // least one warp exists.
        if(WarpsDAO.getInstance().getWarpCount() <= 0) {
            context.getSource().method_9226(() -> WarpMessages.noWarps,false);
            return 0;
        }

        HashMap<String,Location> warps = WarpsDAO.getInstance().getWarps();
        // Computed once and shared by every line. It is the same level-2 check the edit commands
        // require, so only sources that can run those commands get the clickable edit and delete
        // parts.
        boolean isOperator = context.getSource().method_9259(2);

        context.getSource().method_9226(() -> class_2561.method_43470("Warps:").method_27692(class_124.field_1054),false);
        // Lines follow the HashMap's key order, which is not sorted by name or by creation time.
        warps.keySet().forEach((String key) -> context.getSource().method_9226(() -> WarpMessages.getWarp(key,isOperator),false));
        return 1;
    }
}
