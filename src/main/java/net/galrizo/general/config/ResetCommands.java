/*
 * Registers an operator-only /warputils reset command tree through the Fabric command callback,
 * letting a source wipe stored homes, tpas, warps, cooldowns or the three configs. Each target
 * works in two steps: the bare target only replies with a hint naming its confirm form, and the
 * confirm child calls the matching newInstance methods and reports the reset. The tree is added
 * from inside the event handler, so register has to be called before that event fires.
 */
package net.galrizo.general.config;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.galrizo.features.homes.config.HomesConfig;
import net.galrizo.features.homes.data.HomesDAO;
import net.galrizo.timer.TimerManager;
import net.galrizo.tpas.config.TpasConfig;
import net.galrizo.tpas.data.TpasDAO;
import net.galrizo.warps.config.WarpsConfig;
import net.galrizo.warps.data.WarpsDAO;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.minecraft.class_2168;

import static net.minecraft.class_2170.method_9247;
import static net.minecraft.class_2561.method_43470;

public class ResetCommands {

    /**
     * Call this once; each call adds another listener, and each listener registers the same
     * warputils literal on the dispatcher again.
     */
    public static void register() {
        // The root literal has no executes handler, so every action lives under reset. The
        // requires check on reset, with level 4, blocks and hides all nine targets for any source
        // that fails it.
        CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) -> dispatcher.register(method_9247("warputils")
                .then(method_9247("reset")
                        .requires(serverCommandSource -> serverCommandSource.method_9259(4))
                        .then(method_9247("homes")
                                .executes(context -> confirmActionMessage(context, "homes"))
                                .then(method_9247("confirm")
                                        .executes(context -> {
                                            // Only the singleton is replaced here; nothing in this
                                            // handler saves or deletes stored data itself.
                                            HomesDAO.newInstance();
                                            // The feedback text is built lazily by the supplier,
                                            // and returning 1 reports one successful execution to
                                            // Brigadier.
                                            context.getSource().method_9226(() -> method_43470("Homes have been reset"), true);
                                            return 1;
                                        })
                                )
                        )
                        .then(method_9247("tpas")
                                .executes(context -> confirmActionMessage(context, "tpas"))
                                .then(method_9247("confirm")
                                        .executes(context -> {
                                            // Same two-step pattern as homes, applied to the tpa
                                            // data singleton.
                                            TpasDAO.newInstance();
                                            context.getSource().method_9226(() -> method_43470("Tpas have been reset"), true);
                                            return 1;
                                        })
                                )
                        )
                        .then(method_9247("warps")
                                .executes(context -> confirmActionMessage(context, "warps"))
                                .then(method_9247("confirm")
                                        .executes(context -> {
                                            // The confirm node is a child of each target, so
                                            // /warputils reset confirm on its own matches no
                                            // command.
                                            WarpsDAO.newInstance();
                                            context.getSource().method_9226(() -> method_43470("Warps have been reset"), true);
                                            return 1;
                                        })
                                )
                        )
                        .then(method_9247("cooldowns")
                                .executes(context -> confirmActionMessage(context, "cooldowns"))
                                .then(method_9247("confirm")
                                        .executes(context -> {
                                            // All cooldowns live in the TimerManager map, so
                                            // replacing the instance clears every player's home,
                                            // warp and tpa cooldown at once.
                                            TimerManager.newInstance();
                                            context.getSource().method_9226(() -> method_43470("Cooldowns have been reset"), true);
                                            return 1;
                                        })
                                )
                        )
                        .then(method_9247("homesConfig")
                                .executes(context -> confirmActionMessage(context, "homesConfig"))
                                .then(method_9247("confirm")
                                        .executes(context -> {
                                            // Resets only the homes config; the data held by
                                            // HomesDAO is left untouched.
                                            HomesConfig.newInstance();
                                            context.getSource().method_9226(() -> method_43470("HomesConfig has been reset"), true);
                                            return 1;
                                        })
                                )
                        )
                        .then(method_9247("tpasConfig")
                                .executes(context -> confirmActionMessage(context, "tpasConfig"))
                                .then(method_9247("confirm")
                                        .executes(context -> {
                                            TpasConfig.newInstance();
                                            context.getSource().method_9226(() -> method_43470("TpasConfig has been reset"), true);
                                            return 1;
                                        })
                                )
                        )
                        .then(method_9247("warpsConfig")
                                .executes(context -> confirmActionMessage(context, "warpsConfig"))
                                .then(method_9247("confirm")
                                        .executes(context -> {
                                            WarpsConfig.newInstance();
                                            context.getSource().method_9226(() -> method_43470("WarpsConfig has been reset"), true);
                                            return 1;
                                        })
                                )
                        )
                        .then(method_9247("configs")
                                .executes(context -> confirmActionMessage(context, "configs"))
                                .then(method_9247("confirm")
                                        .executes(context -> {
                                            // configs resets just the three config singletons and
                                            // leaves homes, tpas, warps and cooldowns as they are.
                                            HomesConfig.newInstance();
                                            TpasConfig.newInstance();
                                            WarpsConfig.newInstance();
                                            context.getSource().method_9226(() -> method_43470("WarpUtils Config has been reset"), true);
                                            return 1;
                                        })
                                )
                        )
                        .then(method_9247("all")
                                .executes(context -> confirmActionMessage(context, "all"))
                                .then(method_9247("confirm")
                                        .executes(context -> {
                                            // all combines every other target: the three DAOs and
                                            // the timer first, then the three configs, with a
                                            // single message at the end.
                                            HomesDAO.newInstance();
                                            TpasDAO.newInstance();
                                            WarpsDAO.newInstance();
                                            TimerManager.newInstance();

                                            HomesConfig.newInstance();
                                            TpasConfig.newInstance();
                                            WarpsConfig.newInstance();
                                            context.getSource().method_9226(() -> method_43470("WarpUtils mod has been reset"), true);
                                            return 1;
                                        })
                                )
                        )
                )));
    }

    /**
     * Shared reply for every bare target. The command argument must equal the literal name of the
     * calling node; for example, passing homesConfig yields the hint /warputils reset homesConfig
     * confirm, which routes to the HomesConfig reset.
     */
    private static int confirmActionMessage(CommandContext<class_2168> context, String command) throws CommandSyntaxException {
        context.getSource().method_9226(() -> method_43470("To confirm this action use /warputils reset " + command + " confirm"), true);
        return 1;
    }
}
