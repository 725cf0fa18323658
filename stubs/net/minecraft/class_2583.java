// Stand-in for Minecraft 1.20 (intermediary names; not served by any registry here): only what the mod calls.
package net.minecraft;

/** Style: here only the click event. */
public class class_2583 {
    private final class_2558 clickEvent;

    class_2583(class_2558 clickEvent) {
        this.clickEvent = clickEvent;
    }

    /** This style with the click event. */
    public class_2583 method_10958(class_2558 clickEvent) {
        return new class_2583(clickEvent);
    }
}
