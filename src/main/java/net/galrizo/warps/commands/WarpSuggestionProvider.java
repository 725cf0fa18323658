/*
 * Offers tab-completion for warp names by suggesting every key in WarpsDAO's warp map. The spawn
 * key is added when the provider was built with true.
 */
package net.galrizo.warps.commands;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.suggestion.SuggestionProvider;
import com.mojang.brigadier.suggestion.Suggestions;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;

import java.util.HashMap;
import java.util.concurrent.CompletableFuture;

import net.galrizo.general.Location;
import net.galrizo.general.commands.Commands;
import net.galrizo.warps.data.WarpsDAO;
import net.minecraft.class_2168;

//Warp-Suggestion
public class WarpSuggestionProvider implements SuggestionProvider<class_2168> {
    final boolean warpCommand;

    public WarpSuggestionProvider() {
        this.warpCommand = false;
    }
    /**
     * WarpCommand passes true so /warp also offers the spawn key. RenamewarpCommand uses the
     * no-argument form, which leaves the spawn key out.
     */
    public WarpSuggestionProvider(boolean warpCommand) {
        this.warpCommand = warpCommand;
    }

    @Override
    public CompletableFuture<Suggestions> getSuggestions(CommandContext<class_2168> context, SuggestionsBuilder builder) throws CommandSyntaxException {
        HashMap<String, Location> warps = WarpsDAO.getInstance().getWarps();

        for(String key : warps.keySet()) {
            builder.suggest(key);
        }
        // The spawn key is added without consulting WarpsConfig, so it is suggested even while the
        // spawn warp is disabled.
        if(warpCommand) builder.suggest(Commands.SpawnKey);
        return builder.buildFuture();
    }
}
