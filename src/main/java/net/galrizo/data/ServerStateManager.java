/*
 * Saves and restores this mod's data as one persistent state. That data is homes, warps, the three
 * feature configs and the timer manager, and each of them lives in its own singleton. Writing puts
 * each singleton's compound under a fixed key. Loading first builds a new manager, which resets
 * every singleton, and then feeds each stored compound back to its class. getServerState gets or
 * creates the state under the id "warputils" in the overworld's persistent state manager, so all
 * dimensions share one copy.
 */
package net.galrizo.data;

import net.galrizo.features.homes.config.HomesConfig;
import net.galrizo.features.homes.data.HomesDAO;
import net.galrizo.timer.TimerManager;
import net.galrizo.tpas.config.TpasConfig;
import net.galrizo.warps.config.WarpsConfig;
import net.galrizo.warps.data.WarpsDAO;
import net.minecraft.class_18;
import net.minecraft.class_1937;
import net.minecraft.class_2487;
import net.minecraft.class_26;
import net.minecraft.server.MinecraftServer;

public class ServerStateManager extends class_18
{
  private static final String HOMES_DAO_KEY = "homes";
  private static final String WARPS_DAO_KEY = "warps";

  private static final String HOMES_CONFIG_KEY = "home_config";
  private static final String TPAS_CONFIG_KEY = "tpa_config";
  private static final String WARPS_CONFIG_KEY = "warp_config";

  private static final String TIMER_MANAGER_KEY = "timer_manager_key";

  /**
   * This runs for a brand-new save and, through fromNbt, before loading, so every singleton starts
   * empty before stored data is applied.
   */
  public ServerStateManager()
  {
    //The DAO, config and timer classes are singletons; this creates a fresh instance of each
    HomesDAO.newInstance();
    WarpsDAO.newInstance();

    HomesConfig.newInstance();
    TpasConfig.newInstance();
    WarpsConfig.newInstance();

    TimerManager.newInstance();
  }

  @Override
  public class_2487 method_75(class_2487 nbt)
  {
    // Each key written here must match the key read in fromNbt, or that part is lost on the next
    // load.
    nbt.method_10566(HOMES_DAO_KEY, HomesDAO.getInstance().toNbt());
    nbt.method_10566(WARPS_DAO_KEY, WarpsDAO.getInstance().toNbt());

    nbt.method_10566(HOMES_CONFIG_KEY, HomesConfig.getInstance().toNbt());
    nbt.method_10566(TPAS_CONFIG_KEY, TpasConfig.getInstance().toNbt());
    nbt.method_10566(WARPS_CONFIG_KEY, WarpsConfig.getInstance().toNbt());

    nbt.method_10566(TIMER_MANAGER_KEY, TimerManager.getInstance().toNbt());

    return nbt;
  }

  private static ServerStateManager fromNbt(class_2487 nbt)
  {
    // Constructing the manager first replaces the singletons with fresh instances. The fromNbt
    // calls below then fill those instances, and the returned object holds no data of its own.
    ServerStateManager state = new ServerStateManager();

    HomesDAO.fromNbt(nbt.method_10562(HOMES_DAO_KEY));
    WarpsDAO.fromNbt(nbt.method_10562(WARPS_DAO_KEY));

    HomesConfig.fromNbt(nbt.method_10562(HOMES_CONFIG_KEY));
    TpasConfig.fromNbt(nbt.method_10562(TPAS_CONFIG_KEY));
    WarpsConfig.fromNbt(nbt.method_10562(WARPS_CONFIG_KEY));

    TimerManager.fromNbt(nbt.method_10562(TIMER_MANAGER_KEY));

    return state;
  }

  /**
   * The first factory creates the state when nothing is stored under the id, and the second
   * rebuilds it from a stored compound.
   */
  private static final class_18.class_8645<ServerStateManager> type = new class_18.class_8645<>(ServerStateManager::new, ServerStateManager::fromNbt, null);

  public static ServerStateManager getServerState(MinecraftServer server)
  {
    // field_25179 selects the overworld, so the state is stored there and is the same whatever
    // world the caller is in.
    class_26 persistentStateManager = server.method_3847(class_1937.field_25179).method_17983();

    ServerStateManager state = persistentStateManager.method_17924(type, "warputils");
    // The state is marked dirty on every lookup, so it is written at the next save even if nothing
    // changed.
    state.method_80();

    return state;
  }
}
