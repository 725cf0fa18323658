/*
 * Registers the argumentless cancel command, which hands the caller to TpaManager.cancelTpa unless
 * FeatureValidator reports TPAs disabled for them. Having no argument matches the "/tpacancel"
 * string that TpaMessages builds.
 */
package net.galrizo.tpas.commands;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.galrizo.general.FeatureValidator;
import net.galrizo.general.commands.Commands;
import net.galrizo.tpas.data.TpaManager;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_3222;

public class TpacancelCommand {

    public static void register(){
        CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) -> {

            dispatcher.register(class_2170.method_9247(Commands.Tpacancel)
                    .executes(TpacancelCommand::run));
        });
    }

    public static int run(CommandContext<class_2168> context) throws CommandSyntaxException {
        class_3222 playerSource = context.getSource().method_9207();

        if(FeatureValidator.areTpasDisabled(playerSource)){
            return 0;
        }

        // Returns 1 once the call is handed off, whether or not the caller had a request to
        // cancel.
        TpaManager.cancelTpa(playerSource);
        return 1;
    }
}
