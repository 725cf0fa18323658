/*
 * Suggests names for the "player" argument of the accept and deny commands. It takes the UUIDs
 * that TpasDAO.getTpasTo returns for the caller's UUID and turns each one into a name with
 * Utility.getPlayerName against the command source's server.
 */
package net.galrizo.tpas.commands;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.suggestion.SuggestionProvider;
import com.mojang.brigadier.suggestion.Suggestions;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;

import java.util.ArrayList;
import java.util.UUID;
import java.util.concurrent.CompletableFuture;

import net.galrizo.general.Utility;
import net.galrizo.tpas.data.TpasDAO;
import net.minecraft.class_2168;

public class TpaSuggestionProvider implements SuggestionProvider<class_2168> {

    @Override
    public CompletableFuture<Suggestions> getSuggestions(CommandContext<class_2168> context, SuggestionsBuilder builder) throws CommandSyntaxException {
        ArrayList<UUID> tpas = TpasDAO.getInstance().getTpasTo(context.getSource().method_9207().method_5667());
        for(UUID uuid : tpas){
            // Each UUID in the list yields one suggestion, in list order; the text typed so far is
            // not checked here.
            builder.suggest(Utility.getPlayerName(context.getSource().method_9211(), uuid));
        }
        return builder.buildFuture();
    }
}
