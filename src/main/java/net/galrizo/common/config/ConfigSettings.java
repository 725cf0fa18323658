/*
 * Supplies the category and setting names that ConfigCommands puts at the front of its replies.
 */
package net.galrizo.common.config;

import org.jetbrains.annotations.Contract;
import org.jetbrains.annotations.NotNull;

public interface ConfigSettings {

    @NotNull
    @Contract(pure=true)
    String categoryName();

    @NotNull
    @Contract(pure=true)
    String configName();

}
