/*
 * Deletes one of the caller's named homes. run reads the name argument and returns 0 early when
 * homes are disabled, when the caller has no homes or when the name is unknown. Otherwise it
 * removes the entry from the HomesData held by HomesDAO and confirms with homeDeletion.
 */
package net.galrizo.features.homes.commands;

import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.galrizo.common.FeatureValidator;
import net.galrizo.common.ServerStateManager;
import net.galrizo.common.commands.Commands;
import net.galrizo.common.commands.FeatureCommandRegistry;
import net.galrizo.features.homes.data.HomesDAO;
import net.galrizo.features.homes.data.HomesData;
import net.minecraft.class_2168;
import net.minecraft.class_3222;

public class DelhomeCommand {
    public static void register() {
        // Takes one argument, and HomeSuggestionProvider offers the caller's existing home names
        // as completions for it.
        FeatureCommandRegistry.registerCommand(Commands.Delhome, 1, new HomeSuggestionProvider(), DelhomeCommand::run);
    }

    private static int run(CommandContext<class_2168> context) throws CommandSyntaxException {
        String homeName = StringArgumentType.getString(context, Commands.Delhome.getArgumentsNames()[0]);
        class_3222 playerSource = context.getSource().method_9207();

        if(FeatureValidator.areHomesDisabled(context.getSource())) return 0;

        HomesData homesData = HomesDAO.getInstance().getPlayerData(playerSource);

        // This check comes before the lookup, so a caller with no homes gets noHomes rather than
        // homeNotFound.
        if(homesData.getHomeCount() <= 0) {
            playerSource.method_43496(HomeMessages.noHomes);
            return 0;
        }

        if(homesData.getHome(homeName) == null) {
            playerSource.method_43496(HomeMessages.homeNotFound(homeName));
            return 0;
        }

        ServerStateManager.getServerState(context.getSource().method_9211());

        // The checks above prove the name exists by this point. run returns 1 only on this path
        // and 0 on every refusal.
        homesData.removeHome(homeName);
        playerSource.method_43496(HomeMessages.homeDeletion(homeName));

        return 1;
    }
}
