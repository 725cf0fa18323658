package net.galrizo.features.tpas.data;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.UUID;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_3222;

import org.jetbrains.annotations.Nullable;

/**
 * Keeps at most one pending tpa per sender in a map keyed by the sender's UUID. A static tick
 * listener counts each tpa down, and expired entries are removed lazily whenever they are read.
 */
public class TpasDAO {
	private static TpasDAO instance;

	private TpasDAO() {

	}

	// One tick listener for every stored tpa, registered once when the class loads.
	static {
		// The listener calls getInstance on every tick, so after newInstance it ticks the new,
		// empty map.
		ServerTickEvents.END_SERVER_TICK.register(server -> getInstance().tpas.values().forEach(Tpa::onTick));
	}

	public static TpasDAO getInstance() {
		if (instance == null) {
			instance = new TpasDAO();
		}
		return instance;
	}

	public static void newInstance() {
		instance = new TpasDAO();
	}

	private final HashMap<UUID, Tpa> tpas = new HashMap<>();

	@Nullable
    Tpa getTpaFrom(UUID playerSourceUUID) {
		Tpa tpa = this.tpas.get(playerSourceUUID);
		if (tpa == null) return null;
		// An expired tpa is removed when it is read and reported as absent.
		if (!tpa.isActive()) {
			this.tpas.remove(playerSourceUUID);
			return null;
		}
		return tpa;
	}

	public ArrayList<UUID> getTpasTo(UUID playerSourceUUID){
		ArrayList<UUID> senders = new ArrayList<>();
		for (Iterator<Map.Entry<UUID, Tpa>> iterator = this.tpas.entrySet().iterator(); iterator.hasNext(); ) {
			Map.Entry<UUID, Tpa> entry = iterator.next();
			Tpa tpa = entry.getValue().getIfActive();
			if(tpa == null) {
				// Removing through the iterator avoids a ConcurrentModificationException, and it
				// prunes expired tpas for every receiver, not just this one.
				iterator.remove();
				continue;
			}
			if(!entry.getValue().getReceiverUuid().equals(playerSourceUUID))
				continue;

			senders.add(entry.getKey());
		}
		return senders;
	}

	void addTpa(class_3222 playerSource, class_3222 receiver) {
		// put overwrites the sender's earlier tpa, which keeps the rule of one tpa per sender.
		this.tpas.put(playerSource.method_5667(), new Tpa(receiver));
	}

	void removeTpa(UUID playerSourceUUID) {
		this.tpas.remove(playerSourceUUID);
	}
}
