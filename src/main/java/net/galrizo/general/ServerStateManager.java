/*
 * Persists every feature's data and config singleton as one piece of saved data named "warputils",
 * attached to the overworld. On load, a fresh instance first resets all nine singletons, and then
 * each singleton is replaced from its own sub-compound. On save, each singleton's current NBT is
 * collected under fixed keys. getServerState both fetches the state and marks it dirty, so
 * anything changed before that call is written at the next world save.
 */
package net.galrizo.general;

import net.galrizo.back.config.BackConfig;
import net.galrizo.back.data.BackDAO;
import net.galrizo.general.config.GeneralConfig;
import net.galrizo.features.homes.config.HomesConfig;
import net.galrizo.features.homes.data.HomesDAO;
import net.galrizo.features.timer.CooldownManager;
import net.galrizo.tpas.config.TpasConfig;
import net.galrizo.warps.config.WarpsConfig;
import net.galrizo.warps.data.WarpsDAO;
import net.minecraft.class_18;
import net.minecraft.class_1937;
import net.minecraft.class_2487;
import net.minecraft.class_26;
import net.minecraft.server.MinecraftServer;

import org.jetbrains.annotations.Nullable;

public class ServerStateManager extends class_18 {

    private static final String HOMES_DAO_KEY = "homes";
    private static final String WARPS_DAO_KEY = "warps";
    private static final String BACK_DAO_KEY = "backs";
    private static final String HOMES_CONFIG_KEY = "home_config";
    private static final String TPAS_CONFIG_KEY = "tpa_config";
    private static final String WARPS_CONFIG_KEY = "warp_config";
    private static final String BACK_CONFIG_KEY = "back_config";
    private static final String GENERAL_CONFIG_KEY = "general_config";
    private static final String COOLDOWN_MANAGER = "cooldown_manager_key";

    /**
     * Resetting every singleton makes a newly created world start empty instead of keeping entries
     * from state loaded earlier in the same process.
     */
    public ServerStateManager() {
        HomesDAO.newInstance();
        WarpsDAO.newInstance();
        BackDAO.newInstance();
        HomesConfig.newInstance();
        TpasConfig.newInstance();
        WarpsConfig.newInstance();
        BackConfig.newInstance();
        GeneralConfig.newInstance();
        CooldownManager.newInstance();
    } 

    @Override
    public class_2487 method_75(class_2487 nbt) {
        // Each key written here is the one fromNbt reads back, so renaming only one side loses
        // that section's saved data.
        nbt.method_10566(HOMES_DAO_KEY, HomesDAO.getInstance().toNbt());
        nbt.method_10566(WARPS_DAO_KEY, WarpsDAO.getInstance().toNbt());
        nbt.method_10566(BACK_DAO_KEY, BackDAO.getInstance().toNbt());
        nbt.method_10566(HOMES_CONFIG_KEY, HomesConfig.getInstance().toNbt());
        nbt.method_10566(TPAS_CONFIG_KEY, TpasConfig.getInstance().toNbt());
        nbt.method_10566(WARPS_CONFIG_KEY, WarpsConfig.getInstance().toNbt());
        nbt.method_10566(BACK_CONFIG_KEY, BackConfig.getInstance().toNbt());
        nbt.method_10566(GENERAL_CONFIG_KEY, GeneralConfig.getInstance().toNbt());
        nbt.method_10566(COOLDOWN_MANAGER, CooldownManager.getInstance().toNbt());
        return nbt;
    }

    private static ServerStateManager fromNbt(class_2487 nbt) {
        // The constructor runs first so every singleton is reset, then each fromNbt call below
        // swaps in its loaded instance; the returned object holds no data of its own.
        ServerStateManager state = new ServerStateManager();
        HomesDAO.fromNbt(nbt.method_10562(HOMES_DAO_KEY));
        WarpsDAO.fromNbt(nbt.method_10562(WARPS_DAO_KEY));
        BackDAO.fromNbt(nbt.method_10562(BACK_DAO_KEY));
        HomesConfig.fromNbt(nbt.method_10562(HOMES_CONFIG_KEY));
        TpasConfig.fromNbt(nbt.method_10562(TPAS_CONFIG_KEY));
        WarpsConfig.fromNbt(nbt.method_10562(WARPS_CONFIG_KEY));
        BackConfig.fromNbt(nbt.method_10562(BACK_CONFIG_KEY));
        GeneralConfig.fromNbt(nbt.method_10562(GENERAL_CONFIG_KEY));
        CooldownManager.fromNbt(nbt.method_10562(COOLDOWN_MANAGER));
        return state;
    }

    private static final class_18.class_8645<ServerStateManager> type = new class_18.class_8645<>(
            ServerStateManager::new, ServerStateManager::fromNbt, null);

    public static ServerStateManager getServerState(@Nullable MinecraftServer server) {
        if (server == null) {
            return null;
        }

        class_26 persistentStateManager = server.method_3847(class_1937.field_25179).method_17983();
        ServerStateManager state = persistentStateManager.method_17924(type, "warputils");
        // Marking dirty on every lookup rewrites the whole state at each save, which lets
        // ConfigCommands.set persist a change just by calling this method.
        state.method_80();

        return state;
    }
}
