/*
 * Holds one player's four cooldown end times as absolute values on the same clock as the
 * currentTime arguments, each 0 by default. Starting sets the end to the configured cooldown plus
 * now. The remaining time is the end minus now, floored at 0, and a cooldown is active while the
 * end is greater than now. Updating caps the end at now plus the configured cooldown, so a reduced
 * config takes effect on cooldowns already running. The tpa and back getters apply that cap before
 * computing the remainder; home and warp do not. toNbt and fromNbt store the four ends as longs
 * under fixed keys.
 */
package net.galrizo.features.timer;

import net.galrizo.features.back.config.BackConfig;
import net.galrizo.features.homes.config.HomesConfig;
import net.galrizo.features.tpas.config.TpasConfig;
import net.galrizo.features.warps.config.WarpsConfig;
import net.minecraft.class_2487;

import org.jetbrains.annotations.NotNull;

public class Cooldowns {
    private long homeCooldownEnd = 0;
    private static final String HOME_COOLDOWN_KEY = "home_cooldown_end";

    public void startHomeCooldown(long currentTime) {
        // With a configured cooldown of 600 and a currentTime of 1000, the end becomes 1600.
        this.homeCooldownEnd = HomesConfig.getInstance().getCooldown() + currentTime;
    }

    public long getHomeCooldown(long currentTime) {
        long cooldown = this.homeCooldownEnd - currentTime;
        return cooldown > 0 ? cooldown : 0;
    }

    /**
     * This never lengthens a cooldown. With end 1600, now 1100 and the config lowered to 300, the
     * cap is 1400, so the end becomes 1400. If the config were raised to 900, the cap of 2000
     * would exceed 1600 and nothing would change.
     */
    public void updateHomeCooldown(long currentTime) {
        long configuredCooldownEnd = HomesConfig.getInstance().getCooldown() + currentTime;
        if (this.homeCooldownEnd > configuredCooldownEnd) {
            this.homeCooldownEnd = configuredCooldownEnd;
        }
    }


    /**
     * This is the same difference as getHomeCooldown without the floor, so it is true exactly when
     * that getter returns more than 0.
     */
    public boolean isHomeCooldownActive(long currentTime) {
        long cooldown = this.homeCooldownEnd - currentTime;
        return cooldown > 0;
    }

    private long warpCooldownEnd = 0;
    private static final String WARP_COOLDOWN_KEY = "warp_cooldown_end";

    public void startWarpCooldown(long currentTime) {
        this.warpCooldownEnd = WarpsConfig.getInstance().getCooldown() + currentTime;
    }

    public long getWarpCooldown(long currentTime) {
        long cooldown = this.warpCooldownEnd - currentTime;
        return cooldown > 0 ? cooldown : 0;
    }

    public void updateWarpCooldown(long currentTime) {
        long configuredCooldownEnd = WarpsConfig.getInstance().getCooldown() + currentTime;
        if (this.warpCooldownEnd > configuredCooldownEnd) {
            this.warpCooldownEnd = configuredCooldownEnd;
        }
    }

    public boolean isWarpCooldownActive(long currentTime) {
        long cooldown = this.warpCooldownEnd - currentTime;
        return cooldown > 0;
    }

    private long tpaCooldownEnd = 0;
    private static final String TPA_COOLDOWN_KEY = "tpa_cooldown";

    public void startTpaCooldown(long currentTime) {
        this.tpaCooldownEnd = TpasConfig.getInstance().getCooldown() + currentTime;
    }

    public long getTpaCooldown(long currentTime) {
        // Caps the stored end as a side effect before reading it, so this getter can change state.
        // With end 2000, now 1000 and config 500, the end becomes 1500 and the method returns 500.
        long configuredCooldownEnd = TpasConfig.getInstance().getCooldown() + currentTime;
        if (this.tpaCooldownEnd > configuredCooldownEnd) {
            this.tpaCooldownEnd = configuredCooldownEnd;
        }
        long cooldown = this.tpaCooldownEnd - currentTime;
        return cooldown > 0 ? cooldown : 0;
    }

    public void updateTpaCooldown(long currentTime) {
        long configuredCooldownEnd = TpasConfig.getInstance().getCooldown() + currentTime;
        if (this.tpaCooldownEnd > configuredCooldownEnd) {
            this.tpaCooldownEnd = configuredCooldownEnd;
        }
    }

    /**
     * Reads the stored end without capping it, so any cap shows here only after getTpaCooldown or
     * updateTpaCooldown has run.
     */
    public boolean isTpaCooldownActive(long currentTime) {
        long cooldown = this.tpaCooldownEnd - currentTime;
        return cooldown > 0;
    }

    private long backCooldownEnd = 0;
    private static final String BACK_COOLDOWN_KEY = "back_cooldown";

    public void startBackCooldown(long currentTime) {
        this.backCooldownEnd = BackConfig.getInstance().getCooldown() + currentTime;
    }

    public long getBackCooldown(long currentTime) {
        // Same capping side effect as getTpaCooldown, using the back configured cooldown.
        long configuredCooldownEnd = BackConfig.getInstance().getCooldown() + currentTime;
        if (this.backCooldownEnd > configuredCooldownEnd) {
            this.backCooldownEnd = configuredCooldownEnd;
        }
        long cooldown = this.backCooldownEnd - currentTime;
        return cooldown > 0 ? cooldown : 0;
    }

    public void updateBackCooldown(long currentTime) {
        long configuredCooldownEnd = BackConfig.getInstance().getCooldown() + currentTime;
        if (this.backCooldownEnd > configuredCooldownEnd) {
            this.backCooldownEnd = configuredCooldownEnd;
        }
    }

    public boolean isBackCooldownActive(long currentTime) {
        long cooldown = this.backCooldownEnd - currentTime;
        return cooldown > 0;
    }

    @NotNull
    public class_2487 toNbt() {
        // The keys written here must match the ones read in fromNbt; all four ends are written,
        // even those that are 0.
        class_2487 nbt = new class_2487();
        nbt.method_10544(HOME_COOLDOWN_KEY, homeCooldownEnd);
        nbt.method_10544(WARP_COOLDOWN_KEY, warpCooldownEnd);
        nbt.method_10544(TPA_COOLDOWN_KEY, tpaCooldownEnd);
        nbt.method_10544(BACK_COOLDOWN_KEY, backCooldownEnd);
        return nbt;
    }

    /**
     * No capping against the current config happens here; that takes an updateXCooldown call.
     */
    public static Cooldowns fromNbt(@NotNull class_2487 nbt) {
        Cooldowns cooldowns = new Cooldowns();
        cooldowns.homeCooldownEnd = nbt.method_10537(HOME_COOLDOWN_KEY);
        cooldowns.warpCooldownEnd = nbt.method_10537(WARP_COOLDOWN_KEY);
        cooldowns.tpaCooldownEnd = nbt.method_10537(TPA_COOLDOWN_KEY);
        cooldowns.backCooldownEnd = nbt.method_10537(BACK_COOLDOWN_KEY);
        return cooldowns;
    }
}
