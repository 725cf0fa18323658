/*
 * Stores one player's named homes and the name of their default home, and converts both to and
 * from NBT. The default name is not checked when a home is removed; getDefaultHomeName repairs it
 * when it is read.
 */
package net.galrizo.features.homes.data;

import java.util.HashMap;

import net.galrizo.common.data.Location;
import net.minecraft.class_2487;

import org.jetbrains.annotations.NotNull;

public class HomesData {
    private static final String DEFAULT_HOME_KEY = "default_home";

    //#region default home
    private String defaultHomeName = "";
    public String getDefaultHomeName() {
        // With no homes the default becomes "". If the stored name no longer exists, it becomes
        // the first key in HashMap iteration order, which is unspecified. For example, with homes
        // a and b and stale default c, the default becomes either a or b.
        if (homes.isEmpty()) {
            defaultHomeName = "";
        } else if (homes.get(defaultHomeName) == null) {
            defaultHomeName = homes.keySet().iterator().next();
        }

        return defaultHomeName;
    }

    public void setDefaultHome(String defaultHomeName) {
        // Names not currently in the map are ignored, so a default can only be set to an existing
        // home.
        if (homes.get(defaultHomeName) == null) {
            return;
        }

        this.defaultHomeName = defaultHomeName;
    }
    //#endregion default home

    private static final String HOMES_KEY = "homes";
    private final HashMap<String, Location> homes  = new HashMap<>();

    public void setHome(String homeName, Location home) {
        if (homeName == null || home == null) {
            return;
        }
        // Putting an existing name overwrites that home. No home-count limit is checked here.
        homes.put(homeName, home);
    }

    public void removeHome(String homeName) {
        homes.remove (homeName);
    }

    public Location getHome(String homeName) {
        return homes.get(homeName);
    }

    /**
     * Returns the live map, so changes a caller makes to it change this data directly.
     */
    public HashMap<String, Location> getHomes() { return homes; }

    public int getHomeCount() { return homes.size();}

    //#region load/save
    @NotNull
    public class_2487 toNbt() {
        var nbt = new class_2487();

        // Saves the raw field rather than getDefaultHomeName, so a stale name is written as-is and
        // only repaired on a later read.
        nbt.method_10582(DEFAULT_HOME_KEY, defaultHomeName);
        var homesNbt = new class_2487();
        for (var key : homes.keySet()) {
            homesNbt.method_10566(key, homes.get(key).toNbt());
        }

        nbt.method_10566(HOMES_KEY, homesNbt);

        return nbt;
    }

    public static HomesData fromNbt(@NotNull class_2487 nbt) {
        var data = new HomesData();

        // Each home entry is read back by the same name it was saved under in toNbt.
        data.defaultHomeName = nbt.method_10558(DEFAULT_HOME_KEY);
        var homesNbt = nbt.method_10562(HOMES_KEY);
        for (var key : homesNbt.method_10541()) {
            data.homes.put(key, Location.fromNbt(homesNbt.method_10562(key)));
        }

        return data;
    }
    //#endregion load/save
}
