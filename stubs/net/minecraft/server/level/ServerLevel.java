// Stand-in for Minecraft's server level: also sends particles and keeps where ground was fractured.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class ServerLevel extends Level {
    public final List<Vec3> fractures = new ArrayList<>();

    // send particles
    public int m_8767_(ParticleTypes.ParticleType type, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        particles.add(new Particle(type, x, y, z, count));
        return count;
    }
}
