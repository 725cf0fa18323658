/*
 * Lists the three back modes. Each prints as its lower-camel option name, which serves both as the
 * config command literal and as the stored NBT text. fromString maps either spelling back to a
 * constant.
 */
package net.galrizo.back.config;

import net.galrizo.general.config.general.SettingOptions;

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

    // accepts the stored option name as written by toString
    @Contract(pure = true)
    public static BackMode fromString(String string) {
        // A null argument makes this string switch throw a NullPointerException.
        return switch (string) {
            case "SingleUse", "singleUse" -> SingleUse;
            case "Persistent", "persistent" -> Persistent;
            // Any text not matched above lands here, including "backBack" itself.
            default -> BackBack;
        };
    }
}
