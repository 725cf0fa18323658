/*
 * Holds the literal names used when commands are registered; SpawnCommand registers its command
 * under Spawn, so editing that string changes what players type.
 */
package net.galrizo;

public class Commands {
    public static String Sethome = "sethome";
    public static String Renamehome = "renamehome";
    public static String Setdefaulthome = "setdefaulthome";
    public static String Delhome = "delhome";
    public static String Homes = "homes";
    public static String Home = "home";
    public static String Spawn = "spawn";
    public static String Tpa = "tpa";
    public static String Tpas = "tpas";
    public static String Tpaaccept = "tpaaccept";
    public static String Tpadeny = "tpadeny";
    public static String Tpacancel = "tpacancel";
}
