// Stand-in for Minecraft 1.20 (intermediary names; not served by any registry here): only what the mod calls.
package net.minecraft;

/** Identifier "namespace:path"; the namespace is "minecraft" when absent. Equal by value. */
public final class class_2960 {
    private final String namespace;
    private final String path;

    public class_2960(String id) {
        int colon = id.indexOf(':');
        this.namespace = colon < 0 ? "minecraft" : id.substring(0, colon);
        this.path = colon < 0 ? id : id.substring(colon + 1);
    }

    @Override
    public String toString() {
        return namespace + ":" + path;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof class_2960 other && toString().equals(other.toString());
    }

    @Override
    public int hashCode() {
        return toString().hashCode();
    }
}
