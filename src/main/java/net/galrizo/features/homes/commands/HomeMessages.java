/*
 * Builds the chat text for the home commands as styled class_5250 values, pieced together from
 * method_43470, method_10852, method_27693 and method_27692 calls with class_124 colors. Fixed
 * messages are static fields created once, so every caller sends the same instance. Messages that
 * include a name, count or location are methods that build new text on each call.
 */
package net.galrizo.features.homes.commands;

import net.galrizo.common.data.Location;
import net.minecraft.class_124;
import net.minecraft.class_2558;
import net.minecraft.class_2561;
import net.minecraft.class_5250;

public class HomeMessages {
    /**
     * Public, static and not final, so every command shares this one instance and any reassignment
     * affects all of them.
     */
    public static class_5250 noHomes = class_2561.method_43470("You are homeless.").method_27692(class_124.field_1061);

    public static class_5250 onCooldown(long cooldown) {
        // The value is divided by 20 and rounded up before the "s" suffix, so 45 shows as 3, 40
        // shows as 2 and 0 shows as 0.
        return class_2561.method_43470("Your ability to teleport to a home is still on cooldown (")
                .method_10852(class_2561.method_43470("" + (long)Math.ceil((double)cooldown / 20))
                .method_27692(class_124.field_1063))
                .method_27693("s).").method_27692(class_124.field_1080);
    }

    public static class_5250 homeNotFound(String homeName) {
        // The leading text and the home name get separate class_124 values, so the name stands
        // apart from the sentence.
        return class_2561.method_43470("You do not have a home named ").method_27692(class_124.field_1061)
                .method_10852(class_2561.method_43470(homeName).method_27692(class_124.field_1079));
    }

    public static class_5250 homeAlreadyExists(String homeName) {
        return class_2561.method_43470("You already have a home named ").method_27692(class_124.field_1061)
                .method_10852(class_2561.method_43470(homeName).method_27692(class_124.field_1079));
    }

    /**
     * Also sent when sethome overwrites an existing name, so the wording covers both creating and
     * replacing a home.
     */
    public static class_5250 homeCreation(String homeName) {
        return class_2561.method_43470("Home ")
                .method_10852(class_2561.method_43470(homeName).method_27692(class_124.field_1054))
                .method_27693(" set.").method_27692(class_124.field_1065);
    }

    public static class_5250 defaultHomeSet(String homeName) {
        return class_2561.method_43470("Home ")
                .method_10852(class_2561.method_43470(homeName).method_27692(class_124.field_1054))
                .method_27693(" set as default.").method_27692(class_124.field_1065);
    }

    /**
     * attemptTeleport sends this before any delay begins; teleported follows only once the move
     * has actually happened.
     */
    public static class_5250 teleporting = class_2561.method_43470("Teleporting... ").method_27692(class_124.field_1065);

    public static class_5250 teleported(String homeName) {
        return class_2561.method_43470("Teleported to ").method_27692(class_124.field_1065)
                .method_10852(class_2561.method_43470(homeName).method_27692(class_124.field_1054));
    }

    public static class_5250 homeDeletion(String homeName) {
        return class_2561.method_43470(homeName).method_27692(class_124.field_1054)
                .method_10852(class_2561.method_43470(" deleted.").method_27692(class_124.field_1065));
    }

    /**
     * newHomeName is appended as plain text through method_27693 rather than as its own styled
     * part like the current name.
     */
    public static class_5250 homeRenamingSuccessful(String currentHomeName, String newHomeName) {
        return class_2561.method_43470(currentHomeName).method_27692(class_124.field_1054)
                    .method_10852(class_2561.method_43470(" was renamed to ").method_27692(class_124.field_1065))
                    .method_27693(newHomeName)
                    .method_10852(class_2561.method_43470(".").method_27692(class_124.field_1065));
    }

    /**
     * RenamehomeCommand sends this when both arguments match, before it reads any data.
     */
    public static class_5250 homeRenamingUnsuccessful = class_2561.method_43470("Both names are the same!").method_27692(class_124.field_1061);

    /**
     * Builds one list entry over three lines. The first holds the name plus a default marker when
     * defaultHome is true. The second holds the position with one decimal per axis (12.345 becomes
     * 12.3) and the dimension string. The third holds Edit and Delete parts whose click events
     * carry "/renamehome <name> ", with a trailing space so the new name can follow, and "/delhome
     * <name>". home must be non-null because pos() and dimension() are called on it.
     */
    public static class_5250 getHome(String homeName, Location home, boolean defaultHome) {
        return class_2561.method_43470("- " + "\u2302" + homeName + " ").method_27692(class_124.field_1054)
                .method_10852(class_2561.method_43470(defaultHome ? "(default) " : "").method_27692(class_124.field_1065))
                .method_27693("\n   | ")
                .method_10852(class_2561.method_43470(String.format("[\u2690 %.1f, %.1f, %.1f] ", home.pos().method_10216(), home.pos().method_10214(), home.pos().method_10215())).method_27692(class_124.field_1075))
                .method_10852(class_2561.method_43470(String.format("[\u20AA %s]", home.dimension())).method_27692(class_124.field_1076))
                .method_27693("\n   | ")
                .method_10852(class_2561.method_43470("[\u270E Edit]").method_27692(class_124.field_1060)
                        .method_27694(style -> style.method_10958(new class_2558(class_2558.class_2559.field_11745, "/renamehome " + homeName + " "))))
                .method_27693(" ")
                .method_10852(class_2561.method_43470("[\u2718 Delete]").method_27692(class_124.field_1061)
                        .method_27694(style -> style.method_10958(new class_2558(class_2558.class_2559.field_11745, "/delhome " + homeName))))
                .method_27693("\n");
    }

    /**
     * The surplus is homeCount minus maxHomeCount: 7 and 5 give "2 homes", and 6 and 5 give "1
     * home". Callers use this only when the count is above a non-zero limit, so the surplus is at
     * least 1.
     */
    public static class_5250 tooManyHomes(int homeCount, int maxHomeCount) {
        return class_2561.method_43470("You have ")
                .method_10852(class_2561.method_43470(homeCount - maxHomeCount + " ").method_27692(class_124.field_1079))
                .method_27693(homeCount - maxHomeCount == 1 ? "home" : "homes")
                .method_27693(" more than the maximum amount!").method_27692(class_124.field_1061);
    }

    /**
     * Sent by SethomeCommand when the count equals the limit and a new name is requested;
     * tooManyHomes covers counts above the limit.
     */
    public static class_5250 maxHomeCountReached = class_2561.method_43470("You reached the limit of homes you can have!").method_27692(class_124.field_1061);
    public static class_5250 homesDisabled = class_2561.method_43470("The home-commands have been disabled!").method_27692(class_124.field_1061);
}
