/*
 * Gatekeeps player commands per feature: each check reads that feature's config singleton and,
 * when the feature is switched off, tells the player why and returns true so the command handler
 * can stop, as SpawnCommand does before any cooldown or teleport work.
 */
package net.galrizo;

import net.galrizo.features.homes.commands.HomeMessages;
import net.galrizo.features.homes.config.HomesConfig;
import net.galrizo.spawn.commands.SpawnMessages;
import net.galrizo.spawn.config.SpawnConfig;
import net.galrizo.tpas.commands.TpaMessages;
import net.galrizo.tpas.config.TpasConfig;
import net.minecraft.class_3222;

public class FeatureValidator {

    /**
     * Returns false without sending anything when homes are enabled, so callers only need to bail
     * out on true.
     */
    public static boolean areHomesDisabled(class_3222 playerSource){
        if (HomesConfig.getInstance().areHomesDisabled()){
            playerSource.method_43496(HomeMessages.homesDisabled);
            return true;
        }
        return false;
    }

    public static boolean isSpawnCommandDisabled(class_3222 playerSource){
        if (SpawnConfig.getInstance().isSpawnCommandDisabled()){
            playerSource.method_43496(SpawnMessages.spawnCommandDisabled);
            return true;
        }
        return false;
    }

    public static boolean areTpasDisabled(class_3222 playerSource){
        if (TpasConfig.getInstance().areTpasDisabled()){
            playerSource.method_43496(TpaMessages.tpaCommandDisabled);
            return true;
        }
        return false;
    }
}
