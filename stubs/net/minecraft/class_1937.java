// Stand-in for Minecraft 1.20 (intermediary names; not served by any registry here): only what the mod calls.
package net.minecraft;

/** World: its key and a time that counts ticks. */
public class class_1937 {
    /** The overworld's key. */
    public static final class_5321<class_1937> field_25179 = key("overworld");

    private final class_5321<class_1937> key;
    private long time;

    public class_1937(class_5321<class_1937> key) {
        this.key = key;
    }

    public static class_5321<class_1937> key(String id) {
        return class_5321.method_29179(class_5321.method_29180(new class_2960("dimension")), new class_2960(id));
    }

    public class_5321<class_1937> method_27983() {
        return key;
    }

    /** The world time in ticks. */
    public long method_8510() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
