/*
 * Keeps at most one stored back location per player, keyed by UUID, in a replaceable shared
 * instance. It saves and restores them as NBT, using each UUID string as a compound key. A
 * server-tick listener advances every stored back on each tick.
 */
package net.galrizo.features.back.data;

import java.util.HashMap;
import java.util.UUID;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_2487;
import net.minecraft.class_3222;

import org.jetbrains.annotations.NotNull;

public class BackDAO {
    private static BackDAO instance;

    private BackDAO() {}

    // One tick listener for every stored back, restored ones included, registered once when the
    // class loads.
    static {
        // getInstance is resolved on every tick, so the instances that newInstance or fromNbt
        // install later are the ones ticked.
        ServerTickEvents.END_SERVER_TICK.register(server -> getInstance().backs.values().forEach(BackData::onTick));
    }

    public static BackDAO getInstance() {
        if (instance == null)
            instance = new BackDAO();

        return instance;
    }

    public static void newInstance() {
        instance = new BackDAO();
    }

    private final HashMap<UUID, BackData> backs = new HashMap<>();

    /**
     * Returns null when the player has no stored back.
     */
    public BackData getBackData(class_3222 playerSource) {
        return backs.get(playerSource.method_5667());
    }

    public void addBack(class_3222 playerSource) {
        // A second call replaces the player's earlier back with one captured now.
        backs.put(playerSource.method_5667(), new BackData(playerSource));
    }

    public void removeBack(class_3222 playerSource) {
        backs.remove(playerSource.method_5667());
    }

    @NotNull
    public static class_2487 toNbt() {
        class_2487 nbt = new class_2487();
        getInstance().backs.forEach((uuid, back) -> nbt.method_10566(uuid.toString(), back.toNbt()));

        return nbt;
    }

    public static void fromNbt(@NotNull class_2487 nbt) {
        BackDAO temp = new BackDAO();
        // Each key must parse as a UUID, since UUID.fromString throws otherwise.
        nbt.method_10541().forEach(key -> temp.backs.put(UUID.fromString(key), BackData.fromNbt(nbt.method_10562(key))));
        instance = temp;
    }
}
