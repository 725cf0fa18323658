/*
 * Redeclaring toString forces nothing, since every class already inherits it from Object.
 */
package net.galrizo.general.config.general;

public interface SettingOptions {
    public String toString();
}
