/*
 * Keeps named warp Locations in an in-memory map behind a replaceable singleton, and writes them
 * to or reads them from a class_2487 compound nested under "warps". fromNbt and newInstance each
 * install a new object, so older references stop seeing changes.
 */
package net.galrizo.warps.data;

import java.util.HashMap;

import net.galrizo.general.Location;
import net.minecraft.class_2487;

public class WarpsDAO {

    //region Singleton
    private static WarpsDAO instance;

    private WarpsDAO(){}

    public static WarpsDAO getInstance(){
        if(instance==null)
            instance = new WarpsDAO();

        return instance;
    }
    //endregion

    private final HashMap<String, Location> warps = new HashMap<>();

    public Location getWarp(String warpName){
        return warps.get(warpName);
    }

    public void setWarp(String warpName, Location warp){
        // A null name or location is ignored without error, so this path never stores nulls; an
        // existing name is overwritten.
        if(warpName == null || warp == null)
            return;

        warps.put(warpName,warp);
    }

    public void removeWarp(String warpName){
        warps.remove(warpName);
    }

    public int getWarpCount(){
        return warps.size();
    }

    /**
     * Returns the live map itself, so changes made through it alter the stored warps.
     */
    public HashMap<String, Location> getWarps(){
        return warps;
    }

    //region Nbt
    private static final String WARPS_KEY = "warps";
    public class_2487 toNbt(){
        class_2487 nbt = new class_2487();

        class_2487 warps = new class_2487();
        for (String key: this.warps.keySet())
            warps.method_10566(key, this.warps.get(key).toNbt());
        nbt.method_10566(WARPS_KEY,warps);

        return nbt;
    }

    public static void fromNbt(class_2487 nbt){
        WarpsDAO warpsDAO = new WarpsDAO();
        class_2487 warpsNbt = nbt.method_10562(WARPS_KEY);
        for (String key: warpsNbt.method_10541()){
            // Entries are put directly, bypassing setWarp's null check.
            warpsDAO.warps.put(key, Location.fromNbt(warpsNbt.method_10562(key)));
        }

        instance = warpsDAO;
    }

    public static void newInstance() {
        instance = new WarpsDAO();
    }
    //endregion

}
