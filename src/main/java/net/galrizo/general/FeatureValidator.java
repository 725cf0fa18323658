/*
 * Gates each of the four features (homes, warps, tpas, back) on its config singleton. A method
 * returns true when its feature is switched off, and only in that case it has already sent the
 * player that feature's disabled message.
 */
package net.galrizo.general;

import net.galrizo.back.commands.BackMessages;
import net.galrizo.back.config.BackConfig;
import net.galrizo.features.homes.commands.HomeMessages;
import net.galrizo.features.homes.config.HomesConfig;
import net.galrizo.tpas.commands.TpaMessages;
import net.galrizo.tpas.config.TpasConfig;
import net.galrizo.warps.commands.WarpMessages;
import net.galrizo.warps.config.WarpsConfig;
import net.minecraft.class_3222;

public class FeatureValidator {

    /**
     * A false result sends nothing, so the caller needs no further handling when the feature is
     * on.
     */
    public static boolean areHomesDisabled(class_3222 playerSource) {
        // The current singleton is read on every call, so a changed or reloaded config takes
        // effect at the next check.
        if (HomesConfig.getInstance().areHomesDisabled()) {
            playerSource.method_43496(HomeMessages.homesDisabled);
            return true;
        }
        return false;
    }

    public static boolean areWarpsDisabled(class_3222 playerSource) {
        if (WarpsConfig.getInstance().areWarpsDisabled()) {
            playerSource.method_43496(WarpMessages.warpsDisabled);
            return true;
        }
        return false;
    }

    public static boolean areTpasDisabled(class_3222 playerSource) {
        if (TpasConfig.getInstance().areTpasDisabled()) {
            playerSource.method_43496(TpaMessages.tpaCommandDisabled);
            return true;
        }
        return false;
    }

    public static boolean isBackDisabled(class_3222 playerSource) {
        if (BackConfig.getInstance().isBackDisabled()) {
            playerSource.method_43496(BackMessages.backDisabled);
            return true;
        }
        return false;
    }
}
