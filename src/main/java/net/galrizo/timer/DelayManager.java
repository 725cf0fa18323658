/*
 * Runs a player's task after a countdown of server ticks, and drops it if the player's position
 * changes first. getInstance creates the single instance on its first call, and the constructor
 * registers onTick with the end-of-server-tick event. Each start method cancels the player's
 * pending delay, then stores a new TaskContainer under the player's UUID, with a length read from
 * the homes, TPA, warps or back config. Every tick advances all stored containers and then removes
 * those that have run or been cancelled, so each player has at most one stored container.
 */
package net.galrizo.timer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.UUID;

import net.galrizo.back.config.BackConfig;
import net.galrizo.features.homes.config.HomesConfig;
import net.galrizo.tpas.config.TpasConfig;
import net.galrizo.warps.config.WarpsConfig;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_243;
import net.minecraft.class_3222;

public class DelayManager {
    private static DelayManager instance;

    private DelayManager() {
        // The listener is registered only here, so it is added once, on the first getInstance
        // call, and no delays are ticked before that call.
        ServerTickEvents.END_SERVER_TICK.register(server -> onTick());
    }

    public static DelayManager getInstance() {
        if (instance == null) {
            instance = new DelayManager();
        }
        return instance;
    }

    /**
     * Keyed by the UUID from method_5667, so put in a start method replaces the player's previous
     * container, which cancelTaskIfPresent has already set to -1.
     */
    private final HashMap<UUID, TaskContainer> delays = new HashMap<>();

    /**
     * Ticks a copy of the pending containers, since a task may start another delay, then drops
     * those whose task has run or been cancelled (delay <= 0) so the map only holds pending delays.
     */
    private void onTick() {
        new ArrayList<>(this.delays.values()).forEach(TaskContainer::onTick);
        this.delays.entrySet().removeIf(entry -> entry.getValue().isDelayFinished());
    }

    public void startHomeDelay(class_3222 playerSource, Task task) {
        // Cancel first so the replaced container is set to -1 and the player is told.
        cancelTaskIfPresent(playerSource);
        delays.put(playerSource.method_5667(), new TaskContainer(playerSource, task, HomesConfig.getInstance().getDelay()));
    }

    public void startTpaDelay(class_3222 playerSource, Task task) {
        cancelTaskIfPresent(playerSource);
        delays.put(playerSource.method_5667(), new TaskContainer(playerSource, task, TpasConfig.getInstance().getDelay()));
    }

    public void startWarpDelay(class_3222 playerSource, Task task) {
        cancelTaskIfPresent(playerSource);
        delays.put(playerSource.method_5667(), new TaskContainer(playerSource, task, WarpsConfig.getInstance().getDelay()));
    }

    public void startBackDelay(class_3222 playerSource, Task task) {
        cancelTaskIfPresent(playerSource);
        delays.put(playerSource.method_5667(), new TaskContainer(playerSource, task, BackConfig.getInstance().getDelay()));
    }

    /**
     * Only a container still counting down (delay above 0) is cancelled and gets the overwrite
     * text. A missing, run or cancelled container is ignored, so a task that starts a new delay
     * while it runs sees its own finished container and sends no message.
     */
    public void cancelTaskIfPresent(class_3222 playerSource) {
        TaskContainer taskContainer = this.delays.get(playerSource.method_5667());
        if (taskContainer == null || taskContainer.isDelayFinished()) {
            return;
        }
        taskContainer.cancelTask();
        playerSource.method_43496(TimerMessages.overwrittenDelay);
    }

    /**
     * Holds one countdown: delay counts the remaining ticks while positive, and is set to -1 once
     * the task has run or the delay is cancelled.
     */
    private static class TaskContainer {
        private final class_3222 playerSource;

        private int delay;
        private final Task task;
        /**
         * Read from method_19538 at construction; any later value not equal to it cancels the
         * delay on a counting tick.
         */
        private final class_243 initialPosition;

        TaskContainer(class_3222 playerSource, Task task, int delay) {
            this.playerSource = playerSource;
            this.task = task;
            this.delay = delay;
            this.initialPosition = playerSource.method_19538();
        }

        private void onTick() {
            // -1 marks run or cancelled, which keeps this container inert afterwards.
            if (this.delay < 0) {
                return;
            }
            this.delay -= 1;
            // Example with delay 3: the first two ticks bring it to 2 and 1 and compare positions
            // each time, and the third tick reaches 0 and runs the task. Position is not compared
            // on that final tick.
            if (this.delay == 0) {

                this.task.run(this.playerSource);
                this.delay = -1;
            } else if (!this.initialPosition.equals(this.playerSource.method_19538())) {
                this.delay = -1;
                this.playerSource.method_43496(TimerMessages.cancelledDelay);
            }
        }

        private boolean isDelayFinished() {
            return this.delay <= 0;
        }

        public void cancelTask() {
            this.delay = -1;
        }
    }
}
