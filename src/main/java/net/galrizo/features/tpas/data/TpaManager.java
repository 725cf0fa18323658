/*
 * Carries out the tpa commands: send, list, cancel, accept one or all, and deny one or all. Each
 * command reads or changes the pending tpas in TpasDAO, which are keyed by the sender's UUID. An
 * accepted tpa moves the sender to the receiver, either at once or through DelayManager. teleport
 * records a back entry and starts the moved player's cooldown. Every outcome is reported to the
 * players through TpaMessages.
 */
package net.galrizo.features.tpas.data;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.galrizo.common.Utility;
import net.galrizo.features.back.data.BackDAO;
import net.galrizo.features.timer.CooldownManager;
import net.galrizo.features.timer.DelayManager;
import net.galrizo.features.tpas.commands.TpaMessages;
import net.galrizo.features.tpas.config.TpasConfig;
import net.minecraft.class_124;
import net.minecraft.class_2561;
import net.minecraft.class_3222;

import org.jetbrains.annotations.NotNull;

public class TpaManager {

	public static void sendTpa(@NotNull class_3222 playerSource, @NotNull class_3222 receiver) {
		// This is a reference check, so only the same player object counts as a self tpa.
		if (playerSource == receiver) {
			playerSource.method_43496(TpaMessages.selfTpa);
			return;
		}

		// The cooldown is checked only here when sending. It is started in teleport for the player
		// who gets moved.
		if (CooldownManager.getInstance().isTpaCooldownActive(playerSource)) {
			playerSource.method_43496(TpaMessages.onCooldownMessage(CooldownManager.getInstance().getTpaCooldown(playerSource)));
			return;
		}

		// The DAO is keyed by sender, so this replaces any earlier tpa from the same sender.
		TpasDAO.getInstance().addTpa(playerSource, receiver);

		playerSource.method_43496(TpaMessages.tpaSendMessage(receiver));
		receiver.method_43496(TpaMessages.tpaReceivedMessage(playerSource));
	}

	public static void getTpas(@NotNull class_3222 playerSource) {
		// Both lookups also drop expired tpas from the DAO, so listing prunes them as well.
		Tpa sentTpa = TpasDAO.getInstance().getTpaFrom(playerSource.method_5667());
		ArrayList<UUID> tpaSenders = TpasDAO.getInstance().getTpasTo(playerSource.method_5667());

		if(sentTpa == null && tpaSenders.isEmpty()) {
			playerSource.method_43496(TpaMessages.noSentOrReceivedTpas);
			return;
		}

		playerSource.method_43496(class_2561.method_43470("Tpas:").method_27692(class_124.field_1054));

		if(sentTpa != null)
			playerSource.method_43496(TpaMessages.listTpaTo(sentTpa.getReceiverName()));
		for (UUID tpaSender : tpaSenders)
			playerSource.method_43496(TpaMessages.listTpaFrom(Utility.getPlayerName(playerSource.method_5682(), tpaSender)));
	}

	public static void cancelTpa(@NotNull class_3222 playerSource) {
		Tpa sentTpa = TpasDAO.getInstance().getTpaFrom(playerSource.method_5667());
		if (sentTpa == null) {
			playerSource.method_43496(TpaMessages.noTpa);
			return;
		}
		TpasDAO.getInstance().removeTpa(playerSource.method_5667());

		playerSource.method_43496(TpaMessages.tpaCancelledSender(sentTpa.getReceiverName()));
		class_3222 receiver = Utility.getPlayer(playerSource.method_5682(), sentTpa.getReceiverUuid());
		// the receiver may have gone offline
		if (receiver != null)
			receiver.method_43496(TpaMessages.tpaCancelledReceiver(playerSource.method_5477().getString()));
	}

