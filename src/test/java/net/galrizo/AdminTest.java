/*
 * Exercises the /warputils admin command through the ServerTest console helpers. Each test types
 * lines with run and compares the printed replies, which are prefixed [Server] for console input
 * and [player] for a player. Any joined player can read a setting. Changing a setting, resetting,
 * or changing the back mode answers "Unknown or incomplete command" to a player without
 * permission, while the console can do all of it. Duration arguments take suffixes, and the value
 * echoed back is the count of ticks.
 */
package net.galrizo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class AdminTest extends ServerTest {
    @Test
    void homesConfigSettingsAreReadByAnyoneAndSetWithPermissionTwo() throws Exception {
        run("join alice");
        // Homes' delay defaults to -1, and reading a setting needs no permission, so alice gets
        // the value.
        assertEquals("[alice] HomesConfig: delay is currently set to: -1", run("alice /warputils homesConfig delay"));
        // With an argument the same command becomes a setter, which alice (joined without extra
        // permission) cannot reach, so the parser reports it as unknown.
        assertTrue(run("alice /warputils homesConfig delay 0").contains("Unknown or incomplete command"));
        // Console input can change settings, and 10s becomes ticks at 20 per second: 10 × 20 =
        // 200.
        assertEquals("[Server] HomesConfig: delay is currently set to: 200", run("/warputils homesConfig delay 10s"));
        // A day suffix counts 24000 ticks, so 1d is stored as 24000.
        assertEquals("[Server] HomesConfig: cooldown is currently set to: 24000", run("/warputils homesConfig cooldown 1d"));
        assertEquals("[Server] HomesConfig: maxHomeCount is currently set to: 2", run("/warputils homesConfig maxHomeCount 2"));
        assertEquals("[Server] HomesConfig: disableHomes is currently set to: true", run("/warputils homesConfig disableHomes true"));
        // Home delays accept -1 as a fallback marker, so their floor is -1, and -2 fails argument
        // parsing with this text in the reply.
        assertTrue(run("/warputils homesConfig delay -2").contains("Tick count must not be less than -1, found -2"));
        // maxHomeCount is a plain integer with a floor of 0.
        assertTrue(run("/warputils homesConfig maxHomeCount -1").contains("Integer must not be less than 0, found -1"));
    }

    @Test
    void tpasConfigSettings() throws Exception {
        // A tpa delay of 5t is 5 ticks, so the accepted teleport below lands after tick 5 instead
        // of the 60-tick general default.
        run("join alice", "join bob", "/warputils tpasConfig delay 5t");
        // 5s of request lifetime is 5 × 20 = 100 ticks.
        assertEquals("[Server] TpasConfig: duration is currently set to: 100", run("/warputils tpasConfig duration 5s"));
        // The request duration has no -1 marker, so its floor is 0.
        assertTrue(run("/warputils tpasConfig duration -1").contains("Tick count must not be less than 0"));
        // Without a value the command only prints, here the default of -1.
        assertEquals("[Server] TpasConfig: cooldown is currently set to: -1", run("/warputils tpasConfig cooldown"));
        run("alice /tpa bob", "bob /tpaaccept alice");
        assertEquals("[alice] Teleported to bob", run("tick 5"));
        assertEquals("[Server] TpasConfig: disableTpas is currently set to: true", run("/warputils tpasConfig disableTpas true"));
    }

    @Test
    void warpsConfigSettings() throws Exception {
        // A warp delay of 0 makes the teleport happen inside the command itself.
        run("join op op", "op /setwarp hub", "/warputils warpsConfig delay 0");
        // With no delay the arrival message comes before the "Warping..." notice, the reverse of a
        // delayed warp.
        assertEquals("[op] Warped to hub\n[op] Warping... ", run("op /warp hub"));
        // Cooldowns use the same units, so 1s is 20 ticks.
        assertEquals("[Server] WarpsConfig: cooldown is currently set to: 20", run("/warputils warpsConfig cooldown 1s"));
        assertEquals("[Server] WarpsConfig: disableSpawnWarp is currently set to: true", run("/warputils warpsConfig disableSpawnWarp true"));
        assertEquals("[Server] WarpsConfig: disableWarps is currently set to: false", run("/warputils warpsConfig disableWarps"));
    }

    @Test
    void backConfigSettingsAndMode() throws Exception {
        // The mode defaults to backBack, and BackTest shows what each mode leaves behind.
        assertEquals("[Server] BackConfig: mode is currently set to: backBack", run("/warputils backConfig mode"));
        assertEquals("[Server] BackConfig: mode is currently set to: singleUse", run("/warputils backConfig mode singleUse"));
        assertEquals("[Server] BackConfig: mode is currently set to: persistent", run("/warputils backConfig mode persistent"));
        // 0t is zero ticks.
        assertEquals("[Server] BackConfig: delay is currently set to: 0", run("/warputils backConfig delay 0t"));
        // A bare number without a suffix is taken as ticks, so 10 stays 10.
        assertEquals("[Server] BackConfig: cooldown is currently set to: 10", run("/warputils backConfig cooldown 10"));
        // 2d is 2 × 24000 = 48000 ticks.
        assertEquals("[Server] BackConfig: duration is currently set to: 48000", run("/warputils backConfig duration 2d"));
        assertEquals("[Server] BackConfig: disableBack is currently set to: true", run("/warputils backConfig disableBack true"));
        run("join alice");
        // Changing the mode is refused to a player without permission, like the numeric settings.
        assertTrue(run("alice /warputils backConfig mode singleUse").contains("Unknown or incomplete command"));
    }

    @Test
    void generalConfigSettingsAndTheMinusOneFallback() throws Exception {
        // The general delay defaults to 60. Setting it to 1s (20 ticks) is what the home teleport
        // below waits for.
        assertEquals("[Server] GeneralConfig: delay is currently set to: 20", run("/warputils generalConfig delay 1s"));
        assertEquals("[Server] GeneralConfig: cooldown is currently set to: 0", run("/warputils generalConfig cooldown 0"));
        assertEquals("[Server] GeneralConfig: logLevel is currently set to: 4", run("/warputils generalConfig logLevel 4"));
        // The reply is the unchanged 4 rather than an error text, so an exact comparison works
        // here.
        assertEquals("[Server] GeneralConfig: logLevel is currently set to: 4", run("/warputils generalConfig logLevel 5"), "the setting refuses 5");
        // The general delay is what others fall back to, so it cannot itself be -1: its floor is
        // 0.
        assertTrue(run("/warputils generalConfig delay -1").contains("Tick count must not be less than 0"));
        // Homes keep their default delay of -1, so this /home waits the 20 general ticks. Base was
        // set at the join spot 0.5 64 0.5.
        run("join alice", "alice /sethome base", "move alice 9 70 9", "alice /home base", "tick 19");
        assertTrue(where("alice").contains("(9.0, 70.0, 9.0)"), "homes' -1 delay is generalConfig's 20 ticks");
        // The twentieth tick ends the delay and moves alice to base.
        run("tick");
        assertTrue(where("alice").contains("(0.5, 64.0, 0.5)"));
    }

    @Test
    void aDisabledFeatureAnswersItsMessageToEachOfItsCommands() throws Exception {
        // All four features are switched off before anything is created, so the refusal comes
        // before any lookup of homes, warps or requests.
        run("join op op", "join bob", "/warputils homesConfig disableHomes true", "/warputils warpsConfig disableWarps true",
                "/warputils tpasConfig disableTpas true", "/warputils backConfig disableBack true");
        // Every form, with and without arguments, must give the same message. The command string
        // is the failure text, so a failure names the form that broke.
        for (String command : new String[] {"sethome a", "home a", "home", "homes", "delhome a", "renamehome a b", "setdefaulthome a"}) {
            assertEquals("[op] The home-commands have been disabled!", run("op /" + command), command);
        }
        for (String command : new String[] {"setwarp a", "warp a", "warps", "delwarp a", "renamewarp a b"}) {
            assertEquals("[op] The warp-commands have been disabled!", run("op /" + command), command);
        }
        for (String command : new String[] {"tpa bob", "tpaaccept bob", "tpaaccept", "tpadeny bob", "tpadeny", "tpacancel", "tpas"}) {
            // The TPA message has its own wording with no exclamation mark, and the match is
            // exact.
            assertEquals("[op] The TPA-commands has been disabled", run("op /" + command), command);
        }
        assertEquals("[op] The back-command has been disabled!", run("op /back"));
    }

    @Test
    void resetAsksForConfirmThenResetsForPermissionTwo() throws Exception {
        // The op gets both a home and a warp, so the check can show that resetting homes leaves
        // warps alone. maxHomeCount is raised to 9 so the config reset below has something to
        // undo.
        run("join op op", "join alice", "op /sethome base", "op /setwarp hub", "/warputils homesConfig maxHomeCount 9");
        // Without confirm the reset only prints how to confirm, as the next line shows by finding
        // base still listed.
        assertEquals("[Server] To confirm this action use /warputils reset homes confirm", run("/warputils reset homes"));
        assertTrue(run("op /homes").contains("⌂base"));
        // The confirmed reset also needs permission two.
        assertTrue(run("alice /warputils reset homes confirm").contains("Unknown or incomplete command"));
        // Run by a player, the confirmation goes to that player.
        assertEquals("[op] Homes have been reset", run("op /warputils reset homes confirm"));
        assertEquals("[op] You are homeless.", run("op /homes"));
        assertTrue(run("op /warps").contains("hub"));
        // Resetting homesConfig brings maxHomeCount from 9 back to its default of 3.
        run("/warputils reset homesConfig confirm");
        assertEquals("[Server] HomesConfig: maxHomeCount is currently set to: 3", run("/warputils homesConfig maxHomeCount"));
        // "all" clears warps as well.
        assertEquals("[Server] WarpUtils mod has been reset", run("/warputils reset all confirm"));
        assertEquals("[op] No warps found.", run("op /warps"));
    }

    @Test
    void commandsOfTheLogLevelOrLowerAreLogged() throws Exception {
        run("join alice", "alice /sethome base");
        // At the default log level of 0, a /homes is not logged.
        assertFalse(server.logOf("alice /homes").contains("Used"));
        // Raising the level to 2 makes some commands log and not others, as the next assertions
        // check.
        run("/warputils generalConfig logLevel 2");
        // logOf captures what the mod's logger writes to standard error while these lines run. The
        // homes delay is set to 0 first, so /home completes inside the captured run.
        String log = server.logOf("alice /homes", "alice /sethome other", "/warputils homesConfig delay 0", "alice /home base");
        assertFalse(log.contains("[alice: Used /homes]"), log);
        assertTrue(log.contains("[alice: Used /sethome other]"), log);
        assertTrue(log.contains("[alice: Used /home base]"), log);
    }
}
