package net.galrizo.features.tpas.data;

import java.util.UUID;

import net.galrizo.features.tpas.config.TpasConfig;
import net.minecraft.class_3222;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class Tpa {
	/**
	 * Remaining ticks; -1 means unlimited and 0 means expired.
	 */
	private int duration;
	private final UUID receiverUuid;
	private final String receiverName;

	public Tpa(class_3222 receiver){
		this.receiverUuid = receiver.method_5667();
		this.receiverName = receiver.method_5477().getString();
		/*unlimited tpa from config*/
		this.duration = TpasConfig.getInstance().getDuration() != 0 ? TpasConfig.getInstance().getDuration() : -1;
	}

	/**
	 * The DAO that stores this tpa calls it once per server tick: duration counts down by one and
	 * stops at 0.
	 */
	public void onTick() {
		if(duration == -1)
			return;
		duration = duration > 0 ? duration - 1 : 0;
	}

	public UUID getReceiverUuid() {
		return this.receiverUuid;
	}

	@NotNull
	public String getReceiverName() {
		return this.receiverName;
	}

	@Nullable
	public Tpa getIfActive() {
		return duration <= 0 && duration != -1 ? null : this;
	}

	public boolean isActive() {
		return duration > 0 || duration == -1;
	}
}
