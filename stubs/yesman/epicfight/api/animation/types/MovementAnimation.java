// Stand-in for Epic Fight's looping movement clip, whose play rate the host reads.
package yesman.epicfight.api.animation.types;

import yesman.epicfight.api.model.Armature;
import yesman.epicfight.world.capabilities.entitypatch.LivingEntityPatch;

public class MovementAnimation extends StaticAnimation {
    public MovementAnimation(boolean repeat, String path, Armature armature) {
        super(repeat, path, armature);
    }

    public MovementAnimation(float convertTime, boolean repeat, String path, Armature armature) {
        super(convertTime, repeat, path, armature, false);
    }

    public MovementAnimation(float convertTime, boolean repeat, String path, Armature armature, boolean noRegister) {
        super(convertTime, repeat, path, armature, noRegister);
    }

    /**
     * Always 1 here, whereas Epic Fight scales the rate with the entity's walk speed.
     */
    public float getPlaySpeed(LivingEntityPatch<?> entitypatch, DynamicAnimation animation) {
        return 1.0F;
    }
}
