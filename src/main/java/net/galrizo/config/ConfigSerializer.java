/*
 * Supplies a Gson JsonSerializer for class_2487 values. Gson passes the source object, its
 * declared type and a context for nested serialization into serialize.
 */
package net.galrizo.config;

import com.google.gson.JsonElement;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

import net.minecraft.class_2487;

public class ConfigSerializer implements JsonSerializer<class_2487> {

    @Override
    public JsonElement serialize(class_2487 src, Type typeOfSrc, JsonSerializationContext context) {
        //Not implemented; always returns null
        return null;
    }
}
