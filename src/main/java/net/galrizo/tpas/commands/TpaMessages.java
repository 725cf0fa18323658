/*
 * Builds the chat text for the TPA commands. Fixed texts are static fields, built once when the
 * class loads and reused on every send; the methods build new text on each call around a player
 * name. Each text chains class_2561.method_43470 pieces, gives each a class_124 formatting and
 * joins them with method_10852. The Cancel, Accept and Deny pieces also carry a class_2558 holding
 * a command string that matches a command registered in this package.
 */
package net.galrizo.tpas.commands;

import net.minecraft.class_124;
import net.minecraft.class_2558;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.class_5250;

public class TpaMessages {

    /**
     * Shown to the requester. The Cancel piece's string is "/tpacancel" with no name, matching
     * TpacancelCommand, which takes no argument.
     */
    public static class_5250 tpaSendMessage(class_3222 receiver){

        return class_2561.method_43470("TPA was sent to ").method_27692(class_124.field_1065)
                        .method_10852(class_2561.method_43470(receiver.method_5477().getString() + " ").method_27692(class_124.field_1054))
                        .method_10852(class_2561.method_43470("[✘ Cancel]").method_27692(class_124.field_1061)
                        .method_27694(style -> style.method_10958(new class_2558(class_2558.class_2559.field_11750, "/tpacancel"))));
    }

    /**
     * Shown to the receiver. The sender's name is appended to "/tpaaccept " and "/tpadeny ", so
     * each string fills the "player" argument of TpaacceptCommand or TpadenyCommand; a sender
     * named N gives "/tpaaccept N" and "/tpadeny N".
     */
    public static class_5250 tpaReceivedMessage(class_3222 sender){
        return class_2561.method_43470("Received TPA from ").method_27692(class_124.field_1065)
                .method_10852(class_2561.method_43470(sender.method_5477().getString() + " ").method_27692(class_124.field_1054))
                .method_10852(class_2561.method_43470("[✔ Accept]").method_27692(class_124.field_1060)
                        .method_27694(style -> style.method_10958(new class_2558(class_2558.class_2559.field_11750, "/tpaaccept " + sender.method_5477().getString()))))
                .method_27693(" ")
                .method_10852(class_2561.method_43470("[✘ Deny]").method_27692(class_124.field_1061)
                        .method_27694(style -> style.method_10958(new class_2558(class_2558.class_2559.field_11750, "/tpadeny " + sender.method_5477().getString()))));}

    /**
     * noTpa is for a caller with no outgoing request. noTpaReceivedFrom covers a missing request
     * from one named player, and noTpaReceived covers having no incoming request at all.
     */
    public static class_5250 noTpa = class_2561.method_43470("You haven't sent a TPA request").method_27692(class_124.field_1061);

    public static class_5250 noTpaReceivedFrom = class_2561.method_43470("You don't have an active TPA request from this player").method_27692(class_124.field_1061);

    public static class_5250 noTpaReceived = class_2561.method_43470("You don't have any active TPA requests").method_27692(class_124.field_1061);

    /**
     * Takes a name string rather than a player, like tpaCancelledReceiver and tpaDeniedReceiver.
     */
    public static class_5250 tpaCancelledSender(String receiverName){
        return class_2561.method_43470("You cancelled the TPA request to ").method_27692(class_124.field_1065)
                .method_10852(class_2561.method_43470(receiverName).method_27692(class_124.field_1054));
    }

    /**
     * Unlike the other builders, the formatting call comes last in the chain, after both appends.
     */
    public static class_5250 tpaCancelledReceiver(String senderName){
        return class_2561.method_43470("The TPA request from ")
                .method_10852(class_2561.method_43470(senderName).method_27692(class_124.field_1054))
                .method_27693(" has been cancelled").method_27692(class_124.field_1065);
    }

    public static class_5250 tpaAcceptedSender = class_2561.method_43470("Your TPA request has been accepted").method_27692(class_124.field_1065);

