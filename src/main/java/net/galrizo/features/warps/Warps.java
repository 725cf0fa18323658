/*
 * Bundles the warps feature's startup into one call: register runs the registration of each of the
 * six warp command classes, covering deleting, renaming, setting, using and listing warps, plus
 * WarpsConfigCommands.
 */
package net.galrizo.features.warps;

import net.galrizo.features.warps.commands.DelwarpCommand;
import net.galrizo.features.warps.commands.RenamewarpCommand;
import net.galrizo.features.warps.commands.SetwarpCommand;
import net.galrizo.features.warps.commands.WarpCommand;
import net.galrizo.features.warps.commands.WarpsCommand;
import net.galrizo.features.warps.config.WarpsConfigCommands;

/**
 * The main class of the warps feature. Registers all commands related to it.
 */
public class Warps {
    public static void register(){
        DelwarpCommand.register();
        RenamewarpCommand.register();
        SetwarpCommand.register();
        WarpCommand.register();
        WarpsCommand.register();
        WarpsConfigCommands.register();
    }
}
