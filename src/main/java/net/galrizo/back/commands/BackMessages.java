/*
 * Holds the fixed chat texts the back command sends, each built once as a colour-styled literal
 * and shared through public static fields. It also offers a builder for the cooldown message,
 * which shows the remaining time in seconds.
 */
package net.galrizo.back.commands;

import net.minecraft.class_124;
import net.minecraft.class_2561;
import net.minecraft.class_5250;

public class BackMessages {
    public static class_5250 backDisabled = class_2561.method_43470("The back-command has been disabled!").method_27692(class_124.field_1061);
    public static class_5250 noBack = class_2561.method_43470("You have no where to go back to!").method_27692(class_124.field_1061);
    public static class_5250 backExpired = class_2561.method_43470("Your ability to go back expired!").method_27692(class_124.field_1061);


    public static class_5250 onCooldown(long cooldown) {
        // cooldown is in ticks, shown in whole seconds
        return class_2561.method_43470("Your ability to teleport back is still on cooldown (").method_10852(class_2561.method_43470(String.valueOf((long) Math.ceil((double) cooldown /20))).method_27692(class_124.field_1063)).method_27693("s).").method_27692(class_124.field_1080);
    }

    public static class_5250 teleporting = class_2561.method_43470("Teleporting... ").method_27692(class_124.field_1065);
    public static class_5250 teleported = class_2561.method_43470("Teleported back").method_27692(class_124.field_1065);
}
