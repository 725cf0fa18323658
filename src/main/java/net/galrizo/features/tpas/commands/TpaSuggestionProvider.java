/*
 * Supplies tab-completion names for the accept and deny commands. It looks up the UUIDs that
 * TpasDAO's singleton returns from getTpasTo for the calling player's UUID, then turns each UUID
 * into a player name through Utility.getPlayerName, using the command source's server.
 */
package net.galrizo.features.tpas.commands;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.suggestion.SuggestionProvider;
import com.mojang.brigadier.suggestion.Suggestions;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;

import java.util.ArrayList;
import java.util.UUID;
import java.util.concurrent.CompletableFuture;

import net.galrizo.common.Utility;
import net.galrizo.features.tpas.data.TpasDAO;
import net.minecraft.class_2168;
import net.minecraft.class_3222;

class TpaSuggestionProvider implements SuggestionProvider<class_2168> {
    @Override
    public CompletableFuture<Suggestions> getSuggestions(CommandContext<class_2168> context, SuggestionsBuilder builder) throws CommandSyntaxException {
        class_3222 playerSource = context.getSource().method_9207();
        ArrayList<UUID> tpas = TpasDAO.getInstance().getTpasTo(playerSource.method_5667());

        // Each UUID adds one suggestion, in list order; an empty list produces no suggestions. The
        // suggestions are not filtered against what the player has typed so far.
        for (UUID uuid : tpas) {
            builder.suggest(Utility.getPlayerName(context.getSource().method_9211(), uuid));
        }

        return builder.buildFuture();
    }
}
