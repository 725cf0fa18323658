package net.galrizo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class BackTest {
    @TempDir
    Path dir;

    @Test
    void backReturnsToTheSpotLeftByTheLastTeleport() throws Exception {
        try (TestServer server = new TestServer(dir)) {
            server.run("join alice", "alice /sethome base", "move alice 100 70 -20", "alice /home base", "tick 60");
            String out = server.run("alice /back", "tick 60");
            assertEquals("[alice] Teleporting... \n[alice] Teleported back", out);
            assertTrue(server.where("alice").contains("at (100.0, 70.0, -20.0)"), server.where("alice"));
            assertTrue(server.run("alice /renamehome").contains("Unknown or incomplete command"));
        }
    }

    @Test
    void backWithoutExpiryOutlivesTicksAndOneWithADurationExpires() throws Exception {
        try (TestServer server = new TestServer(dir)) {
            server.run("join alice", "/warputils homesConfig cooldown 0", "/warputils backConfig cooldown 0");
            server.run("alice /sethome base", "move alice 100 70 -20", "alice /home base", "tick 60", "tick 200");
            assertTrue(server.run("alice /back", "tick 60").endsWith("Teleported back"));
            server.run("/warputils backConfig duration 100t", "alice /home base", "tick 60", "tick 101");
            assertEquals("[alice] Your ability to go back expired!", server.run("alice /back"));
        }
    }
}
