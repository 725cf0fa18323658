/*
 * Registers both the player spawn command and its configuration commands in one call.
 */
package net.galrizo.spawn;

import net.galrizo.spawn.commands.SpawnCommand;
import net.galrizo.spawn.config.SpawnConfigCommands;

public class Spawn {

    public static void register() {
        SpawnCommand.register();
        SpawnConfigCommands.register();
    }
}
