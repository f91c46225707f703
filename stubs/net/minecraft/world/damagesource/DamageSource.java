// Stand-in for Minecraft's damage source: its kind and the entity that caused it.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.LivingEntity;

public class DamageSource {
    public final String type;
    public final LivingEntity attacker;

    public DamageSource(String type, LivingEntity attacker) {
        this.type = type;
        this.attacker = attacker;
    }

    /** The damage sources an entity hands out. */
    public static class Sources {
        // attack by an entity
        public DamageSource m_269104_(LivingEntity direct, LivingEntity causing) {
            return new DamageSource("attack", causing);
        }
    }
}
