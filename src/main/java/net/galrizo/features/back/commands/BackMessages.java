/*
 * Holds the styled chat texts that the back command sends: fixed messages as static fields and a
 * cooldown message built on each call.
 */
package net.galrizo.features.back.commands;

import net.minecraft.class_124;
import net.minecraft.class_2561;
import net.minecraft.class_5250;

public class BackMessages {

    public static class_5250 backDisabled = class_2561.method_43470("The back-command has been disabled!")
            .method_27692(class_124.field_1061);

    public static class_5250 noBack = class_2561.method_43470("You have no where to go back to!")
            .method_27692(class_124.field_1061);

    public static class_5250 backExpired = class_2561.method_43470("Your ability to go back expired!")
            .method_27692(class_124.field_1061);

    /**
     * The cooldown is divided by 20 and rounded up before the "s", so 41 shows as 3 and 40 as 2.
     * The number gets its own style and the rest of the text gets another.
     */
    public static class_5250 onCooldown(long cooldown) {
        return class_2561.method_43470("Your ability to teleport back is still on cooldown (")
                .method_10852(class_2561.method_43470("" + (long) Math.ceil(cooldown / 20d)).method_27692(class_124.field_1063))
                .method_27693("s).")
                .method_27692(class_124.field_1080);
    }

    public static class_5250 teleporting = class_2561.method_43470("Teleporting... ")
            .method_27692(class_124.field_1065);
    public static class_5250 teleported = class_2561.method_43470("Teleported back")
            .method_27692(class_124.field_1065);
}
