/*
 * Offers the caller's home names as completions for the home commands' arguments. getSuggestions
 * reads the caller's HomesData from HomesDAO and suggests every key of its homes map, in the map's
 * iteration order, without filtering by what has already been typed.
 */
package net.galrizo.features.homes.commands;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.suggestion.SuggestionProvider;
import com.mojang.brigadier.suggestion.Suggestions;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;

import java.util.concurrent.CompletableFuture;

import net.galrizo.features.homes.data.HomesDAO;
import net.galrizo.features.homes.data.HomesData;
import net.minecraft.class_2168;
import net.minecraft.class_3222;

public class HomeSuggestionProvider implements SuggestionProvider<class_2168> {
    @Override
    public CompletableFuture<Suggestions> getSuggestions(CommandContext<class_2168> context,
            SuggestionsBuilder builder) throws CommandSyntaxException {
        class_3222 playerSource = context.getSource().method_9207();
        HomesData homesData = HomesDAO.getInstance().getPlayerData(playerSource);

        for(String home : homesData.getHomes().keySet()) {
            builder.suggest(home);
        }

        // buildFuture returns an already completed future, since the names were read synchronously
        // above.
        return builder.buildFuture();
    }
}
