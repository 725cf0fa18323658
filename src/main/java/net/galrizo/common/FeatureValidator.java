/*
 * Guards for command handlers, one per feature: homes, warps, tpas and back. Each reads that
 * feature's config singleton and, when the feature is switched off, sends the feature's disabled
 * message to the command source and returns true so the caller can stop. When the feature is on,
 * nothing is sent and false is returned. The checks share no state, so their order does not
 * matter.
 */
package net.galrizo.common;

import net.galrizo.features.back.commands.BackMessages;
import net.galrizo.features.back.config.BackConfig;
import net.galrizo.features.homes.commands.HomeMessages;
import net.galrizo.features.homes.config.HomesConfig;
import net.galrizo.features.tpas.commands.TpaMessages;
import net.galrizo.features.tpas.config.TpasConfig;
import net.galrizo.features.warps.commands.WarpMessages;
import net.galrizo.features.warps.config.WarpsConfig;
import net.minecraft.class_2168;

public class FeatureValidator {

    /**
     * The message goes in as a supplier, so the text is only fetched when the source asks for it.
     */
    public static boolean areHomesDisabled(class_2168 source) {
        if (HomesConfig.getInstance().areHomesDisabled()) {
            source.method_9226(() -> HomeMessages.homesDisabled, false);
            return true;
        }
        return false;
    }

    public static boolean areWarpsDisabled(class_2168 source) {
        if (WarpsConfig.getInstance().areWarpsDisabled()) {
            source.method_9226(() -> WarpMessages.warpsDisabled, false);
            return true;
        }
        return false;
    }

    public static boolean areTpasDisabled(class_2168 source) {
        if (TpasConfig.getInstance().areTpasDisabled()) {
            source.method_9226(() -> TpaMessages.tpaCommandDisabled, false);
            return true;
        }
        return false;
    }

    public static boolean isBackDisabled(class_2168 source) {
        if (BackConfig.getInstance().isBackDisabled()) {
            source.method_9226(() -> BackMessages.backDisabled, false);
            return true;
        }
        return false;
    }
}
