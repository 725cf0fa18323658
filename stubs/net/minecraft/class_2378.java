// Stand-in for Minecraft 1.20 (intermediary names; not served by any registry here): only what the mod calls.
package net.minecraft;

/** Registry: a type only. */
public interface class_2378<T> {
}
