/*
 * Builds the chat replies for the spawn config commands, each a fixed coloured label followed by
 * the value turned into text by string concatenation.
 */
package net.galrizo.spawn.config;

import net.minecraft.class_124;
import net.minecraft.class_2561;
import net.minecraft.class_5250;

public class SpawnConfigMessages {

    public static class_5250 spawnDelayMessage(int spawnDelay) {
        return class_2561.method_43470("SpawnConfig: spawnDelay is currently set to: ")
                .method_27692(class_124.field_1068)
                .method_10852(class_2561.method_43470("" + spawnDelay));
    }

    public static class_5250 spawnCooldownMessage(int spawnCooldown) {
        return class_2561.method_43470("SpawnConfig: spawnCooldown is currently set to: ")
                .method_27692(class_124.field_1068)
                .method_10852(class_2561.method_43470("" + spawnCooldown));
    }

    /**
     * Prints the raw boolean, so players see true when the spawn command is off and false when it
     * is on.
     */
    public static class_5250 spawnCommandDisabledMessage(boolean isSpawnCommandDisabled) {
        return class_2561.method_43470("SpawnConfig: disableSpawnCommand is currently set to: ")
                .method_27692(class_124.field_1068)
                .method_10852(class_2561.method_43470("" + isSpawnCommandDisabled));
    }
}
