/*
 * Holds the homes feature's settings (home limit, delay, cooldown and a disable flag) as one
 * shared instance, created lazily or replaced by loading from the file config map or from NBT.
 * Each loader fills a fresh object first and only then swaps the static reference, so getters see
 * either the old settings or the complete new set. Delay and cooldown use -1 to mean "use the
 * general config value", which the getters resolve.
 */
package net.galrizo.features.homes.config;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import net.galrizo.common.config.ConfigSetting;
import net.galrizo.config.ConfigManager;
import net.galrizo.general.config.GeneralConfig;
import net.minecraft.class_2487;

import org.jetbrains.annotations.NotNull;

public class HomesConfig {

    //#region public interface
    public static final String KEY = "home_config";
    private static HomesConfig instance;
    private HomesConfig() {
    }

    public static HomesConfig getInstance() {
        if (instance == null) {
            instance = new HomesConfig();
        }
        return instance;
    }

    public static void newInstance() {
        var map = ConfigManager.getFileConfig(KEY);
        var homesConfig = new HomesConfig();
        if (map != null) {
            // Each numeric value must be present and boxed as a Double, and the flag as a Boolean.
            // The double cast unboxes it and truncates to int, so 2.0 becomes 2. A missing key
            // makes the unboxing fail before the instance is replaced.
            homesConfig.maxHomeCount.set((int) (double) map.get(homesConfig.maxHomeCount.key));
            homesConfig.delay.set((int) (double) map.get(homesConfig.delay.key));
            homesConfig.cooldown.set((int) (double) map.get(homesConfig.cooldown.key));
            homesConfig.disableHomes.set((boolean) map.get(homesConfig.disableHomes.key));
        }

        // Assigned only after every setting is read, so a failed read keeps the previous instance
        // in place.
        instance = homesConfig;
    }

    //#region Delay
    final ConfigSetting<Integer> delay = new ConfigSetting<>(
            -1,
            v -> v >= -1,
            "delay");

    public int getDelay() {
        // With delay -1 the general delay is used. Any value from 0 up is used as-is, so 0
        // disables the homes delay even if the general one is set.
        return delay.get() > -1 ? delay.get() : GeneralConfig.getInstance().getDelay();
    }
    //#endregion Delay

    //#region Cooldown
    final ConfigSetting<Integer> cooldown = new ConfigSetting<>(
            -1,
            v -> v >= -1,
            "cooldown");

    public int getCooldown() {
        return cooldown.get() > -1 ? cooldown.get() : GeneralConfig.getInstance().getCooldown();
    }
    //#endregion Cooldown

    //#region MaxHomeCount
    final ConfigSetting<Integer> maxHomeCount = new ConfigSetting<>(
            3,
            v -> v >= 0,
            "max_home_count");

    public int getMaxHomeCount() {
        return maxHomeCount.get();
    }

    //#endregion MaxHomeCount

    //#region DisableHomes
    final ConfigSetting<Boolean> disableHomes = new ConfigSetting<>(
            false,
            Objects::nonNull,
            "disable_homes");

    public boolean areHomesDisabled() {
        return disableHomes.get();
    }
    //#endregion DisableHomes

    //#region nbt
    @NotNull
    public static class_2487 toNbt() {
        var nbt = new class_2487();
        var config = getInstance();
        // Writes the current instance under the same keys the file config uses, so fromNbt can
        // read each setting back by key.
        nbt.method_10569(config.maxHomeCount.key, config.maxHomeCount.get());
        nbt.method_10569(config.delay.key, config.delay.get());
        nbt.method_10569(config.cooldown.key, config.cooldown.get());
        nbt.method_10556(config.disableHomes.key, config.disableHomes.get());
        return nbt;
    }

    public static void fromNbt(@NotNull class_2487 nbt) {
        // Starts from defaults, so a setting the NBT lacks is set from whatever the read returns
        // for a missing key, not kept from the old instance.
        var config = new HomesConfig();
        config.maxHomeCount.set(nbt.method_10550(config.maxHomeCount.key));
        config.delay.set(nbt.method_10550(config.delay.key));
        config.cooldown.set(nbt.method_10550(config.cooldown.key));
        config.disableHomes.set(nbt.method_10577(config.disableHomes.key));
        instance = config;
    }
    //#endregion nbt

    //#region defaults
    @NotNull
    public static Map<String, Object> getDefaultConfigAsMap() {
        // A fresh object holds only defaults. The LinkedHashMap keeps this order:
        // max_home_count=3, delay=-1, cooldown=-1, disable_homes=false.
        var config = new HomesConfig();
        Map<String, Object> defaultMap = new LinkedHashMap<>();

        defaultMap.put(config.maxHomeCount.key, config.maxHomeCount.get());
        defaultMap.put(config.delay.key, config.delay.get());
        defaultMap.put(config.cooldown.key, config.cooldown.get());
        defaultMap.put(config.disableHomes.key, config.disableHomes.get());
        return defaultMap;
    }
    //#endregion defaults
}
//#endregion
