/*
 * Registers the back teleport command and its config subcommands by calling each of their static
 * register methods.
 */
package net.galrizo.back;

import net.galrizo.back.commands.BackCommand;
import net.galrizo.back.config.BackConfigCommands;

public class Back {
    public static void register() {
        BackCommand.register();
        BackConfigCommands.register();
    }
}
