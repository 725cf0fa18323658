/*
 * Holds the back feature's settings in one shared instance and moves them between the config file
 * map, NBT and a defaults map. newInstance and fromNbt each build a fresh object, fill it, and
 * only then swap it into the static instance. The delay and cooldown getters fall back to
 * GeneralConfig when their stored value is -1, while duration, mode and the disable flag are
 * returned as stored.
 */
package net.galrizo.features.back.config;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import net.galrizo.common.config.ConfigSetting;
import net.galrizo.config.ConfigManager;
import net.galrizo.general.config.GeneralConfig;
import net.minecraft.class_2487;

import org.jetbrains.annotations.NotNull;

public class BackConfig {
    public static final String KEY = "back_config";

    private static BackConfig instance;

    private BackConfig() {}

    public static BackConfig getInstance() {
        if (instance == null)
            instance = new BackConfig();

        return instance;
    }

    public static void newInstance() {
        Map<String, Object> map = ConfigManager.getFileConfig(KEY);

        BackConfig temp = new BackConfig();

        // With no file map the fresh object keeps every default. Otherwise every key must be
        // present, and numbers are read as Double and truncated, so 2.9 becomes 2.
        if (map != null) {
            temp.delay.set((int) ((double) map.get(temp.delay.key)));
            temp.cooldown.set((int) ((double) map.get(temp.cooldown.key)));
            temp.duration.set((int) ((double) map.get(temp.duration.key)));
            temp.mode.set(BackMode.fromString((String) map.get(temp.mode.key)));
            temp.disableBack.set((boolean) map.get(temp.disableBack.key));
        }

        instance = temp;
    }

    /**
     * -1 means inherit: getDelay returns GeneralConfig's delay for -1, but a stored 0 is used as
     * is, since 0 > -1. Cooldown follows the same rule.
     */
    final ConfigSetting<Integer> delay = new ConfigSetting<>(-1, value -> value >= -1, "delay");

    public int getDelay() {
        return delay.get() > -1 ? delay.get() : GeneralConfig.getInstance().getDelay();
    }

    final ConfigSetting<Integer> cooldown = new ConfigSetting<>(-1, value -> value >= -1, "cooldown");

    public int getCooldown() {
        return cooldown.get() > -1 ? cooldown.get() : GeneralConfig.getInstance().getCooldown();
    }

    /**
     * 0 is the floor here; BackData turns a 0 duration into its never-expires marker.
     */
    final ConfigSetting<Integer> duration = new ConfigSetting<>(0, value -> value >= 0, "duration");

    public int getDuration() {
        return duration.get();
    }

    final ConfigSetting<BackMode> mode = new ConfigSetting<>(BackMode.BackBack, Objects::nonNull, "mode");

    public BackMode getMode() {
        return mode.get();
    }

    final ConfigSetting<Boolean> disableBack = new ConfigSetting<>(false, Objects::nonNull, "disable_back");

    public boolean isBackDisabled() {
        return disableBack.get();
    }

    @NotNull
    public static class_2487 toNbt() {
        class_2487 nbt = new class_2487();
        BackConfig config = getInstance();

        nbt.method_10569(config.delay.key, config.delay.get());
        nbt.method_10569(config.cooldown.key, config.cooldown.get());
        nbt.method_10569(config.duration.key, config.duration.get());
        nbt.method_10582(config.mode.key, config.mode.get().toString());
        nbt.method_10556(config.disableBack.key, config.disableBack.get());

        return nbt;
    }

    /**
     * Reads the same keys toNbt writes and replaces the whole instance rather than updating the
     * current one.
     */
    public static void fromNbt(@NotNull class_2487 nbt) {
        BackConfig temp = new BackConfig();

        temp.delay.set(nbt.method_10550(temp.delay.key));
        temp.cooldown.set(nbt.method_10550(temp.cooldown.key));
        temp.duration.set(nbt.method_10550(temp.duration.key));
        temp.mode.set(BackMode.fromString(nbt.method_10558(temp.mode.key)));
        temp.disableBack.set(nbt.method_10577(temp.disableBack.key));

        instance = temp;
    }

    /**
     * Values come from a fresh object, so they are the defaults, kept in insertion order: delay,
     * cooldown, duration, mode, disable_back, with the mode written as its option string.
     */
    @NotNull
    public static Map<String, Object> getDefaultConfigAsMap() {
        BackConfig temp = new BackConfig();

        Map<String, Object> map = new LinkedHashMap<>();

        map.put(temp.delay.key, temp.delay.get());
        map.put(temp.cooldown.key, temp.cooldown.get());
        map.put(temp.duration.key, temp.duration.get());
        map.put(temp.mode.key, temp.mode.get().toString());
        map.put(temp.disableBack.key, temp.disableBack.get());

        return map;
    }
}
