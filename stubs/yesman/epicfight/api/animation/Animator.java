// Stand-in for Epic Fight's animator: plays one animation and fires its timed events as time passes.
package yesman.epicfight.api.animation;

import yesman.epicfight.api.animation.property.AnimationEvent;
import yesman.epicfight.api.animation.types.DynamicAnimation;
import yesman.epicfight.api.animation.types.StaticAnimation;
import yesman.epicfight.world.capabilities.entitypatch.LivingEntityPatch;

public class Animator {
    private final LivingEntityPatch<?> entitypatch;
    private final Player player = new Player();

    public Animator(LivingEntityPatch<?> entitypatch) {
        this.entitypatch = entitypatch;
    }

    public Player getPlayerFor(DynamicAnimation animation) {
        return player;
    }

    public void playAnimation(StaticAnimation animation) {
        player.animation = animation;
        player.elapsed = 0.0F;
    }

    /** Moves the playing animation on to the time, firing once each event whose time has come. */
    public void playTo(float time) {
        for (AnimationEvent.TimeStampedEvent event : player.animation.events) {
            if (event.time > player.elapsed && event.time <= time) {
                event.execute(entitypatch, player.animation);
            }
        }
        player.elapsed = time;
    }

    public static class Player {
        private StaticAnimation animation;
        private float elapsed;

        public Pose getCurrentPose(LivingEntityPatch<?> entitypatch, float partialTick) {
            return new Pose();
        }
    }
}
