/*
 * Builds the chat texts that report each current teleport-request setting. Each text is a styled
 * literal label followed by an appended literal that holds the value passed in. Three take
 * whole-number settings, and one takes the disabled flag.
 */
package net.galrizo.tpas.config;

import net.minecraft.class_124;
import net.minecraft.class_2561;
import net.minecraft.class_5250;

public class TpasConfigMessages
{
  public static class_5250 tpaDelayMessage(int tpaDelay)
  {
    // An int of 30 shows as "30" after the label.
    return class_2561.method_43470("TpaConfig: tpaDelay is currently set to: ").method_27692(class_124.field_1068).method_10852(class_2561.method_43470(tpaDelay + ""));
  }

  public static class_5250 tpaCooldownMessage(int tpaCooldown)
  {
    return class_2561.method_43470("TpaConfig: tpaCooldown is currently set to: ").method_27692(class_124.field_1068).method_10852(class_2561.method_43470(tpaCooldown + ""));
  }

  public static class_5250 tpaDurationMessage(int tpaDuration)
  {
    return class_2561.method_43470("TpaConfig: tpaDuration is currently set to: ").method_27692(class_124.field_1068).method_10852(class_2561.method_43470(tpaDuration + ""));
  }

  public static class_5250 tpasDisabledMessage(boolean areTpasDisabled)
  {
    // The flag appears as "true" or "false" under the label disableTpas.
    return class_2561.method_43470("TpaConfig: disableTpas is currently set to: ").method_27692(class_124.field_1068).method_10852(class_2561.method_43470(areTpasDisabled + ""));
  }
}
