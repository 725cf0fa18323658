// Stand-in for Mojang's Brigadier (not served by any registry here): written from the mod's callers.
package com.mojang.brigadier.exceptions;

import com.mojang.brigadier.StringReader;

/** A command that cannot be parsed or run; the message says why and, with input, where:
 * the input up to the end of the faulty word. */
public class CommandSyntaxException extends Exception {
    private final int cursor;

    public CommandSyntaxException(String message) {
        super(message, null, false, false);
        this.cursor = -1;
    }

    public CommandSyntaxException(String message, StringReader reader) {
        super(message + where(reader), null, false, false);
        this.cursor = reader.getCursor();
    }

    /** Where in the input the fault lies, or -1. */
    public int getCursor() {
        return cursor;
    }

    private static String where(StringReader reader) {
        String input = reader.getString();
        int end = input.indexOf(' ', Math.min(reader.getCursor(), input.length()));
        return ": " + input.substring(0, end < 0 ? input.length() : end) + "<--[HERE]";
    }
}
