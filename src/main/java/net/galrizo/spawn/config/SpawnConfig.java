/*
 * Holds the spawn feature settings as one process-wide instance: lazily created by getInstance,
 * reset to defaults by newInstance, and replaced wholesale by fromNbt when saved state loads.
 * Because the instance is swapped rather than updated, callers should fetch it through getInstance
 * each time instead of keeping a reference.
 */
package net.galrizo.spawn.config;

import net.minecraft.class_2487;

public class SpawnConfig {

    private static SpawnConfig instance;

    private SpawnConfig(){}

    public static SpawnConfig getInstance(){
        if(instance == null)
            instance = new SpawnConfig();
        return instance;
    }

    private static final int default_spawnDelay = 60;
    private int spawnDelay = default_spawnDelay;
    public static final String SPAWN_DELAY_KEY = "spawn_delay";

    public int getSpawnDelay() {
        return spawnDelay;
    }

    public void setSpawnDelay(int spawnDelay) {
        this.spawnDelay = spawnDelay;
    }

    /**
     * Measured in ticks like the delay; 1200 ticks is 60 seconds at the 20-per-second rate
     * SpawnMessages assumes.
     */
    private static final int default_spawnCooldown = 1200;
    private int spawnCooldown = default_spawnCooldown;
    public static final String SPAWN_COOLDOWN_KEY = "spawn_cooldown";

    public int getSpawnCooldown() {
        return spawnCooldown;
    }

    public void setSpawnCooldown(int spawnCooldown) {
        this.spawnCooldown = spawnCooldown;
    }

    private static final boolean default_disableSpawnCommand = false;
    private boolean disableSpawnCommand = default_disableSpawnCommand;
    public static final String DISABLE_SPAWN_KEY = "disable_spawn_command";

    public boolean isSpawnCommandDisabled() {
        return disableSpawnCommand;
    }

    public void setDisableSpawnCommand(boolean disableSpawnCommand) {
        this.disableSpawnCommand = disableSpawnCommand;
    }

    /**
     * Writes every field under its key constant; fromNbt must read the same keys with matching
     * types.
     */
    public class_2487 toNbt(){
        class_2487 nbt = new class_2487();
        nbt.method_10569(SPAWN_DELAY_KEY, spawnDelay);
        nbt.method_10569(SPAWN_COOLDOWN_KEY, spawnCooldown);
        nbt.method_10556(DISABLE_SPAWN_KEY, disableSpawnCommand);
        return nbt;
    }

    /**
     * Builds a new instance rather than changing the current one, then publishes it as the
     * singleton.
     */
    public static void fromNbt(class_2487 nbt){
        SpawnConfig spawnConfig = new SpawnConfig();
        spawnConfig.spawnDelay = nbt.method_10550(SPAWN_DELAY_KEY);
        spawnConfig.spawnCooldown = nbt.method_10550(SPAWN_COOLDOWN_KEY);
        spawnConfig.disableSpawnCommand = nbt.method_10577(DISABLE_SPAWN_KEY);
        instance = spawnConfig;
    }

    public static void newInstance(){
        instance = new SpawnConfig();
    }
}
