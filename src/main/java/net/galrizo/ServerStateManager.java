package net.galrizo;

import net.galrizo.features.homes.config.HomesConfig;
import net.galrizo.features.homes.data.HomesDAO;
import net.galrizo.spawn.config.SpawnConfig;
import net.galrizo.timer.TimerManager;
import net.galrizo.tpas.config.TpasConfig;
import net.minecraft.class_18;
import net.minecraft.class_1937;
import net.minecraft.class_2487;
import net.minecraft.class_26;
import net.minecraft.server.MinecraftServer;

public class ServerStateManager extends class_18 {
    /**
     * These keys are read back by fromNbt. Renaming one makes existing saves load that section
     * from an empty compound.
     */
    private static final String HOMES_DAO_KEY = "homes";
    private static final String HOMES_CONFIG_KEY = "home_config";
    private static final String SPAWN_CONFIG_KEY = "spawn_config";
    private static final String TPAS_CONFIG_KEY = "tpa_config";
    private static final String TIMER_MANAGER_KEY = "timer_manager_key";

    /**
     * Every construction resets all five singletons to fresh defaults, replacing whatever they
     * held before.
     */
    public ServerStateManager(){
        super();
        HomesDAO.newInstance();
        HomesConfig.newInstance();
        SpawnConfig.newInstance();
        TpasConfig.newInstance();
        TimerManager.newInstance();
    }

    @Override
    public class_2487 method_75(class_2487 nbt) {
        nbt.method_10566(HOMES_DAO_KEY, HomesDAO.getInstance().toNbt());
        nbt.method_10566(HOMES_CONFIG_KEY, HomesConfig.getInstance().toNbt());
        nbt.method_10566(SPAWN_CONFIG_KEY, SpawnConfig.getInstance().toNbt());
        nbt.method_10566(TPAS_CONFIG_KEY, TpasConfig.getInstance().toNbt());
        nbt.method_10566(TIMER_MANAGER_KEY, TimerManager.getInstance().toNbt());
        return nbt;
    }

    /**
     * The constructor runs first and resets the singletons; only then does each fromNbt overwrite
     * them with the saved data. Reversing the order would wipe the loaded values. A section
     * missing from the save is read as an empty compound.
     */
    private static ServerStateManager fromNbt(class_2487 nbt) {
        ServerStateManager state = new ServerStateManager();
        HomesDAO.fromNbt(nbt.method_10562(HOMES_DAO_KEY));
        HomesConfig.fromNbt(nbt.method_10562(HOMES_CONFIG_KEY));
        SpawnConfig.fromNbt(nbt.method_10562(SPAWN_CONFIG_KEY));
        TpasConfig.fromNbt(nbt.method_10562(TPAS_CONFIG_KEY));
        TimerManager.fromNbt(nbt.method_10562(TIMER_MANAGER_KEY));
        return state;
    }

    private static final class_18.class_8645<ServerStateManager> type = new class_18.class_8645<>(
            ServerStateManager::new,
            ServerStateManager::fromNbt,
            null);

    public static ServerStateManager getServerState(MinecraftServer server) {
        // The state is always stored with the overworld's persistent state manager, so it lives in a single file.
        class_26 persistentStateManager = server.method_3847(class_1937.field_25179).method_17983();
        // The first call creates a brand-new 'ServerStateManager' and stores it inside the persistent state manager.
        // Later calls pass the saved NBT on disk to 'fromNbt', which returns a fresh 'ServerStateManager' instance.
        ServerStateManager state = persistentStateManager.method_17924(type, "warputils");
        // If state is not marked dirty, when Minecraft closes, 'writeNbt' won't be called and therefore nothing will be saved.
        state.method_80();
        return state;
    }
}
