// Stand-in for Minecraft's particle types.
package net.minecraft.core.particles;

public class ParticleTypes {
    // flame
    public static final ParticleType f_123744_ = new ParticleType("minecraft:flame");

    public record ParticleType(String name) {
    }
}
