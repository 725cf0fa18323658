/*
 * Builds the chat texts that report each current warps setting. Each method joins a styled label
 * naming the setting with an appended literal holding the value. Unlike the home and
 * teleport-request builders, these methods are named after the setting itself, with no Message
 * suffix.
 */
package net.galrizo.warps.config;

import net.minecraft.class_124;
import net.minecraft.class_2561;
import net.minecraft.class_5250;

public class WarpsConfigMessages
{
  public static class_5250 defaultWarpDelay(int defaultWarpDelay)
  {
    // Appending an empty string gives the value's decimal text, so a delay of 3 shows as "3".
    return class_2561.method_43470("WarpsConfig: defaultWarpDelay is currently set to: ").method_27692(class_124.field_1068).method_10852(class_2561.method_43470(defaultWarpDelay + ""));
  }
  public static class_5250 defaultWarpCooldown(int defaultWarpCooldown)
  {
    return class_2561.method_43470("WarpsConfig: defaultWarpCooldown is currently set to: ").method_27692(class_124.field_1068).method_10852(class_2561.method_43470(defaultWarpCooldown + ""));
  }

  public static class_5250 spawnWarpDisabled(boolean isSpawnWarpDisabled)
  {
    // The flag shows as "true" or "false" under the label disableSpawnWarp.
    return class_2561.method_43470("WarpsConfig: disableSpawnWarp is currently set to: ").method_27692(class_124.field_1068).method_10852(class_2561.method_43470(isSpawnWarpDisabled + ""));
  }

  public static class_5250 warpsDisabled(boolean areWarpsDisabled)
  {
    // The value is printed under the label disableWarps, which is the same flag that
    // FeatureValidator checks through areWarpsDisabled.
    return class_2561.method_43470("WarpsConfig: disableWarps is currently set to: ").method_27692(class_124.field_1068).method_10852(class_2561.method_43470(areWarpsDisabled + ""));
  }
}
