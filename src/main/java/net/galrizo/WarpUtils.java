package net.galrizo;

import net.galrizo.common.ServerStateManager;
import net.galrizo.config.ConfigManager;
import net.galrizo.features.back.Back;
import net.galrizo.features.homes.Homes;
import net.galrizo.features.tpas.Tpas;
import net.galrizo.features.warps.Warps;
import net.galrizo.general.commands.ResetCommands;
import net.galrizo.general.config.GeneralConfigCommands;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.minecraft.server.MinecraftServer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Mod entry point. It registers every command tree during initialization and hooks server start so
 * that the persistent state exists from the first tick.
 */
public class WarpUtils implements ModInitializer {

    public static final String MOD_ID = "warputils";
	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	@Override
	public void onInitialize() {
		// Register Commands
		Homes.register();
		Tpas.register();
		Warps.register();
		Back.register();
		ResetCommands.register();
		GeneralConfigCommands.register();
		// Any exception while reading the config file is logged and swallowed, so initialization
		// still finishes if the file cannot be read.
		updateConfigFile();

		ServerLifecycleEvents.SERVER_STARTED.register(this::onServerStart);
	}

	private void onServerStart(MinecraftServer server) {
		// Save file on server start
		ServerStateManager.getServerState(server);
	}

	private void updateConfigFile() {
		try {
			ConfigManager.getFileConfig();
		} catch (Exception e) {
			LOGGER.error("Could not read the config file", e);
		}
	}
}
