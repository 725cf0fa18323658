/*
 * Builds the chat texts that report each current homes setting. Each text is a literal label
 * naming the setting, styled with class_124.field_1068, followed by a second literal that holds
 * the value. Callers pass the value in, so these methods read no config themselves.
 */
package net.galrizo.homes.config;

import net.minecraft.class_124;
import net.minecraft.class_2561;
import net.minecraft.class_5250;

public class HomesConfigMessages
{
  public static class_5250 maxHomesMessage(int maxHomes)
  {
    // Appending an empty string turns the int into its decimal text, so 5 becomes "5".
    return class_2561.method_43470("HomeConfig: maxHomes is currently set to: ").method_27692(class_124.field_1068).method_10852(class_2561.method_43470(maxHomes + ""));
  }

  public static class_5250 homeDelayMessage(int homeDelay)
  {
    return class_2561.method_43470("HomeConfig: homeDelay is currently set to: ").method_27692(class_124.field_1068).method_10852(class_2561.method_43470(homeDelay + ""));
  }

  public static class_5250 homeCooldownMessage(int homeCooldown)
  {
    return class_2561.method_43470("HomeConfig: homeCooldown is currently set to: ").method_27692(class_124.field_1068).method_10852(class_2561.method_43470(homeCooldown + ""));
  }

  public static class_5250 homesDisabledMessage(boolean areHomesDisabled)
  {
    // A boolean renders as "true" or "false", and the label names it disableHomes.
    return class_2561.method_43470("HomeConfig: disableHomes is currently set to: ").method_27692(class_124.field_1068).method_10852(class_2561.method_43470(areHomesDisabled + ""));
  }
}
