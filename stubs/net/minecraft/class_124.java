// Stand-in for Minecraft 1.20 (intermediary names; not served by any registry here): only what the mod calls.
package net.minecraft;

/** Formatting: the chat colours the mod uses. */
public enum class_124 {
    field_1065, field_1054, field_1061, field_1060, field_1080, field_1063, field_1079, field_1075, field_1076, field_1068
}
