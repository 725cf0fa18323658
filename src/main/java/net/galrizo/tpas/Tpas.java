/*
 * Registers every TPA command handler and the TPA config commands in one call; each register call
 * only adds a command-registration callback, so the commands appear when that event fires.
 */
package net.galrizo.tpas;

import net.galrizo.tpas.commands.TpaCommand;
import net.galrizo.tpas.commands.TpaacceptCommand;
import net.galrizo.tpas.commands.TpacancelCommand;
import net.galrizo.tpas.commands.TpadenyCommand;
import net.galrizo.tpas.commands.TpasCommand;
import net.galrizo.tpas.config.TpasConfigCommands;

public class Tpas {
    public static void register(){
        TpaCommand.register();
        TpacancelCommand.register();
        TpaacceptCommand.register();
        TpadenyCommand.register();
        TpasCommand.register();
        TpasConfigCommands.register();
    }
}
