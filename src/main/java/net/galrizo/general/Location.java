/*
 * Immutable world position, made of a dimension id as text, coordinates and view angles, that can
 * teleport a player there and convert to and from an NBT compound with one key per component.
 */
package net.galrizo.general;

import net.minecraft.class_1937;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_5321;

public record Location(String dimension, class_243 pos, float yaw, float pitch) {

    private static final String DIMENSIONS_IDENTIFIER = "minecraft:dimension";
    private static final String DIMENSION_KEY = "dimension";
    private static final String X_POSITION_KEY = "x_pos";
    private static final String Y_POSITION_KEY = "y_pos";
    private static final String Z_POSITION_KEY = "z_pos";
    private static final String YAW_KEY = "yaw";
    private static final String PITCH_KEY = "pitch";

    public void teleport(class_3222 playerSource) {
        // Because the dimension is kept as a plain id string such as "minecraft:the_nether", each
        // teleport rebuilds the world registry key from it and asks the player's server for the
        // matching world.
        class_5321<class_1937> key = class_5321.method_29179(class_5321.method_29180(new class_2960(DIMENSIONS_IDENTIFIER)),
                new class_2960(dimension));
        class_3218 world = playerSource.method_5682().method_3847(key);
        // Moves the player into that world at the stored x, y and z, restoring yaw and pitch as
        // well.
        playerSource.method_14251(world, pos.method_10216(), pos.method_10214(), pos.method_10215(), yaw, pitch);
    }

    public class_2487 toNbt() {
        class_2487 nbt = new class_2487();
        nbt.method_10582(DIMENSION_KEY, this.dimension);
        nbt.method_10549(X_POSITION_KEY, this.pos.method_10216());
        nbt.method_10549(Y_POSITION_KEY, this.pos.method_10214());
        nbt.method_10549(Z_POSITION_KEY, this.pos.method_10215());
        nbt.method_10548(YAW_KEY, this.yaw);
        nbt.method_10548(PITCH_KEY, this.pitch);
        return nbt;
    }

    public static Location fromNbt(class_2487 nbt) {
        // Reads back exactly the keys toNbt writes: the coordinates as doubles and the angles as
        // floats, matching the record's component types.
        String dimension = nbt.method_10558(DIMENSION_KEY);
        double x = nbt.method_10574(X_POSITION_KEY);
        double y = nbt.method_10574(Y_POSITION_KEY);
        double z = nbt.method_10574(Z_POSITION_KEY);
        float yaw = nbt.method_10583(YAW_KEY);
        float pitch = nbt.method_10583(PITCH_KEY);
        return new Location(dimension, new class_243(x, y, z), yaw, pitch);
    }
}
