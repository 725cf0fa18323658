/*
 * Registers the deny command in two forms. With a "player" argument, suggested by
 * TpaSuggestionProvider, it denies that player's request through TpaManager.denyTpa; without one,
 * it denies every request through denyAllTpas. Both forms return 0 first if FeatureValidator
 * reports TPAs disabled for the caller.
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

public class TpadenyCommand {

    public static void register(){
        CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) -> {

            // As in TpaacceptCommand, the argument node and the literal each have their own
            // executes, so "/tpadeny" alone reaches denyAll.
            dispatcher.register(class_2170.method_9247(Commands.Tpadeny)
                    .then(class_2170.method_9244("player", class_2186.method_9305())
                            .suggests(new TpaSuggestionProvider())
                            .executes(TpadenyCommand::deny)
                    )
                    .executes(TpadenyCommand::denyAll));
        });
    }

    public static int deny(CommandContext<class_2168> context) throws CommandSyntaxException {
        // The named player is the requester whose request the caller, as receiver, is denying.
        class_3222 player = class_2186.method_9315(context, "player");
        class_3222 playerSource = context.getSource().method_9207();

        if(FeatureValidator.areTpasDisabled(playerSource)){
            return 0;
        }

        TpaManager.denyTpa(playerSource, player);
        return 1;
    }

    public static int denyAll(CommandContext<class_2168> context) throws CommandSyntaxException {
        class_3222 playerSource = context.getSource().method_9207();

        if(FeatureValidator.areTpasDisabled(playerSource)){
            return 0;
        }

        TpaManager.denyAllTpas(playerSource);
        return 1;
    }
}
