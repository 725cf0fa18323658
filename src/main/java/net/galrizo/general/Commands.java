/*
 * Holds the literal names of the home, warp and tpa commands, plus a Spawn key, as public static
 * strings so registration code and messages can share one spelling. The fields are not final, so
 * any code can reassign them at runtime.
 */
package net.galrizo.general;

public class Commands {
    // Home commands
    public static String Delhome = "delhome";
    public static String Home = "home";
    public static String Homes = "homes";
    public static String Renamehome = "renamehome";
    public static String Setdefaulthome = "setdefaulthome";
    public static String Sethome = "sethome";

    public static String SpawnKey = "Spawn";

    // Warp commands
    public static String Delwarp = "delwarp";
    public static String Renamewarp = "renamewarp";
    public static String Setwarp = "setwarp";
    public static String Warp = "warp";
    public static String Warps = "warps";

    // Tpa commands
    public static String Tpa = "tpa";
    public static String Tpaaccept = "tpaaccept";
    public static String Tpacancel = "tpacancel";
    public static String Tpadeny = "tpadeny";
    public static String Tpas = "tpas";
}
