/*
 * Lists the back modes, each with a camelCase option name that serves as its text form in the file
 * map and NBT.
 */
package net.galrizo.features.back.config;

import net.galrizo.common.config.SettingOptions;

import org.jetbrains.annotations.Contract;

public enum BackMode implements SettingOptions {
    BackBack("backBack"),
    SingleUse("singleUse"),
    Persistent("persistent");

    private final String optionName;

    BackMode(String optionName) {
        this.optionName = optionName;
    }

    @Override
    public String toString() {
        return optionName;
    }

    @Contract(pure = true)
    public static BackMode fromString(String string) {
        return switch (string) {
            case "singleUse" -> SingleUse;
            case "persistent" -> Persistent;
            default -> BackBack;
        };
    }
}
