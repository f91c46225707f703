// Stand-in for Epic Fight's level effects: a fracture is only recorded on the level.
package yesman.epicfight.api.utils;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.Vec3;

public class LevelUtil {
    public static void circleSlamFracture(LivingEntity caster, ServerLevel level, Vec3 center, float radius, boolean option) {
        level.fractures.add(center);
    }
}
