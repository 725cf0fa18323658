/*
 * Keeps the named warp locations in one shared map, writes each Location under its name into a
 * tag, and rebuilds a fresh instance from such a tag.
 */
package net.galrizo.features.warps.data;

import java.util.HashMap;

import net.galrizo.common.data.Location;
import net.minecraft.class_2487;

import org.jetbrains.annotations.NotNull;

public class WarpsDAO {
    private static WarpsDAO instance;
    private WarpsDAO() {
    }
    public static WarpsDAO getInstance() {
        if (instance == null) {
            instance = new WarpsDAO();
        }
        return instance;
    }

    private final HashMap<String, Location> warps = new HashMap<>();

    public Location getWarp(String warpName) {
        return warps.get(warpName);
    }

    /**
     * A null name or location is ignored without notice; an existing name is overwritten.
     */
    public void setWarp(String warpName, Location warp) {
        if (warpName != null && warp != null) {
            warps.put(warpName, warp);
        }
    }

    public void removeWarp(String warpName) {
        warps.remove(warpName);
    }

    public int getWarpCount() {
        return warps.size();
    }

    /**
     * Returns the live map, so changes made through it alter the stored warps and what toNbt
     * writes.
     */
    public HashMap<String, Location> getWarps() {
        return warps;
    }

    @NotNull
    public static class_2487 toNbt() {
        class_2487 nbt = new class_2487();
        WarpsDAO.getInstance().warps.forEach((name, location) -> nbt.method_10566(name, location.toNbt()));
        return nbt;
    }

    /**
     * Builds a new DAO and swaps it in at the end, so warps absent from the tag are dropped.
     */
    public static void fromNbt(@NotNull class_2487 nbt) {
        WarpsDAO warpsDAO = new WarpsDAO();

        for (String key : nbt.method_10541()) {
            warpsDAO.warps.put(key, Location.fromNbt(nbt.method_10562(key)));
        }
        instance = warpsDAO;
    }

    /**
     * Replaces the singleton with an empty one, discarding all warps.
     */
    public static void newInstance() {
        instance = new WarpsDAO();
    }
}
