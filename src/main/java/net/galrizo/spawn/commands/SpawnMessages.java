/*
 * Prebuilt chat texts for the spawn command, each with its own colour formatting.
 */
package net.galrizo.spawn.commands;

import net.minecraft.class_124;
import net.minecraft.class_2561;
import net.minecraft.class_5250;

public class SpawnMessages {

    public static class_5250 spawnCommandDisabled = class_2561.method_43470("The spawn-command has been disabled!")
            .method_27692(class_124.field_1061);

    /**
     * cooldown is in ticks and rounded up to whole seconds: 41 ticks gives 41 / 20.0 = 2.05, shown
     * as 3s; the number carries its own colour while the rest takes the outer one.
     */
    public static class_5250 onCooldownMessage(int cooldown) {
        return class_2561.method_43470("Your ability to teleport to the world spawn is still on cooldown (")
                .method_10852(class_2561.method_43470(Integer.toString((int) Math.ceil(cooldown / 20.0)))
                        .method_27692(class_124.field_1063)).method_27693("s).")
                .method_27692(class_124.field_1080);
    }

    public static class_5250 teleported = class_2561.method_43470("You teleported to ")
            .method_27692(class_124.field_1054)
            .method_10852(class_2561.method_43470("worldspawn").method_27692(class_124.field_1065));
}
