/*
 * Carries out player teleport requests: sending, listing, cancelling, accepting and denying.
 * Requests live in TpasDAO keyed by sender, so a sender has at most one outgoing request and a new
 * one replaces the old. Accepting moves the sender to the receiver either at once or through
 * DelayManager, depending on the effective delay. Each teleport records a back location and starts
 * the teleported player's cooldown.
 */
package net.galrizo.tpas.data;

import java.util.UUID;

import net.galrizo.back.data.BackDAO;
import net.galrizo.general.Utility;
import net.galrizo.features.timer.CooldownManager;
import net.galrizo.timer.DelayManager;
import net.galrizo.tpas.commands.TpaMessages;
import net.galrizo.tpas.config.TpasConfig;
import net.minecraft.class_124;
import net.minecraft.class_2561;
import net.minecraft.class_3222;

public class TpaManager {

  public static void sendTpa(class_3222 playerSource, class_3222 receiver) {
    // Compares references, so the same player object targeting itself is rejected before any
    // cooldown check.
    if (playerSource == receiver) {
      playerSource.method_43496(TpaMessages.selfTpa);
      return;
    }
    if (CooldownManager.getInstance().isTpaCooldownActive(playerSource)) {
      playerSource.method_43496(TpaMessages.onCooldownMessage(CooldownManager.getInstance().getTpaCooldown(playerSource)));
      return;
    }

    // Overwrites any earlier request from this sender, so sending to C after B silently drops the
    // request to B.
    TpasDAO.getInstance().addTpa(playerSource, receiver);
    playerSource.method_43496(TpaMessages.tpaSendMessage(receiver));
    receiver.method_43496(TpaMessages.tpaReceivedMessage(playerSource));
  }

  public static void getTpas(class_3222 playerSource) {
    // getTpaFrom discards an expired request, so the empty-list message also covers requests that
    // have timed out.
    final var sentTpa = TpasDAO.getInstance().getTpaFrom(playerSource.method_5667());
    final var tpaSenders = TpasDAO.getInstance().getTpasTo(playerSource.method_5667());
    if (sentTpa == null && tpaSenders.isEmpty()) {
      playerSource.method_43496(TpaMessages.noSentOrReceivedTpas);
      return;
    }
    playerSource.method_43496(class_2561.method_43470("Tpas:").method_27692(class_124.field_1054));
    if (sentTpa != null) {
      playerSource.method_43496(TpaMessages.listTpaTo(sentTpa.getReceiverName()));
    }
    for (final UUID tpaSender : tpaSenders) {
      // Senders are resolved by UUID through the server rather than from a player object, because
      // the list holds only UUIDs.
      playerSource.method_43496(TpaMessages.listTpaFrom(Utility.getPlayerName(playerSource.method_5682(), tpaSender)));
    }
  }

  public static void cancelTpa(class_3222 playerSource) {
    final var sentTpa = TpasDAO.getInstance().getTpaFrom(playerSource.method_5667());
    if (sentTpa == null) {
      playerSource.method_43496(TpaMessages.noTpa);
      return;
    }

    // The request is removed even if the receiver is offline; the null check below only skips the
    // notice.
    TpasDAO.getInstance().removeTpa(playerSource.method_5667());
    playerSource.method_43496(TpaMessages.tpaCancelledSender(sentTpa.getReceiverName()));
    final var receiver = Utility.getPlayer(playerSource.method_5682(), sentTpa.getReceiverUuid());
    // The receiver may have gone offline in the meantime
    if (receiver != null) {
      receiver.method_43496(TpaMessages.tpaCancelledReceiver(playerSource.method_5477().getString()));
    }
  }

