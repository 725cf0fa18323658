/*
 * Callback that a delay runs with the player it was scheduled for.
 */
package net.galrizo.features.timer;

import net.minecraft.class_3222;

@FunctionalInterface
public interface Task {
    void run(class_3222 playerSource);
}
