/*
 * Names the four tpa settings for the config commands under the category "TpasConfig". configName
 * also serves as the command argument name.
 */
package net.galrizo.features.tpas.config;

import net.galrizo.common.config.ConfigSettings;

import org.jetbrains.annotations.NotNull;

enum TpasConfigSettings implements ConfigSettings {
	Delay("delay"),
	Cooldown("cooldown"),
	Duration("duration"),
	DisableTpas("disableTpas");


	public final String settingName;

	TpasConfigSettings(String settingName) {
		this.settingName = settingName;
	}

	@Override
	public @NotNull String categoryName() {
		return "TpasConfig";
	}

	@Override
	public @NotNull String configName() {
		return this.settingName;
	}
}
