/*
 * Hooks the warp feature into the server by calling six register methods. The five command classes
 * in this package each only add a callback to CommandRegistrationCallback.EVENT, so none of their
 * commands exist until that event fires.
 */
package net.galrizo.warps;

import net.galrizo.warps.commands.DelwarpCommand;
import net.galrizo.warps.commands.RenamewarpCommand;
import net.galrizo.warps.commands.SetwarpCommand;
import net.galrizo.warps.commands.WarpCommand;
import net.galrizo.warps.commands.WarpsCommand;
import net.galrizo.warps.config.WarpsConfigCommands;

public class Warps {
    public static void register() {
        DelwarpCommand.register();
        RenamewarpCommand.register();
        SetwarpCommand.register();
        WarpCommand.register();
        WarpsCommand.register();
        WarpsConfigCommands.register();
    }
}
