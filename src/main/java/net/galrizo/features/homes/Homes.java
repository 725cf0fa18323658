/*
 * Wires up the homes feature by calling the static register method of each of the six home command
 * classes and of HomesConfigCommands, so all of their handlers reach FeatureCommandRegistry
 * together.
 */
package net.galrizo.features.homes;

import net.galrizo.features.homes.commands.DelhomeCommand;
import net.galrizo.features.homes.commands.HomeCommand;
import net.galrizo.features.homes.commands.HomesCommand;
import net.galrizo.features.homes.commands.RenamehomeCommand;
import net.galrizo.features.homes.commands.SetdefaulthomeCommand;
import net.galrizo.features.homes.commands.SethomeCommand;
import net.galrizo.features.homes.config.HomesConfigCommands;

public class Homes {
    public static void register() {
        HomeCommand.register();
        HomesCommand.register();
        DelhomeCommand.register();
        RenamehomeCommand.register();
        SetdefaulthomeCommand.register();
        SethomeCommand.register();
        HomesConfigCommands.register();
    }
}
