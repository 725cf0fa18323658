/*
 * Names the four warp settings for ConfigCommands, pairing each setting name with the shared
 * category "WarpsConfig". The names match the command literals in WarpsConfigCommands.
 */
package net.galrizo.warps.config;

import net.galrizo.general.config.general.ConfigSettings;

enum WarpsConfigSettings implements ConfigSettings {
    Delay("delay"),
    Cooldown("cooldown"),
    DisableSpawnWarp("disableSpawnWarp"),
    DisableWarps("disableWarps");

    public final String settingName;
    WarpsConfigSettings (String settingName){
        this.settingName = settingName;
    }

    @Override
    public String configCategory() {
        return "WarpsConfig";
    }

    @Override
    public String settingName() {
        return settingName;
    }
}
