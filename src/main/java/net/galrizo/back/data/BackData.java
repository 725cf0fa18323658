/*
 * Records where a player stood, as dimension id, position, yaw and pitch, together with a tick
 * countdown that decides how long the spot stays usable. BackDAO creates and ticks each entry, and
 * the entry round-trips through NBT under two keys.
 */
package net.galrizo.back.data;

import net.galrizo.back.config.BackConfig;
import net.galrizo.general.Location;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_3222;

import org.jetbrains.annotations.NotNull;

public class BackData {

    private int duration;
    private Location location;
    private static final String DURATION_KEY = "duration";
    private static final String LOCATION_KEY = "location";

    private BackData() {}

    BackData(class_3222 playerSource) {
        String dimension = playerSource.method_37908().method_27983().method_29177().toString();
        class_243 pos = playerSource.method_19538();
        this.location = new Location(dimension, pos, playerSource.method_36454(), playerSource.method_36455());
        // A configured duration of 0 is stored as -1, which isActive treats as never expiring; a
        // configured 200 gives 200 active ticks.
        this.duration = BackConfig.getInstance().getDuration() != 0 ? BackConfig.getInstance().getDuration() : -1;
    }

    /**
     * BackDAO calls this once per server tick for each stored entry.
     */
    void onTick() {
        // Counts down by one per tick and stops at 0, and -1 stays -1. For example, 3 gives three
        // active ticks.
        duration = duration > 0 ? duration - 1 : duration;
    }

    public boolean isActive() {
        // Once the countdown reaches 0 it stays 0, so an expired entry never becomes active again;
        // any negative value other than -1 also counts as inactive.
        return duration > 0 || duration == -1;
    }

    @NotNull
    public Location getLocation() {
        return this.location;
    }

    public class_2487 toNbt() {
        class_2487 nbt = new class_2487();
        nbt.method_10569(DURATION_KEY, duration);
        nbt.method_10566(LOCATION_KEY, this.location.toNbt());
        return nbt;
    }

    public static BackData fromNbt(class_2487 nbt) {
        // The private constructor skips the player capture, because both fields are filled
        // straight from the tag; a saved -1 comes back unlimited.
        BackData backData = new BackData();
        backData.duration = nbt.method_10550(DURATION_KEY);
        backData.location = Location.fromNbt(nbt.method_10562(LOCATION_KEY));
        return backData;
    }
}
