/*
 * Covers the teleport delay and the cooldown countdown shared by the teleport commands.
 * tickListeners reads the size of the end-of-tick listener list, so a test can compare it before
 * and after timed work. Cooldowns are printed in whole seconds, rounded up from the remaining
 * ticks.
 */
package net.galrizo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class TimerTest extends ServerTest {
    @Test
    void aDelayIsCancelledByMovingAndReplacedByANewerRequest() throws Exception {
        run("join op op", "op /sethome base", "op /setwarp hub", "move op 100 70 -20", "op /home base", "tick 30");
        int listeners = tickListeners();
        // Moving during the delay, here by one block on z, cancels the teleport on the next tick.
        assertEquals("[op] Your teleportation has been cancelled.", run("move op 100 70 -19", "tick"));
        run("tick 60");
        assertTrue(where("op").contains("(100.0, 70.0, -19.0)"));
        run("op /home base", "tick 30");
        // A new teleport request replaces the pending one and says so before its own notice.
        assertEquals("[op] Your previous teleportation has been cancelled.\n[op] Warping... ", run("op /warp hub"));
        assertEquals("[op] Warped to hub", run("tick 60"));
        assertEquals(listeners, tickListeners(), "delays and backs add no tick listener");
    }

    @Test
    void aCooldownShowsSecondsRoundedUpAndShrinksWhenItsSettingIsLowered() throws Exception {
        // The home takes 60 ticks, then 1179 of the 1200 cooldown ticks pass, leaving 21, which
        // rounds up to 2s.
        run("join alice", "alice /sethome base", "alice /home base", "tick 60", "tick 1179");
        assertEquals("[alice] Your ability to teleport to a home is still on cooldown (2s).", run("alice /home base"));
        // One more tick leaves exactly 20 ticks, shown as 1s.
        run("tick");
        assertEquals("[alice] Your ability to teleport to a home is still on cooldown (1s).", run("alice /home base"));
        run("tick 20", "alice /home base", "tick 60");
        // Lowering the setting to 5s shortens the cooldown already running, which had almost 60s
        // left.
        run("/warputils homesConfig cooldown 5s");
        assertEquals("[alice] Your ability to teleport to a home is still on cooldown (5s).", run("alice /home base"));
        // The general cooldown is set to 0 first, so the fallback gives no wait even though alice
        // has just teleported.
        run("/warputils generalConfig cooldown 0", "/warputils homesConfig cooldown -1");
        assertTrue(run("alice /home base").contains("Teleporting"), "-1 takes generalConfig's cooldown");
    }
}
