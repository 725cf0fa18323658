/*
 * Persistent world state that bundles every component's data into a single saved compound. The
 * state object keeps no fields of its own. On save, each component's static data is written under
 * its own key. On load, a fresh state is built, which sets up all the DAO, config and cooldown
 * singletons, and then each stored sub-compound is pushed back into its component. getServerState
 * is the single lookup point and marks the state dirty on every call.
 */
package net.galrizo.common;

import java.util.Set;
import java.util.function.Consumer;
import java.util.function.Supplier;

import net.galrizo.WarpUtils;
import net.galrizo.features.back.config.BackConfig;
import net.galrizo.features.back.data.BackDAO;
import net.galrizo.features.homes.config.HomesConfig;
import net.galrizo.features.homes.data.HomesDAO;
import net.galrizo.features.timer.CooldownManager;
import net.galrizo.features.tpas.config.TpasConfig;
import net.galrizo.features.warps.config.WarpsConfig;
import net.galrizo.features.warps.data.WarpsDAO;
import net.galrizo.general.config.GeneralConfig;
import net.minecraft.class_18;
import net.minecraft.class_1937;
import net.minecraft.class_2487;
import net.minecraft.class_26;
import net.minecraft.server.MinecraftServer;

import org.jetbrains.annotations.Nullable;

public class ServerStateManager extends class_18 {

    /**
     * fromNbt calls this constructor before reading anything, so every singleton has been set up
     * before the saved compounds are fed into them.
     */
    public ServerStateManager() {
        HomesDAO.newInstance();
        WarpsDAO.newInstance();
        BackDAO.newInstance();

        // Initialize config if not already initialized
        HomesConfig.newInstance();
        TpasConfig.newInstance();
        WarpsConfig.newInstance();
        BackConfig.newInstance();
        GeneralConfig.newInstance();

        // Initialize cooldown manager if not already initialized
        CooldownManager.newInstance();
    }

    /**
     * Adding a component takes one entry here: the key names its sub-compound and the two
     * functions save and restore its static data. Set.of iterates in no fixed order, so no
     * converter may rely on another having run first.
     */
    private static final Set<NbtConverter> NBTS = Set.of(
            new NbtConverter("homes", HomesDAO::toNbt, HomesDAO::fromNbt),
            new NbtConverter("warps", WarpsDAO::toNbt, WarpsDAO::fromNbt),
            new NbtConverter("backs", BackDAO::toNbt, BackDAO::fromNbt),
            new NbtConverter("home_config", HomesConfig::toNbt, HomesConfig::fromNbt),
            new NbtConverter("tpa_config", TpasConfig::toNbt, TpasConfig::fromNbt),
            new NbtConverter("warp_config", WarpsConfig::toNbt, WarpsConfig::fromNbt),
            new NbtConverter("back_config", BackConfig::toNbt, BackConfig::fromNbt),
            new NbtConverter("general_config", GeneralConfig::toNbt, GeneralConfig::fromNbt),
            new NbtConverter("cooldown_manager", CooldownManager::toNbt, CooldownManager::fromNbt));

    private record NbtConverter(String key, Supplier<class_2487> toNbt,
            Consumer<class_2487> fromNbt) {

    }

    public class_2487 method_75(class_2487 nbt) {
        // Each component builds its own compound, which is stored under its key in the passed
        // compound; the same compound is returned for saving.
        NBTS.forEach(nbtConverter -> nbt.method_10566(nbtConverter.key, nbtConverter.toNbt.get()));
        return nbt;
    }

    private static ServerStateManager fromNbt(class_2487 nbt) {
        ServerStateManager state = new ServerStateManager();
        // Each converter receives the sub-compound stored under its key, so a renamed key makes
        // that component read a different entry from older saves.
        NBTS.forEach(nbtConverter -> nbtConverter.fromNbt
                .accept(nbt.method_10562(nbtConverter.key)));

        return state;
    }

    /**
     * Pairs the no-argument constructor, used when nothing is saved yet, with fromNbt, used when
     * saved data exists; the third argument is left null.
     */
    private static final class_18.class_8645<ServerStateManager> type = new class_18.class_8645<>(
            ServerStateManager::new, ServerStateManager::fromNbt, null);

    /**
     * Returns null for a null server, so callers must handle that case.
     */
    public static ServerStateManager getServerState(@Nullable MinecraftServer server) {
        if (server == null) {
            return null;
        }

        // Every caller goes through the same world's storage and the MOD_ID key, so they all share
        // one saved object.
        class_26 persistentStateManager = server.method_3847(class_1937.field_25179)
                .method_17983();
        // If no state exists, it creates a new one. State saved under any other key would not be
        // found here.
        ServerStateManager state = persistentStateManager.method_17924(type, WarpUtils.MOD_ID);
        // Mark the state dirty with method_80() so it gets saved
        state.method_80();

        return state;
    }
}
