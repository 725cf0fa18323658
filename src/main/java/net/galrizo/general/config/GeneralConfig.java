/*
 * Holds three integer settings (delay, cooldown and logger level) in one shared GeneralConfig.
 * That object is built lazily from the file map returned by ConfigManager, or replaced through
 * fromNbt. Each setting is a ConfigSetting with a default, a validator and the key used in the
 * file map, the map views and the compound. toNbt and getConfigAsMap read the shared instance,
 * while getDefaultConfigAsMap reads a fresh object, so it shows defaults.
 */
package net.galrizo.general.config;

import java.util.LinkedHashMap;
import java.util.Map;

import net.galrizo.common.config.ConfigSetting;
import net.galrizo.config.ConfigManager;
import net.minecraft.class_2487;

import org.jetbrains.annotations.NotNull;

public class GeneralConfig {
    public static final String KEY = "general_config";
    private static GeneralConfig instance;

    private GeneralConfig() {}

    /**
     * The first call builds the instance through newInstance; later calls return whatever
     * newInstance or fromNbt last stored.
     */
    public static GeneralConfig getInstance() {
        if (instance == null)
            newInstance();
        return instance;
    }

    public static void newInstance() {
        var map = ConfigManager.getFileConfig(KEY);
        var config = new GeneralConfig();
        // A null map leaves the fresh object with its defaults.
        if (map != null) {
            // Each value is unboxed as a Double, then truncated, so 60.0 becomes 60 and 90.7
            // becomes 90; a missing key or a value of another type throws here.
            config.delay.set((int)(double) map.get(config.delay.key));
            config.cooldown.set((int)(double) map.get(config.cooldown.key));
            config.logLevel.set((int)(double) map.get(config.logLevel.key));
        }
        instance = config;
    }

    final ConfigSetting<Integer> delay = new ConfigSetting<>(60, i -> i >= 0, "delay");
    public int getDelay() { return delay.get(); }

    /**
     * The default is 20 * 60 = 1200.
     */
    final ConfigSetting<Integer> cooldown = new ConfigSetting<>(20 * 60, i -> i >= 0, "cooldown");
    public int getCooldown() { return cooldown.get(); }

    /**
     * Stored under the key logger_level, which differs from the logLevel name that
     * GeneralConfigSettings uses for commands.
     */
    final ConfigSetting<Integer> logLevel = new ConfigSetting<>(0, i -> i >= 0 && i <= 4, "logger_level");
    public int getLoggerLevel() { return logLevel.get(); }
    /**
     * True when the configured level is at least the requested one: with level 2, requests for 0,
     * 1 and 2 log, and 3 does not.
     */
    public boolean shouldLog(int logLevel) { return this.logLevel.get() >= logLevel; }

    @NotNull
    public static class_2487 toNbt() {
        var nbt = new class_2487();
        var config = getInstance();
        nbt.method_10569(config.delay.key, config.delay.get());
        nbt.method_10569(config.cooldown.key, config.cooldown.get());
        nbt.method_10569(config.logLevel.key, config.logLevel.get());

        return nbt;
    }

    public static void fromNbt(@NotNull class_2487 nbt) {
        // Builds only from the compound and swaps out the whole object, so setting objects taken
        // from the old instance stop being the live ones.
        var config = new GeneralConfig();
        config.delay.set(nbt.method_10550(config.delay.key));
        config.cooldown.set(nbt.method_10550(config.cooldown.key));
        config.logLevel.set(nbt.method_10550(config.logLevel.key));
        instance = config;
    }

    @NotNull
    public static Map<String, Object> getDefaultConfigAsMap() {
        // A fresh object is used, so the map holds defaults even after changes: delay 60, cooldown
        // 1200 and logger_level 0, in that order.
        var config = new GeneralConfig();
        Map<String, Object> defaultMap = new LinkedHashMap<>();
        defaultMap.put(config.delay.key, config.delay.get());
        defaultMap.put(config.cooldown.key, config.cooldown.get());
        defaultMap.put(config.logLevel.key, config.logLevel.get());
        return defaultMap;
    }

    @NotNull
    public static Map<String, Object> getConfigAsMap() {
        var config = getInstance();
        Map<String, Object> map = new LinkedHashMap<>();
        map.put(config.delay.key, config.delay.get());
        map.put(config.cooldown.key, config.cooldown.get());
        map.put(config.logLevel.key, config.logLevel.get());
        return map;
    }
}