  public static void acceptTpa(class_3222 playerSource, class_3222 sender) {
    final var receivedTpa = TpasDAO.getInstance().getTpaFrom(sender.method_5667());
    // The request must exist, still be active and name this player as its receiver. For example,
    // if A's request targets C, B accepting A gets the same "none received" message as having no
    // request at all.
    if (receivedTpa == null || !playerSource.method_5667().equals(receivedTpa.getReceiverUuid())) {
      playerSource.method_43496(TpaMessages.noTpaReceivedFrom);
      return;
    }

    if (TpasConfig.getInstance().getDelay() > 0) {
      // The callback teleports whatever player DelayManager hands back to this receiver's position
      // once the delay ends.
      DelayManager.getInstance().startTpaDelay(sender, tpaTarget -> teleport(tpaTarget, playerSource));
    } else {
      teleport(sender, playerSource);
      // With no delay, the teleport happens at once and any task DelayManager holds for the
      // accepting player is cancelled.
      DelayManager.getInstance().cancelTaskIfPresent(playerSource);
    }
    // Removed in both branches right away, so a delayed teleport does not depend on the request
    // still being stored.
    TpasDAO.getInstance().removeTpa(sender.method_5667());

    playerSource.method_43496(TpaMessages.tpaAcceptedReceiver(sender));
    sender.method_43496(TpaMessages.tpaAcceptedSender);
  }

  public static void acceptAllTpas(class_3222 playerSource) {
    // getTpasTo builds a new list, so removing requests inside this loop does not disturb the
    // iteration.
    final var tpas = TpasDAO.getInstance().getTpasTo(playerSource.method_5667());
    if (tpas.isEmpty()) {
      playerSource.method_43496(TpaMessages.noTpaReceived);
      return;
    }
    for (final UUID senderUuid : tpas) {
      final var sender = Utility.getPlayer(playerSource.method_5682(), senderUuid);
      // A sender who went offline has their request dropped without any message.
      if (sender == null) {
        TpasDAO.getInstance().removeTpa(senderUuid);
        continue;
      }
      // The delay is read again for each sender, and each sender gets their own delay task
      // targeting this receiver.
      if (TpasConfig.getInstance().getDelay() > 0) {
        DelayManager.getInstance().startTpaDelay(sender, tpaTarget -> teleport(tpaTarget, playerSource));
      } else {
        teleport(sender, playerSource);
        DelayManager.getInstance().cancelTaskIfPresent(playerSource);
      }
      TpasDAO.getInstance().removeTpa(senderUuid);
      sender.method_43496(TpaMessages.tpaAcceptedSender);
    }
    playerSource.method_43496(TpaMessages.tpaAcceptedAllTpas);
  }

  public static void denyTpa(class_3222 playerSource, class_3222 sender) {
    final var receivedTpa = TpasDAO.getInstance().getTpaFrom(sender.method_5667());
    if (receivedTpa == null || !playerSource.method_5667().equals(receivedTpa.getReceiverUuid())) {
      playerSource.method_43496(TpaMessages.noTpaReceivedFrom);
      return;
    }
    TpasDAO.getInstance().removeTpa(sender.method_5667());

    playerSource.method_43496(TpaMessages.tpaDeniedReceiver(sender.method_5477().getString()));
    sender.method_43496(TpaMessages.tpaDeniedSender);
  }

  public static void denyAllTpas(class_3222 playerSource) {
    final var tpas = TpasDAO.getInstance().getTpasTo(playerSource.method_5667());
    if (tpas.isEmpty()) {
      playerSource.method_43496(TpaMessages.noTpaReceived);
      return;
    }
    for (final UUID senderUuid : tpas) {
      // Offline senders have their requests cleared just like online ones; only the denial notice
      // is skipped.
      final var sender = Utility.getPlayer(playerSource.method_5682(), senderUuid);
      if (sender == null) {
        TpasDAO.getInstance().removeTpa(senderUuid);
        continue;
      }
      TpasDAO.getInstance().removeTpa(sender.method_5667());
      sender.method_43496(TpaMessages.tpaDeniedSender);
    }
    playerSource.method_43496(TpaMessages.tpaDeniedAllTpas);
  }

  /**
   * Returns without any side effect if either player is null.
   */
  private static void teleport(class_3222 playerSource, class_3222 target) {
    if (playerSource == null || target == null) {
      return;
    }
    // The back location is recorded before the move, so it holds the position the player is
    // leaving.
    BackDAO.getInstance().addBack(playerSource);
    playerSource.method_14251(target.method_51469(), target.method_23317(), target.method_23318(), target.method_23321(), target.method_36454(), target.method_36455());
    // The cooldown starts only on the teleported sender, and only after the move has been made.
    CooldownManager.getInstance().startTpaCooldown(playerSource);
    playerSource.method_43496(TpaMessages.teleported(target.method_5477()));
  }
}
