// Stand-in for Minecraft's living entity: position, level, health, fire, attributes and walk state.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class LivingEntity {
    // walk animation state
    public final WalkAnimationState f_267362_ = new WalkAnimationState();
    // invulnerable ticks
    public int f_19802_;
    public float health = 20.0F;
    public int remainingFireTicks;
    public boolean onGround = true;
    public boolean sprinting;
    public Vec3 position;
    public final Map<Attributes.Attribute, Double> attributes = new HashMap<>();
    /** Every source that hurt this entity, in order. */
    public final List<DamageSource> hurtBy = new ArrayList<>();
    private final Level level;

    /** The entity joins the level at the position. */
    public LivingEntity(Level level, Vec3 position) {
        this.level = level;
        this.position = position;
        level.entities.add(this);
    }

    // position
    public Vec3 m_20182_() {
        return position;
    }

    // level
    public Level m_9236_() {
        return level;
    }

    // alive
    public boolean m_6084_() {
        return health > 0.0F;
    }

    // squared distance
    public double m_20238_(Vec3 pos) {
        double dx = position.f_82479_ - pos.f_82479_;
        double dy = position.f_82480_ - pos.f_82480_;
        double dz = position.f_82481_ - pos.f_82481_;
        return dx * dx + dy * dy + dz * dz;
    }

    // hurt: refused while invulnerable; a hit leaves the entity invulnerable for 20 ticks
    public boolean m_6469_(DamageSource source, float amount) {
        if (f_19802_ > 0) {
            return false;
        }
        health -= amount;
        hurtBy.add(source);
        f_19802_ = 20;
        return true;
    }

    // set seconds on fire
    public void m_20254_(int seconds) {
        remainingFireTicks = seconds * 20;
    }

    // damage sources
    public DamageSource.Sources m_269291_() {
        return new DamageSource.Sources();
    }

    // attribute value
    public double m_21133_(Attributes.Attribute attribute) {
        return attributes.getOrDefault(attribute, 0.0);
    }

    /** The walk animation's two readings, both kept by the host. */
    public static class WalkAnimationState {
        public float speed;
        public float speedAtPartialTick;

        // speed
        public float m_267731_() {
            return speed;
        }

        // speed at a partial tick
        public float m_267711_(float partialTick) {
            return speedAtPartialTick;
        }
    }
}