	public static void acceptTpa(@NotNull class_3222 playerSource, @NotNull class_3222 sender) {
		Tpa receivedTpa = TpasDAO.getInstance().getTpaFrom(sender.method_5667());
		// The sender's single pending tpa must point at this receiver. A tpa from the sender to
		// someone else counts as none.
		if (receivedTpa == null || !receivedTpa.getReceiverUuid().equals(playerSource.method_5667())) {
			playerSource.method_43496(TpaMessages.noTpaReceivedFrom);
			return;
		}

		// getDelay resolves -1 to the general delay. When the result is positive, the sender's
		// teleport runs later through the callback, with the player that DelayManager passes in.
		if (TpasConfig.getInstance().getDelay() > 0)
			DelayManager.getInstance().startTpaDelay(sender, player -> teleport(player, playerSource));
		else {
			teleport(sender, playerSource);
			// After an immediate teleport, any delayed task still pending for the accepting player
			// is cancelled.
			DelayManager.getInstance().cancelTaskIfPresent(playerSource);
		}

		// The tpa is removed on acceptance, before a delayed teleport has run.
		TpasDAO.getInstance().removeTpa(sender.method_5667());
		playerSource.method_43496(TpaMessages.tpaAcceptedReceiver(sender));
		sender.method_43496(TpaMessages.tpaAcceptedSender);
	}

	public static void acceptAllTpas(@NotNull class_3222 playerSource) {

		// getTpasTo builds a new list, so removing entries from the DAO inside the loop does not
		// disturb this iteration.
		List<UUID> tpas = TpasDAO.getInstance().getTpasTo(playerSource.method_5667());
		if (tpas.isEmpty()) {
			playerSource.method_43496(TpaMessages.noTpaReceived);
			return;
		}
		for (UUID senderUuid : tpas) {
			class_3222 sender = Utility.getPlayer(playerSource.method_5682(), senderUuid);
			// A sender who is not found is dropped without a message, and the loop moves on.
			if(sender == null){
				TpasDAO.getInstance().removeTpa(senderUuid);
				continue;
			}

			if (TpasConfig.getInstance().getDelay() > 0)
				DelayManager.getInstance().startTpaDelay(sender, player -> teleport(player, playerSource));
			else {
				teleport(sender, playerSource);
				DelayManager.getInstance().cancelTaskIfPresent(playerSource);
			}

			TpasDAO.getInstance().removeTpa(sender.method_5667());
			sender.method_43496(TpaMessages.tpaAcceptedSender);
		}

		// This summary is sent even when every sender was offline and nobody was moved.
		playerSource.method_43496(TpaMessages.tpaAcceptedAllTpas);
	}

	public static void denyTpa(@NotNull class_3222 playerSource, @NotNull class_3222 sender) {
		Tpa receivedTpa = TpasDAO.getInstance().getTpaFrom(sender.method_5667());
		// This uses the same match as acceptTpa: the sender's pending tpa must target this player.
		if (receivedTpa == null || !receivedTpa.getReceiverUuid().equals(playerSource.method_5667())) {
			playerSource.method_43496(TpaMessages.noTpaReceivedFrom);
			return;
		}
		TpasDAO.getInstance().removeTpa(sender.method_5667());
		playerSource.method_43496(TpaMessages.tpaDeniedReceiver(sender.method_5477().getString()));
		sender.method_43496(TpaMessages.tpaDeniedSender);
	}

	public static void denyAllTpas(@NotNull class_3222 playerSource) {
		List<UUID> tpas = TpasDAO.getInstance().getTpasTo(playerSource.method_5667());
		if (tpas.isEmpty()) {
			playerSource.method_43496(TpaMessages.noTpaReceived);
			return;
		}

		// Offline senders are removed the same way as in acceptAllTpas.
		for (UUID senderUuid : tpas) {
			class_3222 sender = Utility.getPlayer(playerSource.method_5682(), senderUuid);
			if(sender == null){
				TpasDAO.getInstance().removeTpa(senderUuid);
				continue;
			}

			TpasDAO.getInstance().removeTpa(sender.method_5667());
			sender.method_43496(TpaMessages.tpaDeniedSender);
		}

		playerSource.method_43496(TpaMessages.tpaDeniedAllTpas);
	}


	private static void teleport(@NotNull class_3222 playerSource, @NotNull class_3222 target) {
		// The back entry is taken before the move so that it holds the position from before the
		// teleport. The cooldown then starts for the moved player, not for the target.
		BackDAO.getInstance().addBack(playerSource);
		playerSource.method_14251(target.method_51469(), target.method_23317(), target.method_23318(), target.method_23321(), target.method_36454(), target.method_36455());
		CooldownManager.getInstance().startTpaCooldown(playerSource);
		playerSource.method_43496(TpaMessages.teleported(target.method_5477()));
	}
}
