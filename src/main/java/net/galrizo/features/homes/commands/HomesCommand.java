/*
 * Lists the caller's homes. After the disabled and empty checks, it sends a "Homes" header and
 * then one HomeMessages.getHome entry for each stored name. The entry whose name equals the
 * default home name gets the default marker.
 */
package net.galrizo.features.homes.commands;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.HashMap;

import net.galrizo.common.FeatureValidator;
import net.galrizo.common.Utility;
import net.galrizo.common.commands.Commands;
import net.galrizo.common.commands.FeatureCommandRegistry;
import net.galrizo.common.data.Location;
import net.galrizo.features.homes.data.HomesDAO;
import net.galrizo.features.homes.data.HomesData;
import net.minecraft.class_124;
import net.minecraft.class_2168;
import net.minecraft.class_2561;
import net.minecraft.class_3222;

public class HomesCommand {
    public static void register() {
        FeatureCommandRegistry.registerCommand(Commands.Homes, 0, null, HomesCommand::run);
    }

    private static int run(CommandContext<class_2168> context) throws CommandSyntaxException {
        Utility.logCommand(context, 3);
        class_3222 playerSource = context.getSource().method_9207();

        if(FeatureValidator.areHomesDisabled(context.getSource())) return 0;

        HomesData homesData = HomesDAO.getInstance().getPlayerData(playerSource);

        if(homesData.getHomeCount() <= 0) {
            context.getSource().method_9226(() -> HomeMessages.noHomes, false);
            return 0;
        }

        context.getSource().method_9226(() -> class_2561.method_43470("Homes").method_27692(class_124.field_1054), false);
        // The map is a HashMap, so entries are listed in no guaranteed order, not in creation
        // order.
        HashMap<String, Location> homes = homesData.getHomes();
        homes.keySet().forEach(h -> {
            // At most one entry is marked default, the one whose key equals getDefaultHomeName();
            // if that name matches no key, no entry is marked.
            context.getSource().method_9226(() -> HomeMessages.getHome(h, homes.get(h), homesData.getDefaultHomeName().equals(h)), false);
        });

        // Reached only after the list is sent; the disabled and empty cases return 0 instead.
        return 1;
    }
}
