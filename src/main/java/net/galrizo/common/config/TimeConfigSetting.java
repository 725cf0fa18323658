/*
 * Keeps four integer timing values that share one acceptance predicate and can be saved to and
 * restored from an NBT compound. Each setter stores its argument only if the predicate accepts it
 * and leaves the previous value otherwise. The constructor and fromNbt assign without testing.
 * toNbt and fromNbt use the same four key constants, so a stored compound reads back into the same
 * fields.
 */
package net.galrizo.common.config;

import java.util.function.Predicate;

import net.minecraft.class_2487;

import org.jetbrains.annotations.NotNull;

public class TimeConfigSetting {
    private int baseTime, timePerDistance, distance, maxTime;
    /**
     * Renaming any of these keys stops previously stored compounds from reading back into the
     * matching field.
     */
    private final String BASE_TIME_KEY = "base_time";
    private final String TIME_PER_DISTANCE_KEY = "time_per_distance";
    private final String DISTANCE_KEY = "distance";
    private final String MAX_TIME_KEY = "max_time";
    private final Predicate<Integer> condition;

    /**
     * Create a new config setting for time management
     *
     * @param defaultBaseTime default base time
     * @param defaultTimePerDistance default time added per distance
     * @param defaultDistance default distance
     * @param defaultMaxTime default max time
     * @param condition condition for changing values
     */
    public TimeConfigSetting(int defaultBaseTime, int defaultTimePerDistance, int defaultDistance, int defaultMaxTime, @NotNull Predicate<Integer> condition) {
        // The defaults are not passed through condition, so they may be values that a setter would
        // refuse.
        this.baseTime = defaultBaseTime;
        this.timePerDistance = defaultTimePerDistance;
        this.distance = defaultDistance;
        this.maxTime = defaultMaxTime;
        this.condition = condition;
    }

    public int baseTime() {
        return baseTime;
    }

    public void setBaseTime(int baseTime) {
        // If condition rejected negatives, setBaseTime(-5) would leave baseTime unchanged and give
        // no sign of the rejection.
        this.baseTime = condition.test(baseTime) ? baseTime : this.baseTime;
    }

    public int timePerDistance() {
        return timePerDistance;
    }

    public void setTimePerDistance(int timePerDistance) {
        this.timePerDistance = condition.test(timePerDistance) ? timePerDistance : this.timePerDistance;
    }

    public int distance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = condition.test(distance) ? distance : this.distance;
    }

    public int maxTime() {
        return maxTime;
    }

    public void setMaxTime(int maxTime) {
        this.maxTime = condition.test(maxTime) ? maxTime : this.maxTime;
    }

    /**
     * Convert a timer setting to NBT for storage and further work
     * @return representative NBT format
     */
    public @NotNull class_2487 toNbt(){
        class_2487 nbt = new class_2487();
        nbt.method_10569(BASE_TIME_KEY, baseTime);
        nbt.method_10569(TIME_PER_DISTANCE_KEY, timePerDistance);
        nbt.method_10569(DISTANCE_KEY, distance);
        nbt.method_10569(MAX_TIME_KEY, maxTime);
        return nbt;
    }

    public void fromNbt(@NotNull class_2487 nbt){
        // These assignments skip condition, so whatever the compound holds replaces all four
        // fields as-is.
        this.baseTime = nbt.method_10550(BASE_TIME_KEY);
        this.timePerDistance = nbt.method_10550(TIME_PER_DISTANCE_KEY);
        this.distance = nbt.method_10550(DISTANCE_KEY);
        this.maxTime = nbt.method_10550(MAX_TIME_KEY);
    }
}
