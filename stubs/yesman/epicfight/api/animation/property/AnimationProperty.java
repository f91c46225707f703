// Stand-in for Epic Fight's animation properties: typed keys, grouped by what they apply to.
package yesman.epicfight.api.animation.property;

import net.minecraft.sounds.SoundEvents;

import yesman.epicfight.api.animation.types.DynamicAnimation;
import yesman.epicfight.api.utils.TimePairList;
import yesman.epicfight.api.utils.math.ValueModifier;
import yesman.epicfight.world.capabilities.entitypatch.LivingEntityPatch;
import yesman.epicfight.world.damagesource.StunType;

public class AnimationProperty<T> {
    public static class StaticAnimationProperty {
        public static final AnimationProperty<PlaybackSpeedModifier> PLAY_SPEED_MODIFIER = new AnimationProperty<>();
    }

    public static class AttackPhaseProperty {
        public static final AnimationProperty<SoundEvents.SoundEvent> HIT_SOUND = new AnimationProperty<>();
        public static final AnimationProperty<SoundEvents.SoundEvent> SWING_SOUND = new AnimationProperty<>();
        public static final AnimationProperty<ValueModifier> MAX_STRIKES_MODIFIER = new AnimationProperty<>();
        public static final AnimationProperty<ValueModifier> DAMAGE_MODIFIER = new AnimationProperty<>();
        public static final AnimationProperty<ValueModifier> IMPACT_MODIFIER = new AnimationProperty<>();
        public static final AnimationProperty<StunType> STUN_TYPE = new AnimationProperty<>();
    }

    public static class AttackAnimationProperty {
        public static final AnimationProperty<Boolean> FIXED_MOVE_DISTANCE = new AnimationProperty<>();
    }

    public static class ActionAnimationProperty {
        public static final AnimationProperty<Boolean> CANCELABLE_MOVE = new AnimationProperty<>();
        public static final AnimationProperty<Boolean> MOVE_VERTICAL = new AnimationProperty<>();
        public static final AnimationProperty<TimePairList> NO_GRAVITY_TIME = new AnimationProperty<>();
    }

    @FunctionalInterface
    public interface PlaybackSpeedModifier {
        float modify(DynamicAnimation animation, LivingEntityPatch<?> entitypatch, float speed, float prevSpeed, float partialTick);
    }
}
