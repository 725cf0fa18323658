// Stand-in for Mojang's Brigadier (not served by any registry here): written from the mod's callers.
package com.mojang.brigadier;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

/** A cursor over a command line, with the readers the argument types need. */
public class StringReader {
    private final String string;
    private int cursor;

    public StringReader(String string) {
        this.string = string;
    }

    public String getString() {
        return string;
    }

    public int getCursor() {
        return cursor;
    }

    public void setCursor(int cursor) {
        this.cursor = cursor;
    }

    public boolean canRead() {
        return cursor < string.length();
    }

    public char peek() {
        return string.charAt(cursor);
    }

    public char read() {
        return string.charAt(cursor++);
    }

    public void skip() {
        cursor++;
    }

    public String getRemaining() {
        return string.substring(cursor);
    }

    public static boolean isAllowedInUnquotedString(char c) {
        return c >= '0' && c <= '9' || c >= 'A' && c <= 'Z' || c >= 'a' && c <= 'z'
                || c == '_' || c == '-' || c == '.' || c == '+';
    }

    /** Reads up to the next space. */
    public String readWord() {
        int start = cursor;
        while (canRead() && peek() != ' ') {
            skip();
        }
        return string.substring(start, cursor);
    }

    public String readUnquotedString() {
        int start = cursor;
        while (canRead() && isAllowedInUnquotedString(peek())) {
            skip();
        }
        return string.substring(start, cursor);
    }

    /** A plain word, or text in double or single quotes where a backslash escapes the next character. */
    public String readString() throws CommandSyntaxException {
        if (!canRead() || (peek() != '"' && peek() != '\'')) {
            return readUnquotedString();
        }
        int start = cursor;
        char quote = read();
        StringBuilder result = new StringBuilder();
        while (canRead()) {
            char c = read();
            // A backslash escapes any character here; Brigadier accepts only the quote or a
            // backslash after it and throws otherwise.
            if (c == '\\' && canRead()) {
                result.append(read());
            } else if (c == quote) {
                return result.toString();
            } else {
                result.append(c);
            }
        }
        cursor = start;
        throw new CommandSyntaxException("Unclosed quoted string", this);
    }

    public int readInt() throws CommandSyntaxException {
        int start = cursor;
        // Takes the whole unquoted run, letters included; Brigadier reads only digits, '.' and '-'
        // before parsing.
        String number = readUnquotedString();
        try {
            return Integer.parseInt(number);
        } catch (NumberFormatException e) {
            cursor = start;
            throw new CommandSyntaxException(number.isEmpty() ? "Expected integer" : "Invalid integer '" + number + "'", this);
        }
    }

    public boolean readBoolean() throws CommandSyntaxException {
        int start = cursor;
        // Quoted words fail here, unlike Brigadier, which reads the value with readString.
        String value = readUnquotedString();
        if (value.equals("true") || value.equals("false")) {
            return Boolean.parseBoolean(value);
        }
        cursor = start;
        throw new CommandSyntaxException(value.isEmpty() ? "Expected bool" : "Invalid bool, expected true or false but found '" + value + "'", this);
    }
}
