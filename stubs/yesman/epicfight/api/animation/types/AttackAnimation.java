// Stand-in for Epic Fight's attack animation: its phases, each with its hand, colliders and properties.
package yesman.epicfight.api.animation.types;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.InteractionHand;

import yesman.epicfight.api.animation.Joint;
import yesman.epicfight.api.animation.property.AnimationProperty;
import yesman.epicfight.api.collider.MultiOBBCollider;
import yesman.epicfight.api.model.Armature;

public class AttackAnimation extends StaticAnimation {
    public final Phase[] phases;

    public AttackAnimation(float convertTime, String path, Armature armature, Phase... phases) {
        super(convertTime, false, path, armature, false);
        this.phases = phases;
    }

    public static class Phase {
        public final float[] times;
        public final InteractionHand hand;
        public final JointColliderPair[] colliders;
        public final Map<AnimationProperty<?>, Object> properties = new HashMap<>();

        public Phase(float start, float antic, float preDelay, float contact, float recovery, float end, boolean option,
                     InteractionHand hand, Joint joint, MultiOBBCollider collider) {
            this(start, antic, preDelay, contact, recovery, end, option, hand, new JointColliderPair[]{JointColliderPair.of(joint, collider)});
        }

        public Phase(float start, float antic, float preDelay, float contact, float recovery, float end, boolean option,
                     InteractionHand hand, JointColliderPair[] colliders) {
            this.times = new float[]{start, antic, preDelay, contact, recovery, end};
            this.hand = hand;
            this.colliders = colliders;
        }

        public <V> Phase addProperty(AnimationProperty<V> property, V value) {
            properties.put(property, value);
            return this;
        }
    }

    public record JointColliderPair(Joint joint, MultiOBBCollider collider) {
        public static JointColliderPair of(Joint joint, MultiOBBCollider collider) {
            return new JointColliderPair(joint, collider);
        }
    }
}
