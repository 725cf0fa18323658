// Stand-in for Minecraft 1.20 (intermediary names; not served by any registry here): only what the mod calls.
package net.minecraft;

/** ClickEvent: what clicking a text does. */
public class class_2558 {
    private final class_2559 action;
    private final String value;

    public class_2558(class_2559 action, String value) {
        this.action = action;
        this.value = value;
    }

    /** Action: field_11750 runs the command, field_11745 suggests it. */
    public enum class_2559 {
        field_11750, field_11745
    }
}
