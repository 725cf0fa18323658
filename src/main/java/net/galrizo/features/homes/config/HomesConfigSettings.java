/*
 * Names the four homes settings for the shared config command code: each constant carries its
 * command name, and all share the category "HomesConfig".
 */
package net.galrizo.features.homes.config;

import net.galrizo.common.config.ConfigSettings;

import org.jetbrains.annotations.NotNull;

enum HomesConfigSettings implements ConfigSettings {
    /**
     * These camelCase names differ from the snake_case storage keys in HomesConfig.
     */
    MaxHomeCount("maxHomeCount"),
    Delay("delay"),
    Cooldown("cooldown"),
    DisableHomes("disableHomes");

    private final String configName;

    HomesConfigSettings(String configName) {
        this.configName = configName;
    }

    @Override
    @NotNull
    public String categoryName() {
        return "HomesConfig";
    }

    @Override
    @NotNull
    public String configName() {
        return this.configName;
    }
}
