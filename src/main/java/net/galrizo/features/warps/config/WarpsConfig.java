/*
 * Holds the warp feature's delay, cooldown and two disable switches as one shared instance, each
 * kept in a ConfigSetting with a storage key and a validator. The instance is replaced whole by
 * newInstance (from the file config) or fromNbt (from a class_2487 tag), while toNbt and
 * getDefaultConfigAsMap read the settings back out under the same keys. Delay and cooldown use -1
 * to mean "defer to GeneralConfig".
 */
package net.galrizo.features.warps.config;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import net.galrizo.common.config.ConfigSetting;
import net.galrizo.config.ConfigManager;
import net.galrizo.general.config.GeneralConfig;
import net.minecraft.class_2487;

import org.jetbrains.annotations.NotNull;

@SuppressWarnings("FieldMayBeFinal")
public class WarpsConfig {
    public static final String KEY = "warp_config";
    private static WarpsConfig instance;
    private WarpsConfig() {
    }

    /**
     * Lazily creates an all-default instance when neither newInstance nor fromNbt has run yet.
     */
    public static WarpsConfig getInstance() {
        if (instance == null) {
            instance = new WarpsConfig();
        }
        return instance;
    }

    /**
     * Numbers come out of the file map as Double, so each one is unboxed as double and truncated
     * to int (3.9 becomes 3). Every key must be present with the right type for the casts to
     * succeed. With no file map the defaults (-1, -1, false, false) are kept. The new object is
     * assigned only at the end, so the old instance stays in use until all four reads finish.
     */
    public static void newInstance() {
        Map<String, Object> map = ConfigManager.getFileConfig(KEY);
        WarpsConfig config = new WarpsConfig();
        if (map != null) {
            config.delay.set((int) ((double) map.get(config.delay.key)));
            config.cooldown.set((int) ((double) map.get(config.cooldown.key)));
            config.disableSpawnWarp.set((boolean) map.get(config.disableSpawnWarp.key));
            config.disableWarps.set((boolean) map.get(config.disableWarps.key));
        }
        instance = config;
    }

    /*
    The delay can default to -1 so if it is greater than -1 return the value otherwise return the general delay.
     */
    final ConfigSetting<Integer> delay = new ConfigSetting<>(
            -1, value -> value >= -1, "delay");

    /**
     * With delay set to 0 the result is 0, not the general delay; only the -1 sentinel falls
     * through to GeneralConfig.
     */
    public int getDelay() {
        return delay.get() > -1 ? delay.get() : GeneralConfig.getInstance().getDelay();
    }

    /**
     * Follows the same -1 floor and fallback rule as delay: -1 reads through to GeneralConfig's
     * cooldown.
     */
    final ConfigSetting<Integer> cooldown = new ConfigSetting<>(
            -1, value -> value >= -1, "cooldown");

    public int getCooldown() {
        return cooldown.get() > -1 ? cooldown.get() : GeneralConfig.getInstance().getCooldown();
    }

    final ConfigSetting<Boolean> disableSpawnWarp = new ConfigSetting<>(
            false, Objects::nonNull, "disable_spawn_warp");

    public boolean isSpawnWarpDisabled() {
        return disableSpawnWarp.get();
    }

    final ConfigSetting<Boolean> disableWarps = new ConfigSetting<>(
            false, Objects::nonNull, "disable_warps");

    public boolean areWarpsDisabled() {
        return disableWarps.get();
    }

    /**
     * Writes the raw stored values, so a -1 sentinel is saved as -1 rather than as the resolved
     * GeneralConfig value.
     */
    @NotNull
    public static class_2487 toNbt() {
        class_2487 nbt = new class_2487();
        WarpsConfig config = getInstance();
        nbt.method_10569(config.delay.key, config.delay.get());
        nbt.method_10569(config.cooldown.key, config.cooldown.get());
        nbt.method_10556(config.disableSpawnWarp.key, config.disableSpawnWarp.get());
        nbt.method_10556(config.disableWarps.key, config.disableWarps.get());
        return nbt;
    }

    /**
     * Reads into a new object and swaps it in at the end, as newInstance does.
     */
    public static void fromNbt(@NotNull class_2487 nbt) {
        WarpsConfig config = new WarpsConfig();
        config.delay.set(nbt.method_10550(config.delay.key));
        config.cooldown.set(nbt.method_10550(config.cooldown.key));
        config.disableSpawnWarp.set(nbt.method_10577(config.disableSpawnWarp.key));
        config.disableWarps.set(nbt.method_10577(config.disableWarps.key));

        instance = config;
    }

    /**
     * Built from a fresh instance, so it holds the field defaults whatever is currently loaded.
     * LinkedHashMap keeps the keys in the order they are put.
     */
    @NotNull
    public static Map<String, Object> getDefaultConfigAsMap() {
        WarpsConfig config = new WarpsConfig();
        Map<String, Object> defaultMap = new LinkedHashMap<>();

        defaultMap.put(config.delay.key, config.delay.get());
        defaultMap.put(config.cooldown.key, config.cooldown.get());
        defaultMap.put(config.disableSpawnWarp.key, config.disableSpawnWarp.get());
        defaultMap.put(config.disableWarps.key, config.disableWarps.get());

        return defaultMap;
    }
}
