/*
 * Runs at most one pending task per player after that feature's configured number of server ticks,
 * and cancels the task if the player's position value changes first. Each startXDelay cancels any
 * container still counting down for that player, sending the overwritten message, and stores a new
 * TaskContainer. The single END_SERVER_TICK listener, registered when the singleton is built,
 * ticks every container and then removes the finished ones.
 */
package net.galrizo.features.timer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.UUID;

import net.galrizo.features.back.config.BackConfig;
import net.galrizo.features.homes.config.HomesConfig;
import net.galrizo.features.tpas.config.TpasConfig;
import net.galrizo.features.warps.config.WarpsConfig;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_243;
import net.minecraft.class_3222;

public class DelayManager {
    /**
     * Set only by getInstance; building a second manager would register a second tick listener.
     */
    private static DelayManager instance;

    /**
     * Registers the one tick listener for every task once, when the singleton is created.
     */
    private DelayManager() {
        ServerTickEvents.END_SERVER_TICK.register(server -> onTick());
    }

    public static DelayManager getInstance() {
        if (instance == null) {
            instance = new DelayManager();
        }
        return instance;
    }

    /**
     * One container per player UUID. A put replaces the earlier container, which
     * cancelTaskIfPresent has already marked finished.
     */
    private final HashMap<UUID, DelayManager.TaskContainer> delays = new HashMap<>();

    /**
     * Ticks every pending container, then drops those that have run or been cancelled. A copy is
     * ticked, since a task may start another delay.
     */
    private void onTick() {
        new ArrayList<>(delays.values()).forEach(DelayManager.TaskContainer::onTick);
        delays.entrySet().removeIf(entry -> entry.getValue().isDelayFinished());
    }

    public void startHomeDelay(class_3222 playerSource, Task task) {
        cancelTaskIfPresent(playerSource);
        // The delay comes from HomesConfig.getDelay(); the other start methods differ only in
        // which config they read.
        delays.put(playerSource.method_5667(), new DelayManager.TaskContainer(playerSource, task, HomesConfig.getInstance().getDelay()));
    }

    public void startTpaDelay(class_3222 playerSource, Task task) {
        cancelTaskIfPresent(playerSource);
        delays.put(playerSource.method_5667(), new DelayManager.TaskContainer(playerSource, task, TpasConfig.getInstance().getDelay()));
    }

    public void startWarpDelay(class_3222 playerSource, Task task) {
        cancelTaskIfPresent(playerSource);
        delays.put(playerSource.method_5667(), new DelayManager.TaskContainer(playerSource, task, WarpsConfig.getInstance().getDelay()));
    }

    public void startBackDelay(class_3222 playerSource, Task task) {
        cancelTaskIfPresent(playerSource);
        delays.put(playerSource.method_5667(), new DelayManager.TaskContainer(playerSource, task, BackConfig.getInstance().getDelay()));
    }

    /**
     * Only a container still counting down triggers the message; finished or absent ones are left
     * for onTick to remove.
     */
    public void cancelTaskIfPresent(class_3222 playerSource) {
        DelayManager.TaskContainer taskContainer = delays.get(playerSource.method_5667());
        if (taskContainer == null || taskContainer.isDelayFinished()) return;
        taskContainer.cancelTask();
        playerSource.method_43496(TimerMessages.overwrittenDelay);
    }

    private static class TaskContainer {
        private final class_3222 playerSource;
        private int delay;
        private final Task task;
        private final class_243 initialPosition;

        /**
         * The delay counts ticks until the task runs. initialPosition is captured here from
         * method_19538(), and later ticks compare against it.
         */
        TaskContainer(class_3222 playerSource, Task task, int delay) {
            this.playerSource = playerSource;
            this.task = task;
            this.delay = delay;
            this.initialPosition = playerSource.method_19538();
        }

        /**
         * With a delay of 3, the first two ticks take it to 2 and then 1, checking position each
         * time. The third tick reaches 0 and runs the task without a position check. -1 marks the
         * container as done, so later ticks return at once.
         */
        private void onTick() {
            if (delay < 0) return;
            delay--;
            if (delay == 0) {
                task.run(playerSource);
                delay = -1;
                return;
            }
            // The comparison uses equals, so any change in the value, however small, cancels the
            // task and sends the cancelled message.
            if (!this.initialPosition.equals(playerSource.method_19538())) {
                delay = -1;
                playerSource.method_43496(TimerMessages.cancelledDelay);
            }
        }

        /**
         * True for both 0 and the -1 marker, so onTick removes the container once it has run or
         * been cancelled.
         */
        private boolean isDelayFinished() {
            return delay <= 0;
        }

        public void cancelTask() {
            delay = -1;
        }
    }
}
