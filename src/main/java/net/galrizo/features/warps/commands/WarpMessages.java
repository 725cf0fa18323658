package net.galrizo.features.warps.commands;

import net.minecraft.class_124;
import net.minecraft.class_2558;
import net.minecraft.class_2561;
import net.minecraft.class_5250;

/**
 * Chat texts for the warps commands. The static fields are single shared objects that the code
 * here only passes along as they are. Appending to one would change every later use of it. The
 * methods build a new text on each call.
 */
public class WarpMessages {
    /**
     * Creates a message that should be sent to players who are attempting to use a command but that command is on cooldown.
     *
     * @param cooldown the cooldown
     * @return the message
     */
    public static class_5250 onCooldownMessage(long cooldown){
        // The cooldown value is divided by 20 and rounded up to whole seconds. For example, 45
        // gives 2.25, which shows as "3s", and 1 gives 0.05, which shows as "1s". A remaining
        // cooldown therefore never shows as 0s. The final formatting applies to the outer text,
        // while the number keeps the formatting set on it.
        return class_2561.method_43470("Your ability to warp is still on cooldown (")
                .method_10852(class_2561.method_43470("" + ((long)Math.ceil(cooldown / 20.0))).method_27692(class_124.field_1063))
                .method_27693("s).")
                .method_27692(class_124.field_1080);
    }

    /**
     * A message that should be sent to indicate the warp features are disabled.
     */
    public static class_5250 warpsDisabled = class_2561.method_43470("The warp-commands have been disabled!")
            .method_27692(class_124.field_1061);


    /**
     * A message that should be sent to indicate a warp with the given name doesn't exist.
     */
    public static class_5250 warpNotFound(String warpName){
        return class_2561.method_43470("There is no warp named ").method_27692(class_124.field_1061)
                .method_10852(class_2561.method_43470(warpName).method_27692(class_124.field_1079));
    }

    /**
     * A message that should be sent when a new warp has been created.
     */
    public static class_5250 warpCreated(String warpName){
        return class_2561.method_43470("Warp ")
                .method_10852(class_2561.method_43470(warpName).method_27692(class_124.field_1054))
                .method_27693(" set.").method_27692(class_124.field_1065);
    }

    /**
     * A message that should be sent when a player is about to warp.
     */
    public static class_5250 warping = class_2561.method_43470("Warping... ").method_27692(class_124.field_1065);


    /**
     * A message that should be sent when a player has warped successfully.
     */
    public static class_5250 warped(String warpName){
        return class_2561.method_43470("Warped to ")
                .method_27692(class_124.field_1065)
                .method_10852(class_2561.method_43470(warpName).method_27692(class_124.field_1054));
    }

    /**
     * A message that should be sent to indicate a warp wasn't renamed.
     */
    public static class_5250 renamingUnsuccessful = class_2561.method_43470("Both names are the same!")
            .method_27692(class_124.field_1061);

    /**
     * A message that should be sent when a warp has been successfully renamed.
     */
    public static class_5250 renamingSuccessful(String currentWarpName, String newWarpName){
        return class_2561.method_43470(currentWarpName).method_27692(class_124.field_1054)
                .method_10852(class_2561.method_43470(" was renamed to ").method_27692(class_124.field_1065))
                .method_27693(newWarpName)
                .method_10852(class_2561.method_43470(".").method_27692(class_124.field_1065));
    }

    /**
     * A message that should be sent when a warp has been deleted.
     */
    public static class_5250 warpDeletion(String warpName){
      return class_2561.method_43470(warpName).method_27692(class_124.field_1054)
                .method_10852(class_2561.method_43470(" deleted.").method_27692(class_124.field_1065));
    }


    /**
     * A message that should be sent when a player enters /warps.
     */
    public static class_5250 getWarp(String warpName, boolean operator){
        // The trailing space separates the name from the buttons that operators see.
        class_5250 warp = class_2561.method_43470("- " + warpName + " ").method_27692(class_124.field_1054);
        // Edit and delete buttons are only shown to operators
        if (operator){
            // The Edit click text ends with a space so the new name can be typed straight after
            // it. The Delete text holds the complete command. Both embed the name exactly as
            // stored.
            warp.method_10852(class_2561.method_43470("[\u270e Edit]").method_27692(class_124.field_1060).method_27694(style -> style.method_10958(new class_2558(class_2558.class_2559.field_11745, "/renamewarp " + warpName + " ")))).method_27693(" ")
                    .method_10852(class_2561.method_43470("[\u2718 Delete]").method_27692(class_124.field_1061).method_27694(style -> style.method_10958(new class_2558(class_2558.class_2559.field_11745, "/delwarp " + warpName)))).method_27693("\n");
        }

        return warp;
    }

    /**
     * A message that should be sent to players if there are no warps present.
     */
    public static class_5250 noWarps = class_2561.method_43470("No warps found.")
            .method_27692(class_124.field_1061);

}
