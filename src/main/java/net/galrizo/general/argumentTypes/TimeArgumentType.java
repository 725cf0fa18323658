/*
 * Parses command arguments such as "1.5min" or "20t" into a tick count. parse reads a float, then
 * an unquoted unit name, looks up that unit's tick factor in the static UNITS table and rounds the
 * product. The minimum and maximum fields set the accepted range. The nested Serializer and its
 * Properties record carry that pair through binary buffers and JSON, so an instance with the same
 * bounds can be rebuilt. Suggestions reuse the same number-then-unit layout.
 */
package net.galrizo.general.argumentTypes;

import com.google.gson.JsonObject;
import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;
import com.mojang.brigadier.suggestion.Suggestions;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;

import it.unimi.dsi.fastutil.objects.Object2IntMap;
import it.unimi.dsi.fastutil.objects.Object2IntOpenHashMap;

import java.util.Arrays;
import java.util.Collection;
import java.util.concurrent.CompletableFuture;

import net.minecraft.class_2172;
import net.minecraft.class_2314;
import net.minecraft.class_2540;
import net.minecraft.class_2561;
import net.minecraft.class_7157;

public class TimeArgumentType implements ArgumentType<Integer> {
    /**
     * Thrown by parse whenever the text after the number is not a key of UNITS.
     */
    private static final SimpleCommandExceptionType INVALID_UNIT_EXCEPTION = new SimpleCommandExceptionType(class_2561.method_43471("argument.time.invalid_unit"));
    private static final Collection<String> EXAMPLES = Arrays.asList("1h", "10min", "60s", "20t", "0");
    private static final Object2IntMap<String> UNITS = new Object2IntOpenHashMap<>();
    private final int minimum;
    private final int maximum;

    public int getMinimum() {
        return minimum;
    }

    public int getMaximum() {
        return maximum;
    }

    private TimeArgumentType(int minimum, int maximum) {
        this.minimum = minimum;
        this.maximum = maximum;
    }

    public static TimeArgumentType time() {
        return time(0);
    }

    /**
     * Raises a negative minimum to 0 and leaves the maximum at Integer.MAX_VALUE, whereas
     * time(min, max) passes both bounds through unchecked.
     */
    public static TimeArgumentType time(final int min) {
        return time(Math.max(0, min), Integer.MAX_VALUE);
    }

    public static TimeArgumentType time(final int min, final int max) {
        return new TimeArgumentType(min, max);
    }

    /**
     * Reads back the Integer that parse produced for the argument registered under this name.
     */
    public static int getTicks(CommandContext<?> context, String name) {
        return context.getArgument(name, int.class);
    }

    @Override
    public Integer parse(final StringReader stringReader) throws CommandSyntaxException {
        final float number = stringReader.readFloat();
        final String string = stringReader.readUnquotedString();
        // An unknown unit falls back to the default 0, which is how it is rejected below; every
        // real factor in UNITS is at least 1.
        final int unitTicks = UNITS.getOrDefault(string, 0);
        if (unitTicks == 0) {
            throw INVALID_UNIT_EXCEPTION.create();
        }
        // For example "1.5min" gives 1.5 * 1200 = 1800 ticks, and "0.5t" gives 0.5 * 1, which
        // Math.round turns into 1.
        int ticks = Math.round(number * unitTicks);

        // If the ticks are outside minimum and maximum, return 0
        if (ticks < minimum || ticks > maximum) {
            ticks = 0;
        }

        return ticks;
    }

    @Override
    public <S> CompletableFuture<Suggestions> listSuggestions(final CommandContext<S> context, final SuggestionsBuilder builder) {
        final StringReader stringReader = new StringReader(builder.getRemaining());
        try {
            // This only checks that the input begins with a number; the parsed value itself is
            // discarded.
            stringReader.readFloat();
        } catch (CommandSyntaxException commandSyntaxException) {
            // If the input does not begin with a number, no unit names are suggested.
            return builder.buildFuture();
        }
        // Offers the unit names from the cursor position just past the number, so they complete
        // the text typed after it.
        return class_2172.method_9265(UNITS.keySet(), builder.createOffset(builder.getStart() + stringReader.getCursor()));
    }

    @Override
    public Collection<String> getExamples() {
        return EXAMPLES;
    }

    static {
        UNITS.put("h", 72000);
        UNITS.put("min", 1200);
        UNITS.put("s", 20);
        UNITS.put("t", 1);
        // The empty key lets a bare number such as "0" or "20" count as ticks, because
        // readUnquotedString returns an empty string when no letters follow.
        UNITS.put("", 1);
    }

    public static class Serializer implements class_2314<TimeArgumentType, Serializer.Properties> {
        @Override
        public void method_10007(final Properties properties, final class_2540 buf) {
            // Writes minimum then maximum; method_10005 reads them back in this same order, so the
            // two must stay in step.
            buf.method_53002(properties.minimum).method_53002(properties.maximum);
        }

        @Override
        public Properties method_10005(final class_2540 buf) {
            return new Properties(buf.readInt(), buf.readInt());
        }

        @Override
        public void method_10006(final Properties properties, final JsonObject json) {
            json.addProperty("minimum", properties.minimum);
            json.addProperty("maximum", properties.maximum);
        }

        @Override
        public Properties method_41726(final TimeArgumentType argumentType) {
            // Copies the bounds out of an existing argument so they can be written to a buffer or
            // JSON.
            return new Properties(argumentType.minimum, argumentType.maximum);
        }

        public record Properties(int minimum, int maximum) implements class_2314.class_7217<TimeArgumentType> {
            @Override
            public TimeArgumentType method_41730(class_7157 commandRegistryAccess) {
                // Rebuilds the argument with the same bounds through the private constructor,
                // which skips the clamping that the time factories apply.
                return new TimeArgumentType(minimum, maximum);
            }

            @Override
            public class_2314<TimeArgumentType, ?> method_41728() {
                return new Serializer();
            }
        }
    }
}
