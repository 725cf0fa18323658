/*
 * Registers all the TPA features by calling each command class's register method in turn: send,
 * cancel, accept, deny, list, and the TPA config commands. Each class builds its own command tree.
 */
package net.galrizo.features.tpas;

import net.galrizo.features.tpas.commands.TpaCommand;
import net.galrizo.features.tpas.commands.TpaacceptCommand;
import net.galrizo.features.tpas.commands.TpacancelCommand;
import net.galrizo.features.tpas.commands.TpadenyCommand;
import net.galrizo.features.tpas.commands.TpasCommand;
import net.galrizo.features.tpas.config.TpasConfigCommands;

public class Tpas {
    public static void register() {
        TpaCommand.register();
        TpacancelCommand.register();
        TpaacceptCommand.register();
        TpadenyCommand.register();
        TpasCommand.register();
        TpasConfigCommands.register();
    }
}
