// Stand-in for Epic Fight's damage source: keeps what the attacker sets on it.
package yesman.epicfight.world.damagesource;

import java.util.LinkedHashSet;
import java.util.Set;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.Vec3;

import yesman.epicfight.api.animation.types.StaticAnimation;

/**
 * The setters store their value and return this, so calls chain; runtime tags keep insertion order
 * and drop duplicates.
 */
public class EpicFightDamageSource extends DamageSource {
    public StaticAnimation animation;
    public Vec3 initialPosition;
    public final Set<ResourceLocation> runtimeTags = new LinkedHashSet<>();
    public StunType stunType;
    public float impact;

    public EpicFightDamageSource(String type, LivingEntity attacker) {
        super(type, attacker);
    }

    public EpicFightDamageSource setAnimation(StaticAnimation animation) {
        this.animation = animation;
        return this;
    }

    public EpicFightDamageSource setInitialPosition(Vec3 initialPosition) {
        this.initialPosition = initialPosition;
        return this;
    }

    public EpicFightDamageSource addRuntimeTag(ResourceLocation tag) {
        runtimeTags.add(tag);
        return this;
    }

    public EpicFightDamageSource setStunType(StunType stunType) {
        this.stunType = stunType;
        return this;
    }

    public EpicFightDamageSource setImpact(float impact) {
        this.impact = impact;
        return this;
    }
}
