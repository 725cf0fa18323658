// Stand-in for Minecraft 1.20 (intermediary names; not served by any registry here): only what the mod calls.
package net.minecraft;

import java.util.function.Function;
import java.util.function.Supplier;

/** PersistentState: data the world saves when it is marked dirty. */
public abstract class class_18 {
    private boolean dirty;

    /** Marks the state dirty, so it is saved. */
    public void method_80() {
        dirty = true;
    }

    boolean isDirty() {
        return dirty;
    }

    void saved() {
        dirty = false;
    }

    /** Writes the state into the compound and returns it. */
    public abstract class_2487 method_75(class_2487 nbt);

    /** Type: how to create a fresh state and how to load one from its saved compound. */
    public record class_8645<T extends class_18>(Supplier<T> constructor, Function<class_2487, T> loader, Object dataFixType) {
    }
}
