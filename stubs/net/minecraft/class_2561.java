// Stand-in for Minecraft 1.20 (intermediary names; not served by any registry here): only what the mod calls.
package net.minecraft;

/** Text: chat text. */
public interface class_2561 {
    /** A literal text. */
    static class_5250 method_43470(String literal) {
        return new class_5250(literal);
    }

    /** The whole text, siblings included. */
    String getString();
}
