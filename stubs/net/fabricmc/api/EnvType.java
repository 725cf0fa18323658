// Stand-in for the Fabric loader and Fabric API (not served by any registry here): only what the mod calls.
package net.fabricmc.api;

/** The two sides. */
public enum EnvType {
    CLIENT, SERVER
}
