/*
 * Marks one existing home as the caller's default, the home that /home uses when given no name.
 * run checks that homes are enabled, that the caller has homes and that the name exists. It then
 * stores the name through setDefaultHome and confirms with defaultHomeSet.
 */
package net.galrizo.features.homes.commands;

import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.galrizo.common.FeatureValidator;
import net.galrizo.common.ServerStateManager;
import net.galrizo.common.Utility;
import net.galrizo.common.commands.Commands;
import net.galrizo.common.commands.FeatureCommandRegistry;
import net.galrizo.features.homes.data.HomesDAO;
import net.galrizo.features.homes.data.HomesData;
import net.minecraft.class_2168;
import net.minecraft.class_3222;

public class SetdefaulthomeCommand {
    public static void register() {
        FeatureCommandRegistry.registerCommand(Commands.Setdefaulthome, 1, new HomeSuggestionProvider(), SetdefaulthomeCommand::run);
    }

    private static int run(CommandContext<class_2168> context) throws CommandSyntaxException {
        Utility.logCommand(context, 2);
        String homeName = StringArgumentType.getString(context, Commands.Setdefaulthome.getArgumentsNames()[0]);
        class_3222 playerSource = context.getSource().method_9207();

        if(FeatureValidator.areHomesDisabled(context.getSource())) return 0;

        HomesData homesData = HomesDAO.getInstance().getPlayerData(playerSource);

        // Coming first, this check gives a caller with no homes noHomes rather than homeNotFound.
        if(homesData.getHomeCount() <= 0) {
            playerSource.method_43496(HomeMessages.noHomes);
            return 0;
        }

        if(homesData.getHome(homeName) == null) {
            playerSource.method_43496(HomeMessages.homeNotFound(homeName));
            return 0;
        }

        ServerStateManager.getServerState(context.getSource().method_9211());
        // The existence check above means the default names a stored home at the moment it is set.
        // run returns 1 only here, and 0 for every refusal.
        homesData.setDefaultHome(homeName);
        playerSource.method_43496(HomeMessages.defaultHomeSet(homeName));

        return 1;
    }
}
