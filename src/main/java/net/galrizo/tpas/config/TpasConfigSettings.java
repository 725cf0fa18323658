/*
 * Names each setting for ConfigCommands and for the command literals, all grouped under the
 * "TpasConfig" category.
 */
package net.galrizo.tpas.config;

import net.galrizo.general.config.general.ConfigSettings;

enum TpasConfigSettings implements ConfigSettings {
  Delay("delay"),
  Cooldown("cooldown"),
  Duration("duration"),
  DisableTpas("disableTpas")
  ;

  public final String settingName;

  TpasConfigSettings(String settingName) {
    this.settingName = settingName;
  }

  @Override
  public String configCategory() {
    return "TpasConfig";
  }
  @Override
  public String settingName() {
    return settingName;
  }
}
