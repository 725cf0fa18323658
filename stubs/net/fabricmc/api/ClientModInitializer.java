// Stand-in for the Fabric loader and Fabric API (not served by any registry here): only what the mod calls.
package net.fabricmc.api;

/** A "client" entrypoint, started on the client only. */
public interface ClientModInitializer {
    void onInitializeClient();
}
