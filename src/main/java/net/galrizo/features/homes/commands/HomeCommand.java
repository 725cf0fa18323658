/*
 * Teleports the caller to a named home, or to the default home when no name is given. Both entry
 * points log the command and then pass into attemptTeleport. That method checks, in order, that
 * homes are enabled, that the caller has homes, the configured limit, that the name exists and the
 * home cooldown. It then either hands teleport to DelayManager as a callback or calls it at once.
 * teleport records a back entry, moves the caller, starts the cooldown and confirms.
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
import net.galrizo.features.back.data.BackDAO;
import net.galrizo.features.homes.config.HomesConfig;
import net.galrizo.features.homes.data.HomesDAO;
import net.galrizo.features.homes.data.HomesData;
import net.galrizo.features.timer.CooldownManager;
import net.galrizo.features.timer.DelayManager;
import net.minecraft.class_2168;
import net.minecraft.class_3222;

public class HomeCommand {
    public static void register() {
        // The same command is registered twice: with no argument it goes to runDefault, and with
        // one argument it goes to run.
        FeatureCommandRegistry.registerCommand(Commands.Home, 0, null, HomeCommand::runDefault);
        FeatureCommandRegistry.registerCommand(Commands.Home, 1, new HomeSuggestionProvider(), HomeCommand::run);
    }

    private static int run(CommandContext<class_2168> context) throws CommandSyntaxException {
        Utility.logCommand(context, 2);
        String homeName = StringArgumentType.getString(context, Commands.Home.getArgumentsNames()[0]);
        attemptTeleport(context, homeName);
        // Returns 1 even when attemptTeleport refused, because attemptTeleport reports failures
        // only through messages.
        return 1;
    }

    private static int runDefault(CommandContext<class_2168> context) throws CommandSyntaxException {
        Utility.logCommand(context, 2);
        class_3222 playerSource = context.getSource().method_9207();
        HomesData homesData = HomesDAO.getInstance().getPlayerData(playerSource);
        // The default name is looked up like any other name, so if it matches no stored home the
        // caller gets homeNotFound.
        attemptTeleport(context, homesData.getDefaultHomeName());
        return 1;
    }

    private static void attemptTeleport(CommandContext<class_2168> context, String homeName) throws CommandSyntaxException {
        class_3222 playerSource = context.getSource().method_9207();

        if(FeatureValidator.areHomesDisabled(context.getSource())) return;

        HomesData homesData = HomesDAO.getInstance().getPlayerData(playerSource);
        int playerHomeCount = homesData.getHomeCount();
        if(homesData.getHomeCount() <= 0) {
            playerSource.method_43496(HomeMessages.noHomes);
            return;
        }

        Location home = homesData.getHome(homeName);
        int maxHomeCount = HomesConfig.getInstance().getMaxHomeCount();
        // A limit of 0 means no limit. Otherwise a caller above the limit cannot teleport to any
        // home; with 6 homes and a limit of 5, tooManyHomes reports a surplus of 1.
        if((maxHomeCount != 0 )&& (playerHomeCount > maxHomeCount)) {
            playerSource.method_43496(HomeMessages.tooManyHomes(playerHomeCount, maxHomeCount));
            return;
        }

        if(home == null) {
            playerSource.method_43496(HomeMessages.homeNotFound(homeName));
            return;
        }

        // The cooldown is only checked here and is started inside teleport. With a delay, it
        // therefore begins when the move happens, not when the command is issued.
        if(CooldownManager.getInstance().isHomeCooldownActive(playerSource)) {
            playerSource.method_43496(HomeMessages.onCooldown(CooldownManager.getInstance().getHomeCooldown(playerSource)));
            return;
        }

        ServerStateManager.getServerState(context.getSource().method_9211());
        playerSource.method_43496(HomeMessages.teleporting);

        if (HomesConfig.getInstance().getDelay() > 0) {
            // The lambda captures home and homeName now. DelayManager later supplies the player as
            // p when the delay ends.
            DelayManager.getInstance().startHomeDelay(playerSource, p -> teleport(p, home, homeName));
        } else {
            teleport(playerSource, home, homeName);
            DelayManager.getInstance().cancelTaskIfPresent(playerSource);
        }
    }

    private static void teleport(class_3222 playerSource, Location home, String homeName) {
        // addBack runs while the caller is still at the old position, and the cooldown starts only
        // after the move.
        BackDAO.getInstance().addBack(playerSource);
        home.teleport(playerSource);
        CooldownManager.getInstance().startHomeCooldown(playerSource);
        playerSource.method_43496(HomeMessages.teleported(homeName));
    }
}
