/*
 * Central list of command literals and their argument names. The registries read the literal with
 * get() and name their argument nodes from getArgumentsNames, so renaming a value here changes the
 * command players type.
 */
package net.galrizo.common.commands;

public enum Commands {
    // WarpUtils Base
    BaseCommand("warputils"),
    Reset_BaseCommand("reset"),
    // Homes
    Delhome("delhome", "homeName"),
    Home("home", "homeName"),
    Homes("homes"),
    Renamehome("renamehome", "currentHomeName", "newHomeName"),
    Setdefaulthome("setdefaulthome", "homeName"),
    Sethome("sethome", "homeName"),
    SpawnKey("Spawn"),
    // Warps
    Delwarp("delwarp", "warpName"),
    Renamewarp("renamewarp", "currentWarpName", "newWarpName"),
    Setwarp("setwarp", "warpName"),
    Warp("warp", "warpName"),
    Warps("warps"),
    // Tpas
    Tpa("tpa", "playerName"),
    Tpaaccept("tpaaccept", "playerName"),
    Tpacancel("tpacancel"),
    Tpadeny("tpadeny", "playerName"),
    Tpas("tpas"),
    // Back
    Back("back");

    private final String command;
    private final String[] argumentsNames;

    /**
     * Commands without arguments get an empty array, so getArgumentsNames never returns null. Its
     * length is the largest argument count that registerCommand accepts.
     */
    Commands(final String command) {
        this.command = command;
        argumentsNames = new String[] {};
    }

    Commands(final String command, final String... argumentsNames) {
        this.command = command;
        this.argumentsNames = argumentsNames;
    }

    public String get() {
        return command;
    }

    /**
     * The stored array itself is returned, so writing into it changes the argument names for every
     * later caller.
     */
    public String[] getArgumentsNames() {
        return argumentsNames;
    }
}
