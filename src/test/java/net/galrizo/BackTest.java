/*
 * Checks /back through its modes, expiry duration, cooldown and disable switch. /back returns a
 * player to the spot left by their last teleport. Home teleports use the default 60-tick delay, so
 * each is followed by tick 60 before a back point exists.
 */
package net.galrizo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class BackTest extends ServerTest {
    @Test
    void backReturnsToTheSpotLeftByTheLastTeleport() throws Exception {
        run("join alice", "alice /sethome base", "move alice 100 70 -20", "alice /home base", "tick 60");
        assertEquals("[alice] Teleporting... \n[alice] Teleported back", run("alice /back", "tick 60"));
        assertTrue(where("alice").contains("at (100.0, 70.0, -20.0)"), where("alice"));
        // /renamehome with no arguments is incomplete, so the parser rejects it.
        assertTrue(run("alice /renamehome").contains("Unknown or incomplete command"));
    }

    @Test
    void backWithoutExpiryOutlivesTicksAndOneWithADurationExpires() throws Exception {
        // Zero cooldowns let alice repeat /home and /back within one test.
        run("join alice", "/warputils homesConfig cooldown 0", "/warputils backConfig cooldown 0");
        // With the default duration the back outlives the extra 200 ticks.
        run("alice /sethome base", "move alice 100 70 -20", "alice /home base", "tick 60", "tick 200");
        assertTrue(run("alice /back", "tick 60").endsWith("Teleported back"));
        // A duration of 100t makes the back lapse once 101 ticks pass.
        run("/warputils backConfig duration 100t", "alice /home base", "tick 60", "tick 101");
        assertEquals("[alice] Your ability to go back expired!", run("alice /back"));
        run("alice /home base", "tick 60");
        // The back from the home just above is only 60 ticks old when the world is saved. After
        // rejoining, 101 more ticks pass, and only the last printed line is compared.
        restart();
        assertEquals("[alice] Your ability to go back expired!", run("join alice", "tick 101", "alice /back").lines().reduce((a, b) -> b).orElseThrow(),
                "a back restored from the world counts down too");
    }

    @Test
    void modesDecideWhatBackLeavesBehind() throws Exception {
        // With zero delay and cooldowns each /back completes at once, so positions can be checked
        // right after.
        run("join alice", "/warputils homesConfig cooldown 0", "/warputils backConfig cooldown 0", "/warputils backConfig delay 0");
        assertEquals("[alice] You have no where to go back to!", run("alice /back"));
        run("alice /sethome base", "move alice 100 70 -20", "alice /home base", "tick 60");
        run("alice /back");
        assertTrue(where("alice").contains("(100.0, 70.0, -20.0)"));
        run("alice /back");
        assertTrue(where("alice").contains("(0.5, 64.0, 0.5)"), "backBack: the spot left by /back is the new back");

        // Each /back here starts from a different spot, so arriving at 100 70 -20 the second time
        // can only come from a back that was kept.
        run("/warputils backConfig mode persistent", "move alice 7 70 7", "alice /back", "move alice 9 70 9", "alice /back");
        assertTrue(where("alice").contains("(100.0, 70.0, -20.0)"), "persistent: the back is kept");

        // In singleUse mode one /back uses the back up.
        run("/warputils backConfig mode singleUse", "alice /back");
        assertEquals("[alice] You have no where to go back to!", run("alice /back"));
    }

    @Test
    void backHasItsCooldownAndCanBeDisabled() throws Exception {
        run("join alice", "alice /sethome base", "move alice 100 70 -20", "alice /home base", "tick 60", "alice /back", "tick 60");
        // The cooldown is shown in seconds; 60s is 1200 ticks at 20 per second.
        assertEquals("[alice] Your ability to teleport back is still on cooldown (60s).", run("alice /back"));
        run("/warputils backConfig disableBack true");
        assertEquals("[alice] The back-command has been disabled!", run("alice /back"));
    }
}
