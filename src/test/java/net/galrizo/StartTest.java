/*
 * Checks what a server start sets up and what survives a stop and start in the same game
 * directory. That covers the defaults file under config, the saved state under world/data, and how
 * a user-edited defaults file is merged. When a test needs a different directory it starts a
 * second TestServer by hand, closing the first so its state is saved.
 */
package net.galrizo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;

class StartTest extends ServerTest {
    private Path configFile() {
        return dir.resolve("config/warputils_defaults.json");
    }

    @Test
    void startRegistersCommandsWritesDefaultsAndCreatesTheState() throws Exception {
        // The defaults file exists as soon as the server has started, before any command, with one
        // section per category.
        String defaults = Files.readString(configFile());
        for (String category : new String[] {"home_config", "tpa_config", "warp_config", "back_config", "general_config"}) {
            assertTrue(defaults.contains("\"" + category + "\""), category);
        }
        run("join alice");
        assertEquals("[alice] You are homeless.", run("alice /homes"));
        assertEquals("[alice] No warps found.", run("alice /warps"));
        assertEquals("[alice] You haven't received or sent any TPA requests", run("alice /tpas"));
        assertEquals("[alice] You have no where to go back to!", run("alice /back"));
        // A plain player can read settings, and the general delay default is 60 ticks.
        assertEquals("[alice] GeneralConfig: delay is currently set to: 60", run("alice /warputils generalConfig delay"));
        // The state file is written when the server stops, so it is checked only after the
        // restart.
        restart();
        assertTrue(Files.exists(dir.resolve("world/data/warputils.dat")));
    }

    @Test
    void configFileKeepsUserValuesDropsUnknownKeysAndAddsMissingOnes() throws Exception {
        // A new world: the saved state of the first would override the file.
        Path second = Files.createDirectories(dir.resolve("second/config"));
        // This makes three edits. max_home_count becomes 5 with an unknown key beside it,
        // logger_level is replaced by an unknown key, and an unknown section is put before
        // general_config.
        Files.writeString(second.resolve("warputils_defaults.json"), Files.readString(configFile())
                .replace("\"max_home_count\": 3", "\"max_home_count\": 5, \"colour\": \"red\"")
                .replace("\"logger_level\": 0", "\"unknown\": 1")
                .replace("\"general_config\"", "\"extra\": {\"a\": 1}, \"general_config\""));
        server.close();
        server = new TestServer(dir.resolve("second"));
        // Starting rewrites the file: the user's 5 is kept, unknown keys and sections are dropped,
        // and logger_level returns with its default of 0.
        String merged = Files.readString(second.resolve("warputils_defaults.json"));
        assertTrue(merged.contains("\"max_home_count\": 5"), merged);
        assertFalse(merged.contains("colour") || merged.contains("unknown") || merged.contains("extra"), merged);
        assertTrue(merged.contains("\"logger_level\": 0"), merged);
        // The loaded setting is the file's 5, not the built-in 3.
        assertEquals("[Server] HomesConfig: maxHomeCount is currently set to: 5", run("/warputils homesConfig maxHomeCount"));
    }

    @Test
    void homesWarpsBacksCooldownsAndSettingsSurviveARestart() throws Exception {
        // Joining as "alice op" gives alice the permission /setwarp needs.
        run("join alice op", "alice /sethome base", "alice /setwarp hub", "/warputils homesConfig maxHomeCount 7");
        run("move alice 100 70 -20", "alice /home base", "tick 60");
        restart();
        run("join alice op");
        assertTrue(run("alice /homes").contains("⌂base (default)"));
        assertTrue(run("alice /warps").contains("- hub"));
        // No ticks pass across a restart, so the saved home cooldown still shows its full 60s.
        assertEquals("[alice] Your ability to teleport to a home is still on cooldown (60s).", run("alice /home base"));
        assertEquals("[Server] HomesConfig: maxHomeCount is currently set to: 7", run("/warputils homesConfig maxHomeCount"));
        // The back point left by the home teleport before the restart still works.
        run("alice /back", "tick 60");
        assertTrue(where("alice").contains("(100.0, 70.0, -20.0)"));
    }
}
