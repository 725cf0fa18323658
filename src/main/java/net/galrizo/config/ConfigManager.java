/*
 * Loads default settings from warputils_defaults.json in the Fabric config directory, keyed first
 * by section name and then by setting name. When the file is missing, getFileConfig() writes the
 * built-in defaults. Otherwise it reads the file, merges it over the defaults with addMissing, and
 * writes the result back only when it differs from what was read.
 */
package net.galrizo.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializer;
import com.google.gson.reflect.TypeToken;

import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Map;

import net.galrizo.features.back.config.BackConfig;
import net.galrizo.features.homes.config.HomesConfig;
import net.galrizo.features.tpas.config.TpasConfig;
import net.galrizo.features.warps.config.WarpsConfig;
import net.galrizo.general.config.GeneralConfig;
import net.fabricmc.loader.api.FabricLoader;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class ConfigManager {
    private ConfigManager(){
    }

    /**
     * Number values are deserialized as Integer when whole and as Double otherwise: 3.0 gives 3
     * and 2.5 stays 2.5. A whole value past the int range, such as 3e10, is clamped by the cast to
     * 2147483647.
     */
    private static final Gson GSON = new GsonBuilder()
            .registerTypeAdapter(Number.class, (JsonDeserializer<Number>) (json, typeOfT, context) -> {
                double doubleValue = json.getAsDouble();
                if (doubleValue == Math.floor(doubleValue)) {
                    return (int) doubleValue;
                } else {
                    return doubleValue;
                }
            })
            .setPrettyPrinting()
            .create();

    private static final TypeToken<Map<String, Map<String, Object>>> TYPE_TOKEN = new TypeToken<>(){};

    public static @Nullable Map<String, Object> getFileConfig(String configKey) {
        // Any failure, including an unreadable file or bad JSON, yields null, as does a section
        // name that the merged map lacks.
        try{
            return getFileConfig().get(configKey);
        }catch (Exception ignored){
            return null;
        }
    }

    public static @NotNull Map<String, Map<String, Object>> getFileConfig() throws IOException {
        Path configPath = FabricLoader.getInstance().getConfigDir().resolve("warputils_defaults.json");
        Map<String, Map<String, Object>> defaultMap = getDefaultConfigsMap();

        // Write defaults to file, if it does not exist
        if (!Files.exists(configPath)) {
            try (FileWriter writer = new FileWriter(configPath.toFile())) {
                GSON.toJson(defaultMap, writer);
            }
            return getDefaultConfigsMap();
        }

        Map<String, Map<String, Object>> map;
        try (FileReader reader = new FileReader(configPath.toFile())) {
            // An empty file makes fromJson return null; addMissing then supplies the defaults and
            // the check below rewrites the file.
            map = GSON.fromJson(reader, TYPE_TOKEN.getType());
        }

        Map<String, Map<String, Object>> updatedMap = addMissing(map);

        if (map == null || !map.equals(updatedMap)) {
            try (FileWriter writer = new FileWriter(configPath.toFile())) {
                GSON.toJson(updatedMap, writer);
            }
        }

        return updatedMap;
    }

    public static void writeToFile(){
    }

    /**
     * Built anew on each call, so addMissing can change its copy without affecting later calls;
     * the LinkedHashMap keeps the sections in this order in the written JSON.
     */
    private static Map<String, Map<String, Object>> getDefaultConfigsMap(){
        Map<String, Map<String, Object>> defaultMap = new LinkedHashMap<>();
        defaultMap.put("home_config", HomesConfig.getDefaultConfigAsMap());
        defaultMap.put("tpa_config", TpasConfig.getDefaultConfigAsMap());
        defaultMap.put("warp_config", WarpsConfig.getDefaultConfigAsMap());
        defaultMap.put("back_config", BackConfig.getDefaultConfigAsMap());
        defaultMap.put("general_config", GeneralConfig.getDefaultConfigAsMap());
        return defaultMap;
    }

    /**
     * Starts from the defaults and copies in a file value only where both its section and its key
     * exist there. For example, a file section home_config with a known key k and an unknown key u
     * ends with k taken from the file, u dropped, and every other default filled in. Values
     * replace defaults without any type check.
     */
    private static Map<String, Map<String, Object>> addMissing(Map<String, Map<String, Object>> map){
        Map<String, Map<String, Object>> defaultMap =  getDefaultConfigsMap();

        if(map == null){
            return defaultMap;
        }

        if(map.equals(defaultMap)){
            return map;
        }

        for(Map.Entry<String, Map<String, Object>> entry : map.entrySet()) {
            if(!defaultMap.containsKey(entry.getKey()))
                continue;

            for(Map.Entry<String, Object> innerEntry : entry.getValue().entrySet()) {
                if(!defaultMap.get(entry.getKey()).containsKey(innerEntry.getKey()))
                    continue;
                defaultMap.get(entry.getKey()).replace(innerEntry.getKey(), innerEntry.getValue());
            }
        }
        return defaultMap;
    }
}
