/*
 * Holds one value behind a condition: set keeps the new value only when the predicate accepts it
 * and otherwise silently leaves the old one.
 */
package net.galrizo.common.config;

import java.util.function.Predicate;

import org.jetbrains.annotations.NotNull;

public class ConfigSetting<T> {
    private T value;
    private final Predicate<T> condition;
    public final String key;

    public ConfigSetting(@NotNull T defaultValue, @NotNull Predicate<T> condition, String key) {
        this.value = defaultValue;
        this.condition = condition;
        this.key = key;
    }

    public void set(T value){
        this.value = condition.test(value) ? value: this.value;
    }

    public T get(){
        return this.value;
    }
}
