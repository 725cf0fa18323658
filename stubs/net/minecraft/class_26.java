// Stand-in for Minecraft 1.20 (intermediary names; not served by any registry here): only what the mod calls.
package net.minecraft;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;

/** PersistentStateManager: one state per id, loaded from DIR/ID.dat when there is one. */
public class class_26 {
    private final Path directory;
    private final Map<String, class_18> states = new HashMap<>();

    public class_26(Path directory) {
        this.directory = directory;
    }

    /** Gets or creates: the same state for an id every time. */
    @SuppressWarnings("unchecked")
    public <T extends class_18> T method_17924(class_18.class_8645<T> type, String id) {
        return (T) states.computeIfAbsent(id, key -> {
            Path file = directory.resolve(key + ".dat");
            if (!Files.exists(file)) {
                return type.constructor().get();
            }
            try (DataInputStream in = new DataInputStream(Files.newInputStream(file))) {
                return type.loader().apply(class_2487.read(in));
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        });
    }

    /** Writes every dirty state. */
    public void save() throws IOException {
        for (Map.Entry<String, class_18> entry : states.entrySet()) {
            if (entry.getValue().isDirty()) {
                Files.createDirectories(directory);
                try (DataOutputStream out = new DataOutputStream(Files.newOutputStream(directory.resolve(entry.getKey() + ".dat")))) {
                    entry.getValue().method_75(new class_2487()).write(out);
                }
                entry.getValue().saved();
            }
        }
    }
}
