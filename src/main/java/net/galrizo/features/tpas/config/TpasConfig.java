/*
 * Holds the tpa settings in one shared TpasConfig object, which is created lazily or replaced by
 * loading. newInstance loads it from the file map that ConfigManager returns, and fromNbt loads it
 * from a class_2487. toNbt writes the current values out again, and getDefaultConfigAsMap lists
 * the defaults. A delay or cooldown of -1 means the value is taken from GeneralConfig.
 */
package net.galrizo.features.tpas.config;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import net.galrizo.common.config.ConfigSetting;
import net.galrizo.config.ConfigManager;
import net.galrizo.general.config.GeneralConfig;
import net.minecraft.class_2487;

import org.jetbrains.annotations.NotNull;

public class TpasConfig {
	private TpasConfig() {
	}

	public static final String KEY = "tpa_config";

	/**
	 * newInstance and fromNbt replace this object as a whole. Callers that ask getInstance
	 * afterwards see the new values, but a reference kept from earlier keeps the old ones.
	 */
	private static TpasConfig instance;

	public static TpasConfig getInstance() {
		if(instance == null)
			instance = new TpasConfig();

		return instance;
	}

	public static void newInstance() {
		Map<String, Object> map = ConfigManager.getFileConfig(KEY);
		TpasConfig config = new TpasConfig();
		// With no file map, the new object keeps its defaults: delay -1, cooldown -1, duration
		// 6000 and tpas enabled.
		if (map != null) {
			// The cast unboxes the value as a Double before narrowing it, so each number in the
			// map must be a boxed Double. For example, 100.0 becomes 100.
			config.delay.set((int) (double) map.get(config.delay.key));
			config.cooldown.set((int) (double) map.get(config.cooldown.key));
			config.duration.set((int) (double) map.get(config.duration.key));
			config.disableTpas.set((boolean) map.get(config.disableTpas.key));
		}
		instance = config;
	}

	// tpa delay
	final ConfigSetting<Integer> delay = new ConfigSetting<>(-1, value -> value >= -1, "delay");
	public int getDelay() {
		// A stored -1 defers to the general delay, while 0 or more is returned as it is. So 0
		// means no delay instead of falling back.
		return delay.get() > -1 ? delay.get() : GeneralConfig.getInstance().getDelay();
	}

	// tpa cooldown
	final ConfigSetting<Integer> cooldown = new ConfigSetting<>(-1, value -> value >= -1, "cooldown");
	public int getCooldown() {
		return cooldown.get() > -1 ? cooldown.get() : GeneralConfig.getInstance().getCooldown();
	}

	// how long will tpa live
	final ConfigSetting<Integer> duration = new ConfigSetting<>(6000, value -> value >= 0, "duration");
	public int getDuration() {
		// A value of 0 is passed through here, and Tpa's constructor turns it into -1, an
		// unlimited tpa.
		return duration.get();
	}

	// disable tpas
	final ConfigSetting<Boolean> disableTpas = new ConfigSetting<>(false, Objects::nonNull, "disable_tpas");
	public boolean areTpasDisabled() {
		return disableTpas.get();
	}

	@NotNull
	public static class_2487 toNbt() {
		class_2487 nbt = new class_2487();
		TpasConfig config = TpasConfig.getInstance();

		// The raw stored values are written, so a -1 stays -1 instead of becoming the resolved
		// general value.
		nbt.method_10569(config.delay.key, config.delay.get());
		nbt.method_10569(config.cooldown.key, config.cooldown.get());
		nbt.method_10569(config.duration.key, config.duration.get());
		nbt.method_10556(config.disableTpas.key, config.disableTpas.get());

		return nbt;
	}

	public static void fromNbt(@NotNull class_2487 nbt) {
		TpasConfig config = new TpasConfig();

		config.delay.set(nbt.method_10550(config.delay.key));
		config.cooldown.set(nbt.method_10550(config.cooldown.key));
		config.duration.set(nbt.method_10550(config.duration.key));
		config.disableTpas.set(nbt.method_10577(config.disableTpas.key));
		// The shared instance is swapped only after all four fields are set.
		instance = config;
	}

	@NotNull
	public static Map<String, Object> getDefaultConfigAsMap() {
		TpasConfig config = new TpasConfig();

		// LinkedHashMap keeps the insertion order: delay, cooldown, duration, disable_tpas.
		Map<String, Object> defaultMap = new LinkedHashMap<>();
		defaultMap.put(config.delay.key, config.delay.get());
		defaultMap.put(config.cooldown.key, config.cooldown.get());
		defaultMap.put(config.duration.key, config.duration.get());
		defaultMap.put(config.disableTpas.key, config.disableTpas.get());

		return defaultMap;
	}
}
