/*
 * Captures where a player stood and a countdown for how long that back stays usable, and converts
 * both to and from NBT. The countdown starts from BackConfig's duration and drops by one on each
 * onTick call. -1 marks a back that never runs out.
 */
package net.galrizo.features.back.data;

import net.galrizo.common.data.Location;
import net.galrizo.features.back.config.BackConfig;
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

        this.location = new Location(dimension,
                pos,
                playerSource.method_36454(),
                playerSource.method_36455());

        // a configured duration of 0 means the back never expires (-1)
        this.duration = BackConfig.getInstance().getDuration() != 0 ? BackConfig.getInstance().getDuration() : -1;
    }

    /**
     * BackDAO calls this once per server tick for each stored back.
     */
    void onTick() {
        // Stops at 0 and leaves -1 untouched. Starting from 3, three ticks give 2, 1, 0, after
        // which isActive is false.
        this.duration = this.duration > 0 ? this.duration - 1 : this.duration;
    }

    public boolean isActive() {
        // Active while counting down or unlimited; a back at 0 has expired.
        return this.duration > 0 || this.duration == -1;
    }

    @NotNull
    public Location getLocation() {
        return this.location;
    }

    @NotNull
    public class_2487 toNbt() {
        class_2487 nbt = new class_2487();

        nbt.method_10569(DURATION_KEY, this.duration);
        nbt.method_10566(LOCATION_KEY, this.location.toNbt());

        return nbt;
    }

    public static BackData fromNbt(@NotNull class_2487 nbt) {
        BackData temp = new BackData();

        // Restores the counter as saved, so a back saved as expired stays expired and -1 stays
        // unlimited.
        temp.duration = nbt.method_10550(DURATION_KEY);
        temp.location = Location.fromNbt(nbt.method_10562(LOCATION_KEY));

        return temp;
    }
}
