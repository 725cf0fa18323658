package net.galrizo.common.data;

import net.minecraft.class_1937;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_5321;

import org.jetbrains.annotations.NotNull;

/**
 * Datatype to save the location (dimension, position and angles) of a player
 *
 * @param dimension the id of the dimension
 * @param pos position in that dimension
 * @param yaw yaw
 * @param pitch pitch
 */
public record Location(String dimension, class_243 pos, float yaw, float pitch) {

    /**
     * Id of the registry the dimension key is built in. The dimension field is resolved as an id
     * inside it.
     */
    private static final String DIMENSIONS_IDENTIFIER = "minecraft:dimension";
    /**
     * toNbt writes these keys and fromNbt reads them, so the two must stay in step.
     */
    private static final String DIMENSION_KEY = "dimension";
    private static final String X_POSITION_KEY = "x_pos";
    private static final String Y_POSITION_KEY = "y_pos";
    private static final String Z_POSITION_KEY = "z_pos";
    private static final String YAW_KEY = "yaw";
    private static final String PITCH_KEY = "pitch";

    /**
     * Teleport a player to this saved location
     *
     * @param playerSource the player to be teleported
     */
    public void teleport(class_3222 playerSource) {
        // The stored dimension string becomes a world key here, so it must be a valid id of a
        // world the server has.
        class_5321<class_1937> dimensionKey = class_5321.method_29179(class_5321.method_29180(new class_2960(DIMENSIONS_IDENTIFIER)), new class_2960(dimension));
        class_3218 world = playerSource.method_5682().method_3847(dimensionKey);
        // The world comes from the saved dimension, not the player's current one. Position and
        // both angles are applied in one call.
        playerSource.method_14251(world, pos.method_10216(), pos.method_10214(), pos.method_10215(), yaw, pitch);
    }

    /**
     * Convert a location to NBT for storage and further work
     * @return representative NBT format
     */
    public @NotNull class_2487 toNbt(){
        class_2487 nbt = new class_2487();
        // Coordinates are stored as doubles and angles as floats, matching the record's types, so
        // a round trip keeps full precision.
        nbt.method_10582(DIMENSION_KEY, dimension);
        nbt.method_10549(X_POSITION_KEY, pos.method_10216());
        nbt.method_10549(Y_POSITION_KEY, pos.method_10214());
        nbt.method_10549(Z_POSITION_KEY, pos.method_10215());
        nbt.method_10548(YAW_KEY, yaw);
        nbt.method_10548(PITCH_KEY, pitch);
        return nbt;
    }

    /**
     * Create a location from NBT
     * @param nbt NBT to be unpacked to a location
     * @return the unpacked location
     */
    public static @NotNull Location fromNbt(@NotNull class_2487 nbt){
        String dimension = nbt.method_10558(DIMENSION_KEY);
        double x = nbt.method_10574(X_POSITION_KEY);
        double y = nbt.method_10574(Y_POSITION_KEY);
        double z = nbt.method_10574(Z_POSITION_KEY);
        float yaw = nbt.method_10583(YAW_KEY);
        float pitch = nbt.method_10583(PITCH_KEY);

        return new Location(dimension, new class_243(x, y, z), yaw, pitch);
    }
}
