/*
 * Client entry point whose initializer is empty, so nothing is set up on the client side.
 */
package net.galrizo;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public class WarpUtilsClient implements ClientModInitializer {
	@Override
	public void onInitializeClient() {
	}
}
