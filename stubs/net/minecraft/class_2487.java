// Stand-in for Minecraft 1.20 (intermediary names; not served by any registry here): only what the mod calls.
package net.minecraft;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * NbtCompound: typed values by key. A missing key reads 0, "", false or an empty compound. The
 * stand-in's own save format writes each entry as a type letter, the key and the value.
 */
public class class_2487 {
    private final Map<String, Object> values = new LinkedHashMap<>();

    public void method_10566(String key, class_2487 compound) {
        values.put(key, compound);
    }

    public class_2487 method_10562(String key) {
        return values.get(key) instanceof class_2487 compound ? compound : new class_2487();
    }

    public void method_10569(String key, int value) {
        values.put(key, value);
    }

    public int method_10550(String key) {
        return number(key).intValue();
    }

    public void method_10544(String key, long value) {
        values.put(key, value);
    }

    public long method_10537(String key) {
        return number(key).longValue();
    }

    public void method_10549(String key, double value) {
        values.put(key, value);
    }

    public double method_10574(String key) {
        return number(key).doubleValue();
    }

    public void method_10548(String key, float value) {
        values.put(key, value);
    }

    public float method_10583(String key) {
        return number(key).floatValue();
    }

    public void method_10556(String key, boolean value) {
        values.put(key, value);
    }

    /**
     * Only a stored boolean reads true here; Minecraft keeps booleans as bytes, so there any
     * nonzero number also reads true, and a boolean reads as 1 or 0 through the number getters,
     * where this stub gives 0.
     */
    public boolean method_10577(String key) {
        return values.get(key) instanceof Boolean b && b;
    }

    public void method_10582(String key, String value) {
        values.put(key, value);
    }

    public String method_10558(String key) {
        return values.get(key) instanceof String s ? s : "";
    }

    public Set<String> method_10541() {
        return values.keySet();
    }

    private Number number(String key) {
        return values.get(key) instanceof Number n ? n : 0;
    }

    void write(DataOutput out) throws IOException {
        out.writeInt(values.size());
        for (Map.Entry<String, Object> entry : values.entrySet()) {
            Object value = entry.getValue();
            char type = value instanceof class_2487 ? 'c' : value instanceof Integer ? 'i' : value instanceof Long ? 'l'
                    : value instanceof Double ? 'd' : value instanceof Float ? 'f' : value instanceof Boolean ? 'b' : 's';
            out.writeChar(type);
            out.writeUTF(entry.getKey());
            switch (type) {
                case 'c' -> ((class_2487) value).write(out);
                case 'i' -> out.writeInt((Integer) value);
                case 'l' -> out.writeLong((Long) value);
                case 'd' -> out.writeDouble((Double) value);
                case 'f' -> out.writeFloat((Float) value);
                case 'b' -> out.writeBoolean((Boolean) value);
                default -> out.writeUTF((String) value);
            }
        }
    }

    static class_2487 read(DataInput in) throws IOException {
        class_2487 nbt = new class_2487();
        for (int i = in.readInt(); i > 0; i--) {
            char type = in.readChar();
            String key = in.readUTF();
            nbt.values.put(key, switch (type) {
                case 'c' -> read(in);
                case 'i' -> in.readInt();
                case 'l' -> in.readLong();
                case 'd' -> in.readDouble();
                case 'f' -> in.readFloat();
                case 'b' -> in.readBoolean();
                default -> in.readUTF();
            });
        }
        return nbt;
    }
}
