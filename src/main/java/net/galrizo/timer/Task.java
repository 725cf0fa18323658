/*
 * Callback that DelayManager runs with the player once that player's delay finishes.
 */
package net.galrizo.timer;

import net.minecraft.class_3222;

public interface Task {
    void run(class_3222 player);
}
