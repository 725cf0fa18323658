/*
 * Registers the accept command in two forms. With a "player" argument, suggested by
 * TpaSuggestionProvider, it accepts that player's request through TpaManager.acceptTpa; without
 * one, it accepts every request through acceptAllTpas. Both forms return 0 first if
 * FeatureValidator reports TPAs disabled for the caller.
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

public class TpaacceptCommand {

    public static void register(){
        CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) -> {

            // The inner executes belongs to the argument node and the outer one to the literal
            // itself, which is what lets the bare command run as acceptAll.
            dispatcher.register(class_2170.method_9247(Commands.Tpaaccept)
                    .then(class_2170.method_9244("player", class_2186.method_9305())
                            .suggests(new TpaSuggestionProvider())
                    .executes(TpaacceptCommand::accept)
                    )
                    .executes(TpaacceptCommand::acceptAll));
        });
    }

    /**
     * Here the caller is the receiver and the argument is the requester, the reverse of
     * TpaCommand. The result is 1 whatever acceptTpa finds.
     */
    public static int accept(CommandContext<class_2168> context) throws CommandSyntaxException {
        class_3222 playerSource = context.getSource().method_9207();
        class_3222 sender = class_2186.method_9315(context, "player");

        if(FeatureValidator.areTpasDisabled(playerSource)){
            return 0;
        }

        TpaManager.acceptTpa(playerSource, sender);
        return 1;
    }

    public static int acceptAll(CommandContext<class_2168> context) throws CommandSyntaxException {
        class_3222 playerSource = context.getSource().method_9207();

        if(FeatureValidator.areTpasDisabled(playerSource)){
            return 0;
        }

        TpaManager.acceptAllTpas(playerSource);
        return 1;
    }
}
