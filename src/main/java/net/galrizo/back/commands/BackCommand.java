/*
 * Registers a no-argument command, named by Commands.Back, through Fabric's command registration
 * event. Running it checks four things in order: the disabled flag, whether stored back data
 * exists, whether that data is still active, and the cooldown. At the first check that fails it
 * sends a message and returns 0. When all pass it sends the teleporting message. It then either
 * hands the teleport to DelayManager when the resolved delay is positive, or teleports at once and
 * cancels any pending task. The teleport updates the stored back entry by mode, moves the player,
 * starts the cooldown and confirms.
 */
package net.galrizo.back.commands;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.galrizo.back.config.BackConfig;
import net.galrizo.back.data.BackDAO;
import net.galrizo.back.data.BackData;
import net.galrizo.general.FeatureValidator;
import net.galrizo.general.Location;
import net.galrizo.general.ServerStateManager;
import net.galrizo.general.commands.Commands;
import net.galrizo.features.timer.CooldownManager;
import net.galrizo.timer.DelayManager;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_3222;

public class BackCommand {

    public static void register() {
        registerEvent();
    }

    private static LiteralArgumentBuilder<class_2168> backCommand() {
        return class_2170.method_9247(Commands.Back).executes(BackCommand::run);
    }

    private static void registerEvent() {
        // The lambda runs on every registration event and builds a fresh literal node for that
        // dispatcher.
        CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) -> dispatcher.register(backCommand()));
    }

    private static int run(CommandContext<class_2168> context) throws CommandSyntaxException {

        class_3222 playerSource = context.getSource().method_9207();

        if (FeatureValidator.isBackDisabled(playerSource))
            return 0;

        BackData backData = BackDAO.getInstance().getBackData(playerSource);

        // This must come before isActive, since calling isActive on a null result would throw a
        // NullPointerException.
        if (backData == null) {
            context.getSource().method_9226(() -> BackMessages.noBack, false);
            return 0;
        }

        if (!backData.isActive()) {
            context.getSource().method_9226(() -> BackMessages.backExpired, false);
            return 0;
        }
        
        // The location is read once here, and the delayed lambda captures this reference rather
        // than looking it up again when it fires.
        Location back = backData.getLocation();

        if (CooldownManager.getInstance().isBackCooldownActive(playerSource)) {
            playerSource.method_43496(BackMessages.onCooldown(CooldownManager.getInstance().getBackCooldown(playerSource)));
            return 0;
        }

        ServerStateManager.getServerState(context.getSource().method_9211());

        playerSource.method_43496(BackMessages.teleporting);

        // getDelay resolves a stored -1 to GeneralConfig's delay. For example, a back delay of -1
        // with a general delay of 60 takes this branch, while a back delay of 0 teleports
        // immediately even if the general delay is positive.
        if (BackConfig.getInstance().getDelay() > 0) {
            DelayManager.getInstance().startBackDelay(playerSource, player -> teleport(player, back));
        } else {
            teleport(playerSource, back);
            // Clears any task still queued for this player so it cannot fire after this immediate
            // teleport.
            DelayManager.getInstance().cancelTaskIfPresent(playerSource);
        }

        return Command.SINGLE_SUCCESS;
    }

    /**
     * The cooldown starts only here, so a delayed teleport that never runs never starts one, and
     * the back entry is changed before the move.
     */
    private static void teleport(class_3222 playerSource, Location back) {
        // BackBack stores the current position so the player can return again; SingleUse consumes it
        switch (BackConfig.getInstance().getMode()) {
            case BackBack -> BackDAO.getInstance().addBack(playerSource);
            case SingleUse -> BackDAO.getInstance().removeBack(playerSource);
        }

        back.teleport(playerSource);
        CooldownManager.getInstance().startBackCooldown(playerSource);
        playerSource.method_43496(BackMessages.teleported);
    }
}
