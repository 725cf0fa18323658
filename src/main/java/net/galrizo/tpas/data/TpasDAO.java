/*
 * Keeps outgoing teleport requests in memory, keyed by sender UUID, in one replaceable singleton.
 * A single server-tick listener advances every stored request through getInstance, so it follows
 * the singleton after newInstance. Expired requests are not removed by ticking: lookups prune them
 * as they meet them.
 */
package net.galrizo.tpas.data;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.UUID;

import net.galrizo.features.tpas.data.Tpa;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_3222;

import org.jetbrains.annotations.Nullable;

public class TpasDAO {
  private TpasDAO() {}

  // One tick listener for every stored request, registered once when the class loads.
  static {
    ServerTickEvents.END_SERVER_TICK.register(server -> getInstance().tpas.values().forEach(Tpa::onTick));
  }

  private static TpasDAO instance;

  public static TpasDAO getInstance() {
    if (instance == null) {
      instance = new TpasDAO();
    }
    return instance;
  }

  public static void newInstance() {
    instance = new TpasDAO();
  }

  // Key: Sender Value: Tpa
  private final HashMap<UUID, Tpa> tpas = new HashMap<>();

  @Nullable
  Tpa getTpaFrom(UUID playerSourceUUID) {
    final var tpa = tpas.get(playerSourceUUID);
    if (tpa == null) {
      return null;
    }
    if (!tpa.isActive()) {
      tpas.remove(playerSourceUUID);
      return null;
    }
    return tpa;
  }

  /**
   * Scans the whole map on each call, removing inactive entries along the way. The sender order
   * follows HashMap iteration and is not specified.
   */
  public ArrayList<UUID> getTpasTo(UUID playerSourceUUID) {
    final var senders = new ArrayList<UUID>();
    final var iterator = tpas.entrySet().iterator();
    while (iterator.hasNext()) {
      final var entry = iterator.next();
      final var tpa = entry.getValue().getIfActive();
      if (tpa == null) {
        iterator.remove();
        continue;
      }
      if (!playerSourceUUID.equals(entry.getValue().getReceiverUuid())) {
        continue;
      }
      senders.add(entry.getKey());
    }
    return senders;
  }

  /**
   * put replaces any earlier request from the same sender, giving each sender at most one outgoing
   * request.
   */
  void addTpa(class_3222 playerSource, class_3222 receiver) {
    tpas.put(playerSource.method_5667(), new Tpa(receiver));
  }

  void removeTpa(UUID playerSourceUUID) {
    tpas.remove(playerSourceUUID);
  }

}
