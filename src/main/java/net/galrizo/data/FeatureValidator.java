/*
 * Each check reads one feature's disabled flag from its config singleton. When the flag is set, it
 * passes that feature's notice to the player through method_43496 and returns true, so a command
 * handler can stop early. Otherwise it returns false and sends nothing.
 */
package net.galrizo.data;

import net.galrizo.features.homes.commands.HomeMessages;
import net.galrizo.features.homes.config.HomesConfig;
import net.galrizo.tpas.commands.TpaMessages;
import net.galrizo.tpas.config.TpasConfig;
import net.galrizo.warps.commands.WarpMessages;
import net.galrizo.warps.config.WarpsConfig;
import net.minecraft.class_3222;

public class FeatureValidator
{
  /**
   * A true result means the player has already been handed the homes-disabled notice.
   */
  public static boolean areHomesDisabled(class_3222 playerSource)
  {
    if (HomesConfig.getInstance().areHomesDisabled()) {
      playerSource.method_43496(HomeMessages.homesDisabled);
      return true;
    }
    else return false;
  }

  public static boolean areWarpsDisabled(class_3222 playerSource)
  {
    if (WarpsConfig.getInstance().areWarpsDisabled()) {
      playerSource.method_43496(WarpMessages.warpsDisabled);
      return true;
    }
    else return false;
  }

  public static boolean areTpasDisabled(class_3222 playerSource)
  {
    if (TpasConfig.getInstance().areTpasDisabled()) {
      playerSource.method_43496(TpaMessages.tpaCommandDisabled);
      return true;
    }
    else return false;
  }
}
