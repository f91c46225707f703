// Stand-in for Minecraft's axis-aligned box.
package net.minecraft.world.phys;

public record AABB(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
    public boolean contains(Vec3 pos) {
        // Max faces count as inside, unlike Minecraft's.
        return pos.f_82479_ >= minX && pos.f_82479_ <= maxX && pos.f_82480_ >= minY && pos.f_82480_ <= maxY
                && pos.f_82481_ >= minZ && pos.f_82481_ <= maxZ;
    }
}
