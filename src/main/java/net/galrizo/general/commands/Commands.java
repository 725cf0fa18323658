/*
 * Holds command literals grouped by feature, plus SpawnKey, whose capitalized value differs from
 * the lowercase command words. Every field is public static and not final, so any code can
 * reassign one at runtime.
 */
package net.galrizo.general.commands;

public class Commands {

    // Home commands
    public static String Delhome = "delhome";
    public static String Home = "home";
    public static String Homes = "homes";
    public static String Renamehome = "renamehome";
    public static String Setdefaulthome = "setdefaulthome";
    public static String Sethome = "sethome";

    // Warp commands
    public static String SpawnKey = "Spawn";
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

    // Back command
    public static String Back = "back";
}
