// Stand-in for the Fabric loader and Fabric API (not served by any registry here): only what the mod calls.
package net.fabricmc.api;

/** A "main" entrypoint, started on every side. */
public interface ModInitializer {
    void onInitialize();
}
