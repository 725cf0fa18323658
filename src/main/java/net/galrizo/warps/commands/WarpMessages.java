/*
 * Builds the chat text for the warp commands from styled literal pieces. Some pieces are held as
 * static instances and the rest are made fresh on each call. The commands send this text through
 * their source's feedback method or straight to the player. getWarp also adds clickable parts that
 * carry the rename and delete command text.
 */
package net.galrizo.warps.commands;

import net.minecraft.class_124;
import net.minecraft.class_2558;
import net.minecraft.class_2561;
import net.minecraft.class_5250;

public class WarpMessages {
    /**
     * cooldown is read as ticks at 20 per second, divided by 20 and rounded up to whole seconds.
     * For example, 25 gives 1.25 and shows 2, while 0 shows 0. The last formatting call colours
     * the outer text, and the number keeps its own colour.
     */
    public static class_5250 onCooldownMessage (long cooldown) {
        return class_2561.method_43470("Your ability to warp is still on cooldown (")
                .method_10852(class_2561.method_43470(Long.toString((long)Math.ceil((double) cooldown /20))).method_27692(class_124.field_1063))
                .method_27693("s).").method_27692(class_124.field_1080);
    }

    public static class_5250 warpsDisabled = class_2561.method_43470("The warp-commands have been disabled!").method_27692(class_124.field_1061);
    public static class_5250 warpNotFound(String warpName) {
        return class_2561.method_43470("There is no warp named ").method_27692(class_124.field_1061)
                .method_10852(class_2561.method_43470(warpName).method_27692(class_124.field_1079));
    }

    public static class_5250 warpCreated(String warpName) {
        return class_2561.method_43470("Warp ")
                .method_10852(class_2561.method_43470(warpName).method_27692(class_124.field_1054))
                .method_27693(" set.").method_27692(class_124.field_1065);
    }

    public static class_5250 warping = class_2561.method_43470("Warping... ").method_27692(class_124.field_1065);

    public static class_5250 warped(String warpName) {
        return class_2561.method_43470("Warped to ").method_27692(class_124.field_1065)
                .method_10852(class_2561.method_43470(warpName).method_27692(class_124.field_1054));
    }

    public static class_5250 renamingUnsuccessful = class_2561.method_43470("Both names are the same!").method_27692(class_124.field_1061);

    /**
     * newWarpName is appended as a plain string with no style of its own, so it takes the style of
     * the first part and shows in the same colour as the current name.
     */
    public static class_5250 renamingSuccessful(String currentWarpName, String newWarpName) {
        return class_2561.method_43470(currentWarpName).method_27692(class_124.field_1054)
                .method_10852(class_2561.method_43470(" was renamed to ").method_27692(class_124.field_1065))
                .method_27693(newWarpName)
                .method_10852(class_2561.method_43470(".").method_27692(class_124.field_1065));
    }

    public static class_5250 warpDeletion(String warpName) {
        return class_2561.method_43470(warpName).method_27692(class_124.field_1054).method_10852(class_2561.method_43470(" deleted.").method_27692(class_124.field_1065));
    }

    /**
     * Every caller gets the "- name " line. Only when op is true are the two clickable parts
     * added, and only then does the line end with a newline. Edit carries "/renamewarp name " with
     * a trailing space left for the new name, and Delete carries "/delwarp name".
     */
    public static class_5250 getWarp(String warpName,boolean op) {
        class_5250 warpMessage = class_2561.method_43470("- " + warpName + " ").method_27692(class_124.field_1054);
        if(op) {
            warpMessage
                    .method_10852(class_2561.method_43470("[✎ Edit]").method_27692(class_124.field_1060)
                            .method_27694(style -> style.method_10958(new class_2558(class_2558.class_2559.field_11745,"/renamewarp " + warpName + " "))))
                    .method_27693(" ")
                    .method_10852(class_2561.method_43470("[✘ Delete]").method_27692(class_124.field_1061)
                            .method_27694(style -> style.method_10958(new class_2558(class_2558.class_2559.field_11745,"/delwarp " + warpName))))
                    .method_27693("\n");
        }
        return warpMessage;
    }

    public static class_5250 noWarps = class_2561.method_43470("No warps found.").method_27692(class_124.field_1061);
}
