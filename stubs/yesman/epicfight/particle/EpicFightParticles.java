// Stand-in for Epic Fight's particles.
package yesman.epicfight.particle;

import java.util.function.Supplier;

import net.minecraft.core.particles.ParticleTypes.ParticleType;

public class EpicFightParticles {
    /**
     * Each get makes a new ParticleType, unlike a registry entry.
     */
    public static final Supplier<ParticleType> HIT_BLADE = () -> new ParticleType("epicfight:hit_blade");
    public static final Supplier<ParticleType> SWING_TRAIL = () -> new ParticleType("epicfight:swing_trail");
}
