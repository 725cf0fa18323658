/*
 * Holds the teleport-request settings as one replaceable singleton whose validated values can be
 * written to and rebuilt from a tag compound. Delay and cooldown use -1 to mean "use the general
 * config's value", so their getters resolve the effective number. Callers should fetch the
 * settings through getInstance each time, because newInstance and fromNbt swap the instance out.
 */
package net.galrizo.tpas.config;

import java.util.Objects;

import net.galrizo.general.config.GeneralConfig;
import net.galrizo.general.config.general.ConfigSetting;
import net.minecraft.class_2487;

public class TpasConfig {
  private TpasConfig() {}

  private static TpasConfig instance;

  public static TpasConfig getInstance() {
    if (instance == null) {
      instance = new TpasConfig();
    }
    return instance;
  }

  public static void newInstance() {
    instance = new TpasConfig();
  }

  final ConfigSetting<Integer> delay = new ConfigSetting<>(-1, i -> i >= -1);
  private static final String DELAY_KEY = "delay";
  /**
   * Returns this config's delay when it is 0 or more, and otherwise the general delay. For
   * example, -1 falls back to the general value, while 0 stays 0 and overrides it.
   */
  public int getDelay() {return delay.get() > -1 ? delay.get() : GeneralConfig.getInstance().getDelay();}
  final ConfigSetting<Integer> cooldown = new ConfigSetting<>(-1, i -> i >= -1);
  private static final String COOLDOWN_KEY = "cooldown";
  public int getCooldown() {return cooldown.get() > -1 ? cooldown.get() : GeneralConfig.getInstance().getCooldown();}
  final ConfigSetting<Integer> duration = new ConfigSetting<>(6000, i -> i >= 0);
  private static final String DURATION_KEY = "duration";
  public int getDuration() {return duration.get();}
  final ConfigSetting<Boolean> disableTpas = new ConfigSetting<>(false, Objects::nonNull);
  private static final String DISABLE_TPAS_KEY = "disable_tpas";
  public boolean areTpasDisabled() {return disableTpas.get();}

  /**
   * Stores each setting's current raw value under its key, so -1 sentinels are kept as -1.
   */
  public class_2487 toNbt() {
    final var nbt = new class_2487();
    nbt.method_10569(DELAY_KEY, delay.get());
    nbt.method_10569(COOLDOWN_KEY, cooldown.get());
    nbt.method_10569(DURATION_KEY, duration.get());
    nbt.method_10556(DISABLE_TPAS_KEY, disableTpas.get());
    return nbt;
  }

  /**
   * Builds a complete new instance and only then replaces the singleton, so readers never see a
   * partly loaded config.
   */
  public static void fromNbt(class_2487 nbt) {
    final var tpasConfig = new TpasConfig();
    tpasConfig.delay.set(nbt.method_10550(DELAY_KEY));
    tpasConfig.cooldown.set(nbt.method_10550(COOLDOWN_KEY));
    tpasConfig.duration.set(nbt.method_10550(DURATION_KEY));
    tpasConfig.disableTpas.set(nbt.method_10577(DISABLE_TPAS_KEY));

    instance = tpasConfig;
  }

}
