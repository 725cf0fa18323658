// Stand-in for Minecraft 1.20 (intermediary names; not served by any registry here): only what the mod calls.
package net.minecraft;

import java.nio.file.Path;

/** ServerWorld: a world with its spawn and its saved states. */
public class class_3218 extends class_1937 {
    private final class_2338 spawn;
    private final class_26 persistentStateManager;

    public class_3218(class_5321<class_1937> key, class_2338 spawn, Path dataDirectory) {
        super(key);
        this.spawn = spawn;
        this.persistentStateManager = new class_26(dataDirectory);
    }

    public class_26 method_17983() {
        return persistentStateManager;
    }

    /** The spawn position. */
    public class_2338 method_43126() {
        return spawn;
    }
}
