/*
 * Holds a saved position as a dimension id string, a coordinate vector and a facing given by yaw
 * and pitch. The teleport method turns the dimension string into a world key, finds that world on
 * the player's server and moves the player there. toNbt and fromNbt convert a Location to and from
 * a compound with six fixed keys.
 */
package net.galrizo.data;

import net.minecraft.class_1937;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_5321;

public record Location(String dimension, class_243 pos, float yaw, float pitch)
{
  /**
   * The registry under which the stored dimension id is looked up.
   */
  private static final String DIMENSIONS_IDENTIFIER = "minecraft:dimension";

  private static final String DIMENSION_KEY = "dimension";
  private static final String X_POSITION_KEY = "x_pos";
  private static final String Y_POSITION_KEY = "y_pos";
  private static final String Z_POSITION_KEY = "z_pos";
  private static final String YAW_KEY = "yaw";
  private static final String PITCH_KEY = "pitch";

  public void teleport(class_3222 playerSource)
  {
    // The stored string, for example "minecraft:overworld", becomes the value of a key within the
    // dimension registry.
    class_5321<class_1937> key = class_5321.method_29179(class_5321.method_29180(new class_2960(DIMENSIONS_IDENTIFIER)),
        new class_2960(this.dimension));

    class_3218 world = playerSource.method_5682().method_3847(key);

    playerSource.method_14251(world, pos.method_10216(), pos.method_10214(), pos.method_10215(), yaw, pitch);
  }

  public class_2487 toNbt()
  {
    class_2487 nbt = new class_2487();

    nbt.method_10582(DIMENSION_KEY, dimension);
    // Coordinates are written as doubles and the angles as floats, matching the field types, so a
    // round trip keeps full precision.
    nbt.method_10549(X_POSITION_KEY, pos.method_10216());
    nbt.method_10549(Y_POSITION_KEY, pos.method_10214());
    nbt.method_10549(Z_POSITION_KEY, pos.method_10215());
    nbt.method_10548(YAW_KEY, yaw);
    nbt.method_10548(PITCH_KEY, pitch);

    return nbt;
  }

  public static Location fromNbt(class_2487 nbt)
  {
    // These keys must match the ones toNbt writes, so renaming a key constant stops older saved
    // data from loading.
    String dimension = nbt.method_10558(DIMENSION_KEY);

    double x = nbt.method_10574(X_POSITION_KEY);
    double y = nbt.method_10574(Y_POSITION_KEY);
    double z = nbt.method_10574(Z_POSITION_KEY);

    float yaw = nbt.method_10583(YAW_KEY);
    float pitch = nbt.method_10583(PITCH_KEY);

    return new Location(dimension, new class_243(x, y, z), yaw, pitch);
  }
}
