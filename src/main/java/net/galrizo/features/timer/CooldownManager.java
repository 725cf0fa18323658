/*
 * Keeps one Cooldowns record per player UUID in a lazily created singleton. Each start,
 * remaining-time and active query for home, warp, tpa and back goes to that record, using the long
 * from playerSource.method_51469().method_8510() as the current time. The updateXCooldowns methods
 * walk every stored record, so a lowered configured cooldown also shortens ends that are already
 * set. toNbt writes every record under its UUID string, and fromNbt builds a new manager from such
 * a compound and installs it as the singleton in place of the old one.
 */
package net.galrizo.features.timer;

import java.util.HashMap;
import java.util.UUID;

import net.galrizo.common.ServerStateManager;
import net.minecraft.class_2487;
import net.minecraft.class_3222;

import org.jetbrains.annotations.NotNull;

public class CooldownManager {
    /**
     * getInstance creates this on first use, while newInstance and fromNbt replace it. Replacing
     * it drops every record the previous manager held.
     */
    private static CooldownManager instance;

    private CooldownManager() {}

    public static CooldownManager getInstance() {
        if (instance == null) {
            instance = new CooldownManager();
        }
        return instance;
    }

    /**
     * Installs an empty manager, so each player's next query starts from a fresh record whose ends
     * are all 0.
     */
    public static void newInstance() {
        instance = new CooldownManager();
    }

    /**
     * Keyed by player UUID. Every method here, reads included, calls computeIfAbsent, so even
     * asking for a remaining cooldown adds an empty record, and toNbt then writes that record out.
     */
    private final HashMap<UUID, Cooldowns> cooldowns = new HashMap<>();

    /**
     * Creates the record if it is absent, then sets its home end to now plus the homes configured
     * cooldown; starting again restarts the cooldown from the new time.
     */
    public void startHomeCooldown(class_3222 playerSource) {
        cooldowns.computeIfAbsent(playerSource.method_5667(), uuid -> new Cooldowns())
                .startHomeCooldown(playerSource.method_51469().method_8510());
        ServerStateManager.getServerState(playerSource.method_5682());
    }

    /**
     * Returns the home end minus now, floored at 0: an end of 1600 at time 1000 gives 600, and at
     * time 1700 gives 0.
     */
    public long getHomeCooldown(class_3222 playerSource) {
        return cooldowns.computeIfAbsent(playerSource.method_5667(), uuid -> new Cooldowns())
                .getHomeCooldown(playerSource.method_51469().method_8510());
    }

    public boolean isHomeCooldownActive(class_3222 playerSource) {
        return cooldowns.computeIfAbsent(playerSource.method_5667(), uuid -> new Cooldowns())
                .isHomeCooldownActive(playerSource.method_51469().method_8510());
    }

    /**
     * This only ever shortens ends, as Cooldowns.updateHomeCooldown caps each end at now plus the
     * configured cooldown.
     */
    public void updateHomeCooldowns(long currentTime) {
        cooldowns.forEach((uuid, cooldown) -> cooldown.updateHomeCooldown(currentTime));
    }

    public void startWarpCooldown(class_3222 playerSource) {
        cooldowns.computeIfAbsent(playerSource.method_5667(), uuid -> new Cooldowns())
                .startWarpCooldown(playerSource.method_51469().method_8510());
        ServerStateManager.getServerState(playerSource.method_5682());
    }

    public long getWarpCooldown(class_3222 playerSource) {
        return cooldowns.computeIfAbsent(playerSource.method_5667(), uuid -> new Cooldowns())
                .getWarpCooldown(playerSource.method_51469().method_8510());
    }

    public boolean isWarpCooldownActive(class_3222 playerSource) {
        return cooldowns.computeIfAbsent(playerSource.method_5667(), uuid -> new Cooldowns())
                .isWarpCooldownActive(playerSource.method_51469().method_8510());
    }

    public void updateWarpCooldowns(long currentTime) {
        cooldowns.forEach((uuid, cooldown) -> cooldown.updateWarpCooldown(currentTime));
    }

    public void startTpaCooldown(class_3222 playerSource) {
        cooldowns.computeIfAbsent(playerSource.method_5667(), uuid -> new Cooldowns())
                .startTpaCooldown(playerSource.method_51469().method_8510());
        ServerStateManager.getServerState(playerSource.method_5682());
    }

    public long getTpaCooldown(class_3222 playerSource) {
        return cooldowns.computeIfAbsent(playerSource.method_5667(), uuid -> new Cooldowns())
                .getTpaCooldown(playerSource.method_51469().method_8510());
    }

    public boolean isTpaCooldownActive(class_3222 playerSource) {
        return cooldowns.computeIfAbsent(playerSource.method_5667(), uuid -> new Cooldowns())
                .isTpaCooldownActive(playerSource.method_51469().method_8510());
    }

    public void updateTpaCooldowns(long currentTime) {
        cooldowns.forEach((uuid, cooldown) -> cooldown.updateTpaCooldown(currentTime));
    }

    public void startBackCooldown(class_3222 playerSource) {
        cooldowns.computeIfAbsent(playerSource.method_5667(), uuid -> new Cooldowns())
                .startBackCooldown(playerSource.method_51469().method_8510());
        ServerStateManager.getServerState(playerSource.method_5682());
    }

    public long getBackCooldown(class_3222 playerSource) {
        return cooldowns.computeIfAbsent(playerSource.method_5667(), uuid -> new Cooldowns())
                .getBackCooldown(playerSource.method_51469().method_8510());
    }

    public boolean isBackCooldownActive(class_3222 playerSource) {
        return cooldowns.computeIfAbsent(playerSource.method_5667(), uuid -> new Cooldowns())
                .isBackCooldownActive(playerSource.method_51469().method_8510());
    }

    public void updateBackCooldowns(long currentTime) {
        cooldowns.forEach((uuid, cooldown) -> cooldown.updateBackCooldown(currentTime));
    }

    /**
     * Applies all four caps with the same time; the order does not matter, because each one
     * touches only its own field.
     */
    public void updateCooldowns(long currentTime) {
        updateHomeCooldowns(currentTime);
        updateTpaCooldowns(currentTime);
        updateWarpCooldowns(currentTime);
        updateBackCooldowns(currentTime);
    }

    @NotNull
    public static class_2487 toNbt() {
        class_2487 nbt = new class_2487();
        // Each UUID becomes a string key holding that player's compound; fromNbt parses these keys
        // back with UUID.fromString.
        getInstance().cooldowns.forEach((uuid, playerData) -> nbt.method_10566(uuid.toString(), playerData.toNbt()));
        return nbt;
    }

    public static void fromNbt(@NotNull class_2487 nbt) {
        CooldownManager cooldownManager = new CooldownManager();
        // A key that is not a UUID string makes UUID.fromString throw before the assignment below,
        // so the existing singleton stays in place.
        nbt.method_10541().forEach(key -> cooldownManager.cooldowns.put(UUID.fromString(key), Cooldowns.fromNbt(nbt.method_10562(key))));
        instance = cooldownManager;
    }
}
