/*
 * Holds one value guarded by a predicate; set silently keeps the old value when the predicate
 * rejects the new one, and the default is never tested.
 */
package net.galrizo.general.config.general;

import java.util.function.Predicate;

public class ConfigSetting<T> {

    private T value;
    private final Predicate<T> condition;


    public ConfigSetting(T defaultValue, Predicate<T> condition) {
        value = defaultValue;
        this.condition = condition;
    }

    public void set(T value) {
        this.value = condition.test(value) ? value : this.value;
    }

    public T get() {
        return value;
    }
}
