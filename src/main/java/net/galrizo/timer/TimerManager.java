/*
 * Keeps per-player home, warp and tpa cooldowns keyed by UUID behind a replaceable static
 * singleton. Every accessor looks up or creates the player's Cooldowns entry and passes it the
 * long returned by the player's method_51469().method_8510() chain as the current time, leaving
 * the timing arithmetic to Cooldowns. toNbt and fromNbt save and restore the whole map, and
 * fromNbt or newInstance swap in a fresh instance.
 */
package net.galrizo.timer;

import java.util.HashMap;
import java.util.UUID;

import net.galrizo.features.timer.Cooldowns;
import net.minecraft.class_2487;
import net.minecraft.class_3222;

public class TimerManager {

    /**
     * This field is replaced by fromNbt and newInstance, so a reference taken from getInstance
     * before either call keeps pointing at the old, discarded map.
     */
    private static TimerManager instance;

    public static TimerManager getInstance() {
        if (instance == null) {
            instance = new TimerManager();
        }
        return instance;
    }

    private final HashMap<UUID, Cooldowns> cooldowns = new HashMap<>();

    public void startHomeCooldown(class_3222 playerSource) {
        // computeIfAbsent also runs in the get and is methods below, so merely querying a player
        // adds an empty Cooldowns entry, which toNbt later writes out.
        cooldowns.computeIfAbsent(playerSource.method_5667(), uuid -> new Cooldowns())
                .startHomeCooldown(playerSource.method_51469().method_8510());
    }

    public long getHomeCooldown(class_3222 playerSource) {
        return cooldowns.computeIfAbsent(playerSource.method_5667(), uuid -> new Cooldowns())
                .getHomeCooldown(playerSource.method_51469().method_8510());
    }

    public boolean isHomeCooldownActive(class_3222 playerSource) {
        return cooldowns.computeIfAbsent(playerSource.method_5667(), uuid -> new Cooldowns())
                .isHomeCooldownActive(playerSource.method_51469().method_8510());
    }

    public void startWarpCooldown(class_3222 playerSource) {
        cooldowns.computeIfAbsent(playerSource.method_5667(), uuid -> new Cooldowns())
                .startWarpCooldown(playerSource.method_51469().method_8510());
    }

    public long getWarpCooldown(class_3222 playerSource) {
        return cooldowns.computeIfAbsent(playerSource.method_5667(), uuid -> new Cooldowns())
                .getWarpCooldown(playerSource.method_51469().method_8510());
    }

    public boolean isWarpCooldownActive(class_3222 playerSource) {
        return cooldowns.computeIfAbsent(playerSource.method_5667(), uuid -> new Cooldowns())
                .isWarpCooldownActive(playerSource.method_51469().method_8510());
    }

    public void startTpaCooldown(class_3222 playerSource) {
        cooldowns.computeIfAbsent(playerSource.method_5667(), uuid -> new Cooldowns())
                .startTpaCooldown(playerSource.method_51469().method_8510());
    }

    public long getTpaCooldown(class_3222 playerSource) {
        return cooldowns.computeIfAbsent(playerSource.method_5667(), uuid -> new Cooldowns())
                .getTpaCooldown(playerSource.method_51469().method_8510());
    }

    public boolean isTpaCooldownActive(class_3222 playerSource) {
        return cooldowns.computeIfAbsent(playerSource.method_5667(), uuid -> new Cooldowns())
                .isTpaCooldownActive(playerSource.method_51469().method_8510());
    }

    public class_2487 toNbt() {
        class_2487 nbt = new class_2487();
        cooldowns.forEach((uuid, playerData) -> nbt.method_10566(uuid.toString(), playerData.toNbt()));
        return nbt;
    }

    public static void fromNbt(class_2487 nbt) {
        TimerManager timerManager = new TimerManager();

        // Each key is parsed with UUID.fromString, which throws IllegalArgumentException on a
        // non-UUID key. Because the static field is assigned only after the loop, such a failure
        // leaves the previous instance in place.
        nbt.method_10541().forEach(key -> timerManager.cooldowns.put(UUID.fromString(key), Cooldowns.fromNbt(nbt.method_10562(key))));

        instance = timerManager;
    }

    public static void newInstance () {
        instance = new TimerManager();
    }
}
