// Stand-in for Minecraft 1.20 (intermediary names; not served by any registry here): only what the mod calls.
package net.minecraft;

/** CommandRegistryAccess: a type only. */
public interface class_7157 {
}
