// Stand-in for Minecraft's sound events.
package net.minecraft.sounds;

public class SoundEvents {
    public static final SoundEvent f_11937_ = new SoundEvent("minecraft:f_11937_");

    public record SoundEvent(String name) {
    }
}
