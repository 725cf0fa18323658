package net.galrizo.features.back.commands;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.galrizo.common.FeatureValidator;
import net.galrizo.common.ServerStateManager;
import net.galrizo.common.Utility;
import net.galrizo.common.commands.Commands;
import net.galrizo.common.commands.FeatureCommandRegistry;
import net.galrizo.common.data.Location;
import net.galrizo.features.back.config.BackConfig;
import net.galrizo.features.back.data.BackDAO;
import net.galrizo.features.back.data.BackData;
import net.galrizo.features.timer.CooldownManager;
import net.galrizo.features.timer.DelayManager;
import net.minecraft.class_2168;
import net.minecraft.class_3222;

/**
 * The back command allows the players to go back to their last position if it has not expired
 */
public class BackCommand {

    /**
     * Register the back command in the command registry
     */
    public static void register() {
        FeatureCommandRegistry.registerCommand(Commands.Back, 0, null, BackCommand::run);
    }

    /**
     * Run the back command
     *
     * @param context Command context for command functionality
     * @return SUCCESS if the command worked successfully, 0 otherwise
     */
    private static int run(CommandContext<class_2168> context) throws CommandSyntaxException {
        // Log the command
        Utility.logCommand(context, 2);
        class_3222 playerSource = context.getSource().method_9207();

        // Check if command is disabled
        if (FeatureValidator.isBackDisabled(context.getSource())) {
            return 0;
        }

        // Get last back location and check if valid
        BackData backData = BackDAO.getInstance().getBackData(playerSource);
        // Null means no location was ever stored. An inactive entry exists but has expired. Each
        // case gets its own message.
        if (backData == null) {
            context.getSource().method_9226(() -> BackMessages.noBack, false);
            return 0;
        } else if (!backData.isActive()) {
            context.getSource().method_9226(() -> BackMessages.backExpired, false);
            return 0;
        }

        // Read before any delay starts, so the teleport goes here even if the back data changes
        // while waiting.
        Location back = backData.getLocation();

        // Check cooldown
        if (CooldownManager.getInstance().isBackCooldownActive(playerSource)) {
            playerSource.method_43496(BackMessages.onCooldown(CooldownManager.getInstance().getBackCooldown(playerSource)));
            return 0;
        }

        ServerStateManager.getServerState(context.getSource().method_9211());

        playerSource.method_43496(BackMessages.teleporting);

        // With a delay, the teleport runs later through the callback. Without one, it runs now and
        // any pending delayed task for the player is cancelled.
        if (BackConfig.getInstance().getDelay() > 0) {
            DelayManager.getInstance().startBackDelay(playerSource, playerEntity -> {
                teleport(playerEntity, back);
            });
        } else {
            teleport(playerSource, back);
            DelayManager.getInstance().cancelTaskIfPresent(playerSource);
        }

        return Command.SINGLE_SUCCESS;
    }

    private static void teleport(class_3222 playerSource, Location back) {
        // Adjust database based on back settings
        switch (BackConfig.getInstance().getMode()) {
            case BackBack -> BackDAO.getInstance().addBack(playerSource);
            case SingleUse -> BackDAO.getInstance().removeBack(playerSource);
        }

        back.teleport(playerSource);

        // Starts only once the teleport happens, so time spent in the delay does not count toward
        // the cooldown.
        CooldownManager.getInstance().startBackCooldown(playerSource);

        playerSource.method_43496(BackMessages.teleported);
    }
}
