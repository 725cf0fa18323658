package net.galrizo.features.back;

import net.galrizo.features.back.commands.BackCommand;
import net.galrizo.features.back.config.BackConfigCommands;

/**
 * The back class is the entry point for the back feature
 */
public class Back {
    /**
     * Registers the back command together with its config commands.
     */
    public static void register() {
        BackCommand.register();
        BackConfigCommands.register();
    }
}
