package net.galrizo.common.config;

/**
 * Implementations override toString to give the option's display name, as the enum example shows.
 */
public interface SettingOptions {

    /**
     * Example:
     * <pre>
     * public enum Options {
     *     Option1("opt1");
     *
     *     private final String name;
     *
     *     Options(String name) {
     *         this.name = name;
     *     }
     *
     *     {@literal @}Override
     *     public String toString() {
     *         return name;
     *     }
     * }
     * </pre>
     * @return the name of the option
     */
    @Override
    String toString();

}
