/*
 * Saves the caller's current position under a name, either creating a home or replacing the one
 * already stored under that name. run checks that homes are enabled and then applies the
 * configured limit. It then builds a Location from the dimension string, the position and the
 * values of method_36454 and method_36455, and stores it through setHome.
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
import net.galrizo.features.homes.config.HomesConfig;
import net.galrizo.features.homes.data.HomesDAO;
import net.galrizo.features.homes.data.HomesData;
import net.minecraft.class_2168;
import net.minecraft.class_243;
import net.minecraft.class_3222;

public class SethomeCommand {
    public static void register() {
        FeatureCommandRegistry.registerCommand(Commands.Sethome, 1, new HomeSuggestionProvider(), SethomeCommand::run);
    }

    private static int run(CommandContext<class_2168> context) throws CommandSyntaxException {
        Utility.logCommand(context, 2);
        String homeName = StringArgumentType.getString(context, Commands.Sethome.getArgumentsNames()[0]);
        class_3222 playerSource = context.getSource().method_9207();

        if(FeatureValidator.areHomesDisabled(context.getSource())) return 0;

        HomesData homesData = HomesDAO.getInstance().getPlayerData(playerSource);
        int playerHomeCount = homesData.getHomeCount();
        int maxHomeCount = HomesConfig.getInstance().getMaxHomeCount();
        // A limit of 0 turns off both limit checks. Above the limit, for example 4 homes with a
        // limit of 3, even overwriting is refused and tooManyHomes reports 1 extra.
        if((maxHomeCount != 0) && (playerHomeCount > maxHomeCount)) {
            context.getSource().method_9226(() -> HomeMessages.tooManyHomes(playerHomeCount, maxHomeCount), false);
            return 0;
        }

        // At the limit exactly, for example 3 of 3, a new name is refused but an existing name is
        // still accepted, because overwriting does not raise the count.
        if((maxHomeCount != 0) && (homesData.getHomeCount() >= maxHomeCount) && (homesData.getHome(homeName) == null)) {
            context.getSource().method_9226(() -> HomeMessages.maxHomeCountReached, false);
            return 0;
        }

        ServerStateManager.getServerState(context.getSource().method_9211());
        // The dimension is kept as the toString form of the method_29177 result, so Location holds
        // it as plain text.
        String dimension = playerSource.method_37908().method_27983().method_29177().toString();
        class_243 pos = playerSource.method_19538();

        // There is no homeAlreadyExists check here, so reusing a name replaces the stored Location
        // without warning.
        homesData.setHome(homeName, new Location(dimension, pos, playerSource.method_36454(), playerSource.method_36455()));

        context.getSource().method_9226(() -> HomeMessages.homeCreation(homeName), false);
        return 1;
    }
}
