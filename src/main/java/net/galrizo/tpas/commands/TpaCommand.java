/*
 * Registers the command named by Commands.Tpa with a required "player" argument. When run, it
 * passes the caller and the chosen player to TpaManager.sendTpa, unless FeatureValidator reports
 * TPAs disabled for the caller.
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
import net.minecraft.class_2186;
import net.minecraft.class_3222;

public class TpaCommand {

    public static void register(){
        CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) -> {


            dispatcher.register(class_2170.method_9247(Commands.Tpa)
                    .then(class_2170.method_9244("player", class_2186.method_9305())
                    .executes(TpaCommand::run)));
        });
    }

    public static int run(CommandContext<class_2168> context) throws CommandSyntaxException {
        class_3222 playerSource = context.getSource().method_9207();
        class_3222 receiver = class_2186.method_9315(context, "player");

        // A result of 0 tells Brigadier that nothing was done. Otherwise the result is 1 whatever
        // sendTpa decides, so checks such as self-requests are reported only through its messages.
        if(FeatureValidator.areTpasDisabled(playerSource)){
            return 0;
        }

        TpaManager.sendTpa(playerSource, receiver);
        return 1;
    }
}
