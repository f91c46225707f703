// Stand-in for Epic Fight's item capability: what a weapon does in each style.
package yesman.epicfight.world.capabilities.item;

import java.util.Arrays;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import net.minecraft.core.particles.ParticleTypes.ParticleType;
import net.minecraft.sounds.SoundEvents.SoundEvent;
import net.minecraft.world.item.ItemStack;

import yesman.epicfight.api.animation.LivingMotions;
import yesman.epicfight.api.animation.types.StaticAnimation;
import yesman.epicfight.api.collider.MultiOBBCollider;
import yesman.epicfight.skill.Skill;
import yesman.epicfight.world.capabilities.entitypatch.LivingEntityPatch;

public class CapabilityItem {
    public WeaponCategories category;
    public Function<LivingEntityPatch<?>, Styles> styleProvider;
    public MultiOBBCollider collider;
    public SoundEvent swingSound;
    public SoundEvent hitSound;
    public ParticleType hitParticle;
    public boolean canBePlacedOffhand = true;
    public Function<Styles, Boolean> comboCancel;
    public final Map<Styles, List<StaticAnimation>> styleCombos = new EnumMap<>(Styles.class);
    public final Map<Styles, Function<ItemStack, Skill>> innateSkill = new EnumMap<>(Styles.class);
    public final Map<Styles, Map<LivingMotions, StaticAnimation>> livingMotionModifiers = new EnumMap<>(Styles.class);

    public enum WeaponCategories {
        LONGSWORD
    }

    public enum Styles {
        TWO_HAND
    }

    public static class Builder {
        private final CapabilityItem capability = new CapabilityItem();

        public Builder category(WeaponCategories category) {
            capability.category = category;
            return this;
        }

        public Builder styleProvider(Function<LivingEntityPatch<?>, Styles> styleProvider) {
            capability.styleProvider = styleProvider;
            return this;
        }

        public Builder collider(MultiOBBCollider collider) {
            capability.collider = collider;
            return this;
        }

        public Builder swingSound(SoundEvent sound) {
            capability.swingSound = sound;
            return this;
        }

        public Builder hitSound(SoundEvent sound) {
            capability.hitSound = sound;
            return this;
        }

        public Builder hitParticle(ParticleType particle) {
            capability.hitParticle = particle;
            return this;
        }

        public Builder canBePlacedOffhand(boolean canBePlacedOffhand) {
            capability.canBePlacedOffhand = canBePlacedOffhand;
            return this;
        }

        public Builder newStyleCombo(Styles style, StaticAnimation... animations) {
            capability.styleCombos.put(style, Arrays.asList(animations));
            return this;
        }

        public Builder innateSkill(Styles style, Function<ItemStack, Skill> skill) {
            capability.innateSkill.put(style, skill);
            return this;
        }

        public Builder livingMotionModifier(Styles style, LivingMotions motion, StaticAnimation animation) {
            capability.livingMotionModifiers.computeIfAbsent(style, s -> new EnumMap<>(LivingMotions.class)).put(motion, animation);
            return this;
        }

        public Builder comboCancel(Function<Styles, Boolean> comboCancel) {
            capability.comboCancel = comboCancel;
            return this;
        }

        /**
         * This build returns the very object the builder has been filling, so a second build gives
         * the same instance and builder calls made after build still change it; the library's
         * builder makes a new capability each time build is called.
         */
        public CapabilityItem build() {
            return capability;
        }
    }
}
