/*
 * Registers a command with no requires check that moves the player to a stored warp or to the
 * world spawn. run passes a cooldown check and resolves the target Location. It then either queues
 * the move with DelayManager when the configured delay is above zero, or performs it at once. The
 * move itself, in warp, records a back point, teleports, starts the cooldown and reports arrival.
 * Cooldown, delay and back state live in singleton managers shared with the rest of the program.
 */
package net.galrizo.warps.commands;

import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.galrizo.back.data.BackDAO;
import net.galrizo.general.FeatureValidator;
import net.galrizo.general.Location;
import net.galrizo.general.commands.Commands;
import net.galrizo.features.timer.CooldownManager;
import net.galrizo.timer.DelayManager;
import net.galrizo.warps.config.WarpsConfig;
import net.galrizo.warps.data.WarpsDAO;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2338;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

public class WarpCommand {
    public static void register(){
        CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) -> {
            dispatcher.register(class_2170
                    .method_9247(Commands.Warp)
                    .then(class_2170
                            .method_9244("warpName", StringArgumentType.string())
                            .suggests(new WarpSuggestionProvider(true))
                            .executes(WarpCommand::run)));
        });
    }

    public static int run(CommandContext<class_2168> context) throws CommandSyntaxException{
        String warpName = StringArgumentType.getString(context, "warpName");
        class_3222 playerSource = context.getSource().method_9207();

        if(FeatureValidator.areWarpsDisabled(playerSource)) return 0;
        if(CooldownManager.getInstance().isWarpCooldownActive(playerSource)) {
            context.getSource().method_9226(() -> WarpMessages.onCooldownMessage(CooldownManager.getInstance().getWarpCooldown(playerSource)),false);
            return 0;
        }

        Location warpLocation;
        // The spawn key is served from the world spawn only while the spawn warp is enabled, and
        // then a stored warp under that same key is never reached. While the spawn warp is
        // disabled, the key is looked up in WarpsDAO like any other name.
        if(warpName.equals(Commands.SpawnKey) && !WarpsConfig.getInstance().isSpawnWarpDisabled()) {
            warpLocation = getSpawnWarp(playerSource);
        }
        else {
            warpLocation = WarpsDAO.getInstance().getWarp(warpName);
            if(warpLocation==null) {
                context.getSource().method_9226(() -> WarpMessages.warpNotFound(warpName),false);
                return 0;
            }
        }

        // With a delay, the lambda captures warpLocation and warpName and runs later through
        // DelayManager. With zero delay, the move happens here and then cancelTaskIfPresent is
        // called for the player. The "Warping..." reply below is sent in both cases, so at zero
        // delay it arrives after the arrival message.
        if(WarpsConfig.getInstance().getDelay() > 0) {
            DelayManager.getInstance().startWarpDelay(playerSource,p -> warp(p,warpLocation,warpName));
        } else {
            warp(playerSource,warpLocation,warpName);
            DelayManager.getInstance().cancelTaskIfPresent(playerSource);
        }
        context.getSource().method_9226(() -> WarpMessages.warping,false);
        return 1;
    }

    /**
     * addBack runs before teleport, so anything it reads from the player reflects the spot being
     * left. The cooldown starts only when the move actually happens. With a delay, that is when
     * the queued callback runs, not when the command was typed.
     */
    private static void warp(class_3222 playerSource,Location warp,String warpName) {
        BackDAO.getInstance().addBack(playerSource);
        warp.teleport(playerSource);
        CooldownManager.getInstance().startWarpCooldown(playerSource);
        playerSource.method_43496(WarpMessages.warped(warpName));
    }

    /**
     * Example: a spawn block at (10, 64, -5) has its centre at (10.5, 64.5, -4.5), and lowering by
     * 0.5 gives (10.5, 64.0, -4.5). Yaw and pitch are the player's current values, so the player's
     * facing is kept.
     */
    private static Location getSpawnWarp(class_3222 playerSource) {
        class_3218 world = playerSource.method_5682().method_30002();
        class_2338 spawnPos = world.method_43126();
        // Centre of the spawn block, lowered by half a block
        return new Location(world.method_27983().method_29177().toString(),
                spawnPos.method_46558().method_1023(0.0,0.5,0.0),playerSource.method_36454(),playerSource.method_36455());
    }
}
