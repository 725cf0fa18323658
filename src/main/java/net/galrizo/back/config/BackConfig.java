/*
 * Holds the back feature's settings in one lazily created shared instance. Each setting is a
 * ConfigSetting with a default and a validity predicate. The delay and cooldown getters resolve a
 * stored -1 to GeneralConfig's value. toNbt writes every setting under a fixed key, and fromNbt
 * builds a fresh instance from those keys and swaps it in. Both fromNbt and newInstance replace
 * the object, so any reference kept to the old instance no longer sees later changes.
 */
package net.galrizo.back.config;

import java.util.Objects;

import net.galrizo.general.config.GeneralConfig;
import net.galrizo.general.config.general.ConfigSetting;
import net.minecraft.class_2487;

public class BackConfig {
    private BackConfig() {}

    private static BackConfig instance;
    public static BackConfig getInstance() {
        if (instance == null)
            instance = new BackConfig();
        return instance;
    }
    public static void newInstance() {
        instance = new BackConfig();
    }

    // -1 falls back to the general config value
    final ConfigSetting<Integer> delay = new ConfigSetting<>(-1, i -> i >= -1);
    private final static String DELAY_KEY = "delay";
    /**
     * For example, a stored 100 returns 100, while a stored -1 returns whatever GeneralConfig
     * currently reports.
     */
    public int getDelay() { return this.delay.get() > -1 ? this.delay.get() : GeneralConfig.getInstance().getDelay(); }

    /**
     * Like delay, -1 is the default and means the general cooldown is used.
     */
    final ConfigSetting<Integer> cooldown = new ConfigSetting<>(-1, i -> i >= -1);
    private final static String COOLDOWN_KEY = "cooldown";
    public int getCooldown() { return this.cooldown.get() > -1 ? this.cooldown.get() : GeneralConfig.getInstance().getCooldown(); }

    /**
     * Duration has no general fallback, and its lowest accepted value is 0.
     */
    final ConfigSetting<Integer> duration = new ConfigSetting<>(0, i -> i >= 0);
    private final static String DURATION_KEY = "duration";
    public int getDuration() { return this.duration.get(); }

    /**
     * Objects::nonNull only rejects null, so any of the three modes is valid.
     */
    final ConfigSetting<BackMode> mode = new ConfigSetting<>(BackMode.BackBack, Objects::nonNull);
    private final static String MODE_KEY = "mode";
    public BackMode getMode() { return this.mode.get(); }

    final ConfigSetting<Boolean> disableBack = new ConfigSetting<>(false, Objects::nonNull);
    private final static String DISABLE_BACK_KEY = "disable_back";
    public boolean isBackDisabled() { return this.disableBack.get(); }

    public class_2487 toNbt() {
        class_2487 nbt = new class_2487();

        nbt.method_10569(DELAY_KEY, this.delay.get());
        nbt.method_10569(COOLDOWN_KEY, this.cooldown.get());
        nbt.method_10569(DURATION_KEY, this.duration.get());
        // The mode is stored as its option name, such as "singleUse", which BackMode.fromString
        // maps back when the config is loaded.
        nbt.method_10582(MODE_KEY, this.mode.get().toString());
        nbt.method_10556(DISABLE_BACK_KEY, this.disableBack.get());

        return nbt;
    }

    /**
     * All values are set on a new object before it replaces the shared instance, so the old values
     * stay in use until every field is read.
     */
    public static void fromNbt(class_2487 nbt) {
        BackConfig backConfig = new BackConfig();

        backConfig.delay.set(nbt.method_10550(DELAY_KEY));
        backConfig.cooldown.set(nbt.method_10550(COOLDOWN_KEY));
        backConfig.duration.set(nbt.method_10550(DURATION_KEY));
        backConfig.mode.set(BackMode.fromString(nbt.method_10558(MODE_KEY)));
        backConfig.disableBack.set(nbt.method_10577(DISABLE_BACK_KEY));

        instance = backConfig;
    }
}
