/*
 * Supplies the category and setting name that ConfigCommands puts in its feedback line.
 */
package net.galrizo.general.config.general;

import org.jetbrains.annotations.Contract;

public interface ConfigSettings {

    @Contract(pure = true)
    String configCategory();

    @Contract(pure = true)
    String settingName();
}
