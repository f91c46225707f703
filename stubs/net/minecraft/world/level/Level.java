// Stand-in for Minecraft's level: its entities, its non-air blocks and the particles added to it.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.AABB;

public class Level {
    public final List<LivingEntity> entities = new ArrayList<>();
    public final Set<BlockPos> solidBlocks = new HashSet<>();
    public final List<Particle> particles = new ArrayList<>();

    // add particle
    public void m_7106_(ParticleTypes.ParticleType type, double x, double y, double z, double dx, double dy, double dz) {
        // Records every call with its velocity dropped, whereas Minecraft's base level adds no
        // particle.
        particles.add(new Particle(type, x, y, z, 1));
    }

    // block state
    public BlockState m_8055_(BlockPos pos) {
        return new BlockState(!solidBlocks.contains(pos));
    }

    // entities of a class in a box
    public <T> List<T> m_6443_(Class<T> type, AABB box, Predicate<? super T> predicate) {
        List<T> found = new ArrayList<>();
        for (LivingEntity entity : entities) {
            // Only the position point is tested here, where Minecraft checks bounding box overlap.
            if (type.isInstance(entity) && box.contains(entity.m_20182_()) && predicate.test(type.cast(entity))) {
                found.add(type.cast(entity));
            }
        }
        return found;
    }

    public record BlockState(boolean air) {
        // is air
        public boolean m_60795_() {
            return air;
        }
    }

    public record Particle(ParticleTypes.ParticleType type, double x, double y, double z, int count) {
    }
}
