/*
 * Holds the warp feature's four settings in a replaceable singleton and converts them to and from
 * a class_2487 compound. Delay and cooldown use -1 to mean "defer to GeneralConfig". fromNbt and
 * newInstance each install a fresh object, so callers should call getInstance() each time instead
 * of keeping a reference.
 */
package net.galrizo.warps.config;

import java.util.Objects;

import net.galrizo.general.config.GeneralConfig;
import net.galrizo.general.config.general.ConfigSetting;
import net.minecraft.class_2487;

public class WarpsConfig {

    //region Singleton
    private static WarpsConfig instance;

    private WarpsConfig(){}

    /**
     * Creates the instance on the first call; later calls return whichever object newInstance or
     * fromNbt last installed.
     */
    public static WarpsConfig getInstance(){
        if(instance==null)
            instance = new WarpsConfig();

        return instance;
    }

    public static void newInstance(){
        instance = new WarpsConfig();
    }
    //endregion

    //region Delay
    final ConfigSetting<Integer> delay = new ConfigSetting<>(-1, value -> value >= -1);
    private static final String DELAY_KEY = "delay";

    public int getDelay() {
        // A stored -1 falls back to the general delay, while 0 or more is used as is: 0 returns 0
        // even if GeneralConfig holds 40.
        return delay.get() > -1 ? delay.get() : GeneralConfig.getInstance().getDelay();
    }
    //endregion

    //region Cooldown
    final ConfigSetting<Integer> cooldown = new ConfigSetting<>(-1, value -> value >= -1);
    private static final String COOLDOWN_KEY = "cooldown";

    public int getCooldown() {
        return cooldown.get() > -1 ? cooldown.get() : GeneralConfig.getInstance().getCooldown();

    }
    //endregion

    //region Disable Spawn Warp
    final ConfigSetting<Boolean> disableSpawnWarp = new ConfigSetting<>(false, Objects::nonNull);
    private static final String DISABLE_SPAWN_WARP_KEY = "disable_spawn_warp";

    public boolean isSpawnWarpDisabled() {
        return disableSpawnWarp.get();
    }
    //endregion

    //region Disable Warps
    final ConfigSetting<Boolean> disableWarps = new ConfigSetting<>(false, Objects::nonNull);
    private static final String DISABLE_WARPS_KEY = "disable_warps";

    public boolean areWarpsDisabled() {
        return disableWarps.get();
    }
    //endregion

    //region Nbt
    public class_2487 toNbt(){
        class_2487 nbt = new class_2487();

        // Raw values are written, not getDelay() or getCooldown(), so a -1 fallback survives a
        // round trip instead of freezing the general value.
        nbt.method_10569(DELAY_KEY, delay.get());
        nbt.method_10569(COOLDOWN_KEY, cooldown.get());
        nbt.method_10556(DISABLE_SPAWN_WARP_KEY, disableSpawnWarp.get());
        nbt.method_10556(DISABLE_WARPS_KEY, disableWarps.get());

        return nbt;
    }

    public static void fromNbt(class_2487 nbt){
        WarpsConfig warpsConfig = new WarpsConfig();

        // Values are read under the same keys toNbt writes, and the new object becomes the
        // singleton only after all four are set.
        warpsConfig.delay.set(nbt.method_10550(DELAY_KEY));
        warpsConfig.cooldown.set(nbt.method_10550(COOLDOWN_KEY));
        warpsConfig.disableSpawnWarp.set(nbt.method_10577(DISABLE_SPAWN_WARP_KEY));
        warpsConfig.disableWarps.set(nbt.method_10577(DISABLE_WARPS_KEY));

        instance = warpsConfig;
    }
    //endregion
}
