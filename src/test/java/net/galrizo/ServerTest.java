package net.galrizo;

import java.nio.file.Path;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

/** Each test starts the server in a fresh game directory: new config and world. */
abstract class ServerTest {
    @TempDir
    Path dir;
    TestServer server;

    @BeforeEach
    void start() throws Exception {
        server = new TestServer(dir);
    }

    @AfterEach
    void stop() throws Exception {
        server.close();
    }

    /** Stops the server, which saves the world, and starts it again in the same directory. */
    void restart() throws Exception {
        server.close();
        server = new TestServer(dir);
    }

    String run(String... lines) throws Exception {
        return server.run(lines);
    }

    String where(String name) throws Exception {
        return server.where(name);
    }

    int tickListeners() throws Exception {
        return server.tickListeners();
    }
}
