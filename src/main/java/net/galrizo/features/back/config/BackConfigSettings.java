/*
 * Names each back setting for the shared config command code, all under the category BackConfig.
 * These names face the commands: DisableBack uses disableBack, while BackConfig stores it under
 * disable_back.
 */
package net.galrizo.features.back.config;

import net.galrizo.common.config.ConfigSettings;

import org.jetbrains.annotations.NotNull;

enum BackConfigSettings implements ConfigSettings {
    Delay("delay"),
    Cooldown("cooldown"),
    Duration("duration"),
    Mode("mode"),
    DisableBack("disableBack");

    private final String settingName;

    BackConfigSettings(String settingName) {
        this.settingName = settingName;
    }

    @Override
    public @NotNull String categoryName() {
        return "BackConfig";
    }

    @Override
    public @NotNull String configName() {
        return settingName;
    }
}
