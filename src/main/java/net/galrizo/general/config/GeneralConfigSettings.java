/*
 * Names the three general settings for the command layer; each entry gives its configName, a list
 * of parameter names and the shared category GeneralConfig.
 */
package net.galrizo.general.config;

import net.galrizo.common.config.ConfigSettings;

import org.jetbrains.annotations.NotNull;

enum GeneralConfigSettings implements ConfigSettings {
    /**
     * Delay lists delay, baseDelay and timePer100Blocks as its parameters, though its configName
     * stays delay.
     */
    Delay("delay", "baseDelay", "timePer100Blocks"),
    Cooldown("cooldown"),
    LogLevel("logLevel");

    final private String configName;
    final private String[] parameters;

    GeneralConfigSettings(@NotNull String configName) {
        this.configName = configName;
        // An entry with a single name uses its own configName as its only parameter, so Cooldown
        // gives {"cooldown"}.
        parameters = new String[]{configName};
    }

    GeneralConfigSettings(@NotNull String configName, @NotNull String... parameters) {
        this.configName = configName;
        this.parameters = parameters;
    }

    @Override
    @NotNull
    public String categoryName() {
        return "GeneralConfig";
    }

    @Override
    @NotNull
    public String configName() {
        return configName;
    }

    @NotNull
    public String[] parameters() {
        return parameters;
    }
}
