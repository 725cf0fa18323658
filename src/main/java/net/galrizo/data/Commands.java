/*
 * Holds the command names for homes, warps and teleport requests as shared public static strings,
 * plus one key string for spawn.
 */
package net.galrizo.data;

/**
 * These fields are static but not final, so any code can reassign a name and every later reader
 * sees the new value.
 */
public class Commands
{
  //HOMES
  public static String Delhome = "delhome";
  public static String Home = "home";
  public static String Homes = "homes";
  public static String Renamehome = "renamehome";
  public static String Setdefaulthome = "setdefaulthome";
  public static String Sethome = "sethome";

  //SPAWN
  public static String SpawnKey = "Spawn";

  //WARPS
  public static String Delwarp = "delwarp";
  public static String Renamewarp = "renamewarp";
  public static String Setwarp = "setwarp";
  public static String Warp = "warp";
  public static String Warps = "warps";

  //TPAS
  public static String Tpa = "tpa";
  public static String Tpaaccept = "tpaaccept";
  public static String Tpacancel = "tpacancel";
  public static String Tpadeny = "tpadeny";
  public static String Tpas = "tpas";

}
