// Stand-in for Epic Fight's damage source factory.
package yesman.epicfight.world.damagesource;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

/**
 * of ignores its level, and shockwave gives a source typed "shockwave".
 */
public class EpicFightDamageSources {
    public static EpicFightDamageSources of(Level level) {
        return new EpicFightDamageSources();
    }

    public EpicFightDamageSource shockwave(LivingEntity owner) {
        return new EpicFightDamageSource("shockwave", owner);
    }
}
