package net.galrizo;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

/**
 * The stand-in server started as a new JVM would start it: in its own class loader, in a game
 * directory, loading the mod from fabric.mod.json. Lines are typed as on its console.
 */
final class TestServer implements AutoCloseable {
    private final List<String> output = new ArrayList<>();
    private final URLClassLoader loader;
    private final Object console;
    private final Method handle;

    TestServer(Path gameDir) throws Exception {
        loader = new URLClassLoader(new URL[] {location("net.minecraft.server.Main"), location("com.google.gson.Gson"),
                location("org.slf4j.LoggerFactory"), location("org.slf4j.simple.SimpleLogger")},
                ClassLoader.getPlatformClassLoader());
        Class<?> main = loader.loadClass("net.minecraft.server.Main");
        console = main.getConstructor(Path.class, Consumer.class).newInstance(gameDir, (Consumer<String>) output::add);
        handle = main.getMethod("handle", String.class);
    }

    private static URL location(String className) throws ClassNotFoundException {
        return Class.forName(className, false, TestServer.class.getClassLoader()).getProtectionDomain().getCodeSource().getLocation();
    }

    /** Types the lines and returns what they printed, one line each. */
    String run(String... lines) throws Exception {
        int from = output.size();
        for (String line : lines) {
            try {
                handle.invoke(console, line);
            } catch (InvocationTargetException e) {
                throw (Exception) e.getCause();
            }
        }
        return String.join("\n", output.subList(from, output.size()));
    }

    /** What the lines logged through the mod's logger. */
    String logOf(String... lines) throws Exception {
        PrintStream err = System.err;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        System.setErr(new PrintStream(log, true, StandardCharsets.UTF_8));
        try {
            run(lines);
        } finally {
            System.setErr(err);
        }
        return log.toString(StandardCharsets.UTF_8);
    }

    /** Where the player stands: "NAME in DIMENSION at (X, Y, Z) yaw YAW pitch PITCH". */
    String where(String name) throws Exception {
        Object server = console.getClass().getMethod("getServer").invoke(console);
        Object players = server.getClass().getMethod("method_3760").invoke(server);
        return String.valueOf(players.getClass().getMethod("getPlayer", String.class).invoke(players, name));
    }

    /** How many listeners the end of each server tick calls. */
    int tickListeners() throws Exception {
        Object event = loader.loadClass("net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents").getField("END_SERVER_TICK").get(null);
        Field listeners = event.getClass().getDeclaredField("listeners");
        listeners.setAccessible(true);
        return ((List<?>) listeners.get(event)).size();
    }

    /** Stops the server, which saves the world. */
    @Override
    public void close() throws Exception {
        run("stop");
        loader.close();
    }
}
