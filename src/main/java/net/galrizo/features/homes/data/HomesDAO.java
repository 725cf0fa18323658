/*
 * Keeps each player's HomesData in a map keyed by player UUID, held by a lazily created shared
 * instance. getPlayerData creates an empty record the first time a player is asked for, so callers
 * get a record rather than null. toNbt writes one entry per UUID string, and fromNbt parses them
 * into a fresh object before swapping it in. newInstance drops all stored homes.
 */
package net.galrizo.features.homes.data;

import java.util.HashMap;
import java.util.UUID;

import net.minecraft.class_2487;
import net.minecraft.class_3222;

import org.jetbrains.annotations.NotNull;

public class HomesDAO {
    //#region public interface
    private static HomesDAO instance;

    public static HomesDAO getInstance() {
        if (instance == null) {
            instance = new HomesDAO();
        }
        return instance;
    }

    public static void newInstance() {
        instance = new HomesDAO();
    }

    //#region data

    private final HashMap<UUID, HomesData> playerHomes;

    public HomesData getPlayerData(class_3222 playerSource) {
        return playerHomes.computeIfAbsent(playerSource.method_5667(), (k) -> new HomesData());
    }
    //#endregion data

    //#region load/save
    @NotNull
    public static class_2487 toNbt() {
        var nbt = new class_2487();
        getInstance()
                .playerHomes
                .forEach((k, v) -> nbt.method_10566(k.toString(), v.toNbt()));
        return nbt;
    }

    public static void fromNbt(@NotNull class_2487 nbt) {
        var homesDAO = new HomesDAO();
        nbt.method_10541().forEach(s -> {
            // Every key must be a UUID string as toNbt writes it. UUID.fromString throws on any
            // other key, which stops the load and leaves the previous instance in place.
            homesDAO.playerHomes.put(UUID.fromString(s), HomesData.fromNbt(nbt.method_10562(s)));
        });
        instance = homesDAO;
    }
    //#endregion load/save
    //#endregion public interface

    //#region internal data
    private HomesDAO() {
        playerHomes = new HashMap<>();
    }
    //#endregion
}