    /**
     * Takes the player and reads the name through method_5477().getString(), whereas
     * tpaDeniedReceiver takes a ready name string.
     */
    public static class_5250 tpaAcceptedReceiver(class_3222 sender){
        return class_2561.method_43470("You accepted the TPA requests from ").method_27692(class_124.field_1065)
                .method_10852(class_2561.method_43470(sender.method_5477().getString()).method_27692(class_124.field_1054));
    }

    public static class_5250 tpaDeniedSender = class_2561.method_43470("Your TPA requests have been denied").method_27692(class_124.field_1065);

    public static class_5250 tpaDeniedReceiver(String senderName){
        return class_2561.method_43470("You denied the TPA requests from ").method_27692(class_124.field_1065)
                .method_10852(class_2561.method_43470(senderName).method_27692(class_124.field_1054));
    }

    public static class_5250 selfTpa = class_2561.method_43470("You cannot send a TPA request to yourself").method_27692(class_124.field_1061);

    /**
     * Fixed text for callers that FeatureValidator reports as having TPAs disabled.
     */
    public static class_5250 tpaCommandDisabled = class_2561.method_43470("The TPA-commands has been disabled").method_27692(class_124.field_1061);

    public static class_5250 tpaAcceptedAllTpas = class_2561.method_43470("You accepted all TPA requests").method_27692(class_124.field_1065);
    public static class_5250 tpaDeniedAllTpas = class_2561.method_43470("You denied all TPA requests").method_27692(class_124.field_1065);

    /**
     * List entry for an outgoing request, with the same "/tpacancel" piece as tpaSendMessage.
     */
    public static class_5250 listTpaTo(String receiverName){
        return class_2561.method_43470("TPA to ").method_27692(class_124.field_1065)
                .method_10852(class_2561.method_43470(receiverName + " ").method_27692(class_124.field_1054))
                .method_10852(class_2561.method_43470("[✘ Cancel]").method_27692(class_124.field_1061)
                        .method_27694(style -> style.method_10958(new class_2558(class_2558.class_2559.field_11750, "/tpacancel"))));
    }

    /**
     * List entry for an incoming request, built like tpaReceivedMessage but from a name string and
     * with a leading "- ".
     */
    public static class_5250 listTpaFrom(String senderName){
        return class_2561.method_43470("- TPA from ").method_27692(class_124.field_1065)
                .method_10852(class_2561.method_43470(senderName + " ").method_27692(class_124.field_1054))
                .method_10852(class_2561.method_43470("[✔ Accept]").method_27692(class_124.field_1060)
                        .method_27694(style -> style.method_10958(new class_2558(class_2558.class_2559.field_11750, "/tpaaccept " + senderName))))
                .method_27693(" ")
                .method_10852(class_2561.method_43470("[✘ Deny]").method_27692(class_124.field_1061)
                        .method_27694(style -> style.method_10958(new class_2558(class_2558.class_2559.field_11750, "/tpadeny " + senderName))));
    }

    public static class_5250 noSentOrReceivedTpas = class_2561.method_43470("You haven't received or sent any TPA requests").method_27692(class_124.field_1061);

    /**
     * Treats cooldown as twentieths of the shown seconds and rounds up: 45 gives 45 / 20.0 = 2.25,
     * shown as 3, and 40 gives exactly 2. The long cast drops the ".0" that Math.ceil leaves on
     * its double.
     */
    public static class_5250 onCooldownMessage(long cooldown){
        return class_2561.method_43470("Your ability to send a TPA request is still on cooldown (")
                .method_10852(class_2561.method_43470("" + (long) Math.ceil(cooldown / 20.0)).method_27692(class_124.field_1063))
                .method_27693("s).").method_27692(class_124.field_1080);
    }

    /**
     * Only the getString text of playerName is copied into the new piece, with this method's own
     * formatting.
     */
    public static class_5250 teleported(class_2561 playerName){
        return class_2561.method_43470("Teleported to ").method_27692(class_124.field_1065)
                .method_10852(class_2561.method_43470(playerName.getString()).method_27692(class_124.field_1054));
    }

    public static class_5250 tpaExpired = class_2561.method_43470("Your Tpa request expired!").method_27692(class_124.field_1065);
}
