/*
 * Lists the back feature's settings for the shared config command code. Each entry supplies its
 * command literal name, and all of them share the category "BackConfig".
 */
package net.galrizo.back.config;

import net.galrizo.general.config.general.ConfigSettings;

enum BackConfigSettings implements ConfigSettings {
    /**
     * The name given here is also the literal used for this setting in the warputils backConfig
     * tree.
     */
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
    public String configCategory() {
        return "BackConfig";
    }

    @Override
    public String settingName() {
        return settingName;
    }
}
