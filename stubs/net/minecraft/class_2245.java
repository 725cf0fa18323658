// Stand-in for Minecraft 1.20 (intermediary names; not served by any registry here): only what the mod calls.
package net.minecraft;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

/** Time argument: a number with unit d (24000 ticks), s (20) or t or none (1), as ticks, rounded. */
public class class_2245 implements ArgumentType<Integer> {
    private final int minimum;

    private class_2245(int minimum) {
        this.minimum = minimum;
    }

    public static class_2245 method_48287(int minimum) {
        return new class_2245(minimum);
    }

    @Override
    public Integer parse(StringReader reader) throws CommandSyntaxException {
        int start = reader.getCursor();
        String token = reader.readUnquotedString();
        // Minecraft reads the number and then the unit as two parts, while this stub splits one
        // token at its final letter and parses the rest with Float.parseFloat.
        String number = token.replaceFirst("[a-zA-Z]$", "");
        String unit = token.substring(number.length());
        int factor = switch (unit) {
            case "d" -> 24000;
            case "s" -> 20;
            case "t", "" -> 1;
            default -> -1;
        };
        float value;
        try {
            value = Float.parseFloat(number);
        } catch (NumberFormatException e) {
            reader.setCursor(start);
            throw new CommandSyntaxException(number.isEmpty() ? "Expected float" : "Invalid float '" + number + "'", reader);
        }
        if (factor < 0) {
            reader.setCursor(start);
            throw new CommandSyntaxException("Invalid unit", reader);
        }
        int ticks = Math.round(value * factor);
        if (ticks < minimum) {
            reader.setCursor(start);
            throw new CommandSyntaxException("Tick count must not be less than " + minimum + ", found " + ticks, reader);
        }
        return ticks;
    }
}
