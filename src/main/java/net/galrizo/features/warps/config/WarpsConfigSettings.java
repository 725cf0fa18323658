/*
 * Names the four warp settings for the command layer, each giving the shared category
 * "WarpsConfig" and a camelCase config name.
 */
package net.galrizo.features.warps.config;

import net.galrizo.common.config.ConfigSettings;

import org.jetbrains.annotations.NotNull;

enum WarpsConfigSettings implements ConfigSettings {
    Delay("delay"),
    Cooldown("cooldown"),
    /**
     * These names differ from WarpsConfig's snake_case storage keys, such as disable_spawn_warp.
     */
    DisableSpawnWarp("disableSpawnWarp"),
    DisableWarps("disableWarps");

    private final String configName;

    WarpsConfigSettings(String configName) {
        this.configName = configName;
    }

    @Override
    public @NotNull String categoryName() {
        return "WarpsConfig";
    }

    @Override
    public @NotNull String configName() {
        return this.configName;
    }
}
