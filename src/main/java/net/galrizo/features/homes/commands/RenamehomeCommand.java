/*
 * Renames one of the caller's homes by storing its Location under the new name and then removing
 * the old key. run refuses, in order, when homes are disabled, when both names are equal, when the
 * caller has no homes, when the old name is unknown and when the new name is taken. Only after all
 * of these checks does it change the data and confirm with homeRenamingSuccessful.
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
import net.galrizo.common.data.Location;
import net.galrizo.features.homes.data.HomesDAO;
import net.galrizo.features.homes.data.HomesData;
import net.minecraft.class_2168;
import net.minecraft.class_3222;

public class RenamehomeCommand {
    public static void register() {
        // Takes two string arguments, read back below as index 0 for the current name and index 1
        // for the new name.
        FeatureCommandRegistry.registerCommand(Commands.Renamehome, 2, new HomeSuggestionProvider(), RenamehomeCommand::run);
    }

    private static int run(CommandContext<class_2168> context) throws CommandSyntaxException {
        Utility.logCommand(context, 2);
        String currentHomeName = StringArgumentType.getString(context, Commands.Renamehome.getArgumentsNames()[0]);
        String newHomeName = StringArgumentType.getString(context, Commands.Renamehome.getArgumentsNames()[1]);
        class_3222 playerSource = context.getSource().method_9207();

        if(FeatureValidator.areHomesDisabled(context.getSource())) return 0;

        // This check must come before any data change. With equal names, setHome followed by
        // removeHome would store and then delete the same key, losing the home.
        if(currentHomeName.equals(newHomeName)) {
            context.getSource().method_9226(() -> HomeMessages.homeRenamingUnsuccessful, false);
            return 0;
        }

        HomesData homesData = HomesDAO.getInstance().getPlayerData(playerSource);

        if(homesData.getHomeCount() <= 0) {
            playerSource.method_43496(HomeMessages.noHomes);
            return 0;
        }

        Location currentHome = homesData.getHome(currentHomeName);
        if(currentHome == null) {
            playerSource.method_43496(HomeMessages.homeNotFound(currentHomeName));
            return 0;
        }

        // A name held by another home is refused, so that home is not overwritten.
        if(homesData.getHome(newHomeName) != null) {
            playerSource.method_43496(HomeMessages.homeAlreadyExists(newHomeName));
            return 0;
        }

        ServerStateManager.getServerState(context.getSource().method_9211());

        // The Location is stored under the new key before the old key is removed, so it stays held
        // under at least one name throughout.
        homesData.setHome(newHomeName, currentHome);
        homesData.removeHome(currentHomeName);

        playerSource.method_43496(HomeMessages.homeRenamingSuccessful(currentHomeName, newHomeName));

        return 1;
    }
}
