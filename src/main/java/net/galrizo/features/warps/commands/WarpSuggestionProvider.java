/*
 * Feeds command argument completion with the keys of the WarpsDAO warps map, and optionally with
 * the spawn key.
 */
package net.galrizo.features.warps.commands;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.suggestion.SuggestionProvider;
import com.mojang.brigadier.suggestion.Suggestions;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;

import java.util.HashMap;
import java.util.concurrent.CompletableFuture;

import net.galrizo.common.commands.Commands;
import net.galrizo.common.data.Location;
import net.galrizo.features.warps.data.WarpsDAO;
import net.minecraft.class_2168;

/**
 * Suggests warps to players.
 */
class WarpSuggestionProvider implements SuggestionProvider<class_2168> {

    /**
     * Set only by the constructors. /warp passes true, which adds the spawn key, because that
     * command resolves the key without a stored entry.
     */
    final boolean warpCommand;

    public WarpSuggestionProvider(){
        warpCommand = false;
    }

    public WarpSuggestionProvider(boolean warpCommand){
        this.warpCommand = warpCommand;
    }

    @Override
    public CompletableFuture<Suggestions> getSuggestions(CommandContext<class_2168> context, SuggestionsBuilder builder) {
        HashMap<String, Location> warps = WarpsDAO.getInstance().getWarps();
        for(String key : warps.keySet()){
            builder.suggest(key);
        }
        // Suggested after the stored names, whether or not the spawn warp is disabled in the
        // config.
        if (warpCommand) builder.suggest(Commands.SpawnKey.get());
        return builder.buildFuture();
    }
}
