/*
 * Keeps one saved return point per player, keyed by UUID, in a process-wide singleton that the
 * tick listener, the save code and the back feature all reach through getInstance. Entries are
 * counted down every server tick through BackData and written to or rebuilt from one NBT compound
 * whose keys are UUID strings. Both newInstance and fromNbt swap in a different instance, so a
 * reference held across either call goes stale.
 */
package net.galrizo.back.data;

import java.util.HashMap;
import java.util.UUID;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_2487;
import net.minecraft.class_3222;

public class BackDAO {

    private static BackDAO instance;

    private BackDAO() {
    }

    // One tick listener for every stored entry, restored ones included, registered once when the
    // class loads.
    static {
        ServerTickEvents.END_SERVER_TICK.register(server -> getInstance().backs.values().forEach(BackData::onTick));
    }

    /**
     * Created lazily here only if neither newInstance nor fromNbt has run yet.
     */
    public static BackDAO getInstance() {
        if (instance == null) {
            instance = new BackDAO();
        }
        return instance;
    }

    public static void newInstance() {
        instance = new BackDAO();
    }

    private final HashMap<UUID, BackData> backs = new HashMap<>();

    public BackData getBackData(class_3222 playerSource) {
        return backs.get(playerSource.method_5667());
    }

    public void addBack(class_3222 playerSource) {
        // A second call for the same player replaces the earlier entry with the current position
        // and a fresh duration.
        backs.put(playerSource.method_5667(), new BackData(playerSource));
    }

    public void removeBack(class_3222 playerSource) {
        backs.remove(playerSource.method_5667());
    }

    public class_2487 toNbt() {
        class_2487 nbt = new class_2487();
        backs.forEach((uuid, back) -> nbt.method_10566(uuid.toString(), back.toNbt()));
        return nbt;
    }

    public static void fromNbt(class_2487 nbt) {
        BackDAO backDAO = new BackDAO();
        // Each key is parsed with UUID.fromString, so a key that is not a UUID string throws
        // before the old instance is replaced.
        nbt.method_10541().forEach(s -> backDAO.backs.put(UUID.fromString(s), BackData.fromNbt(nbt.method_10562(s))));
        instance = backDAO;
    }
    
}
