// Stand-in for Minecraft 1.20 (intermediary names; not served by any registry here): only what the mod calls.
package net.minecraft;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

/** Player manager: the online players. */
public class class_3324 {
    private final Map<UUID, class_3222> players = new LinkedHashMap<>();

    public void add(class_3222 player) {
        players.put(player.method_5667(), player);
    }

    public void remove(class_3222 player) {
        players.remove(player.method_5667());
    }

    /** The online player, or null. */
    public class_3222 method_14602(UUID uuid) {
        return players.get(uuid);
    }

    /** The online player of that name, or null. */
    public class_3222 getPlayer(String name) {
        return players.values().stream().filter(p -> p.getName().equalsIgnoreCase(name)).findFirst().orElse(null);
    }

    public Collection<class_3222> getPlayers() {
        return players.values();
    }
}
