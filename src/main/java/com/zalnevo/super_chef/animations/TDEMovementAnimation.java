/*
 * Movement animation whose play rate is scaled by a fixed speed factor that every constructor
 * takes. getPlaySpeed keeps link animations at normal rate. Otherwise it compares two readings of
 * the entity's f_267362_ and, when they nearly match, plays at m_267731_() times the factor.
 */
package com.zalnevo.super_chef.animations;

import yesman.epicfight.api.animation.types.DynamicAnimation;
import yesman.epicfight.api.animation.types.MovementAnimation;
import yesman.epicfight.api.model.Armature;
import yesman.epicfight.world.capabilities.entitypatch.LivingEntityPatch;

public class TDEMovementAnimation extends MovementAnimation {

    /**
     * Set once per instance and used only in the steady branch of getPlaySpeed.
     */
    private final float speed;
    public TDEMovementAnimation(boolean isRepeat, String path, Armature armature, float speed) {
        super(isRepeat, path, armature);
        this.speed = speed;
    }

    public TDEMovementAnimation(float convertTime, boolean isRepeat, String path, Armature armature, float speed) {
        super(convertTime, isRepeat, path, armature);
        this.speed = speed;
    }

    public TDEMovementAnimation(float convertTime, boolean isRepeat, String path, Armature armature, boolean noRegister, float speed) {
        super(convertTime, isRepeat, path, armature, noRegister);
        this.speed = speed;
    }

    @Override
    public float getPlaySpeed(LivingEntityPatch<?> entitypatch, DynamicAnimation animation) {
        // Link animations always play at 1.0, whatever speed holds.
        if (animation.isLinkAnimation()) {
            return 1.0F;
        } else {
            float movementSpeed = 1.0F;
            // The 0.007 tolerance picks the steady case. For example, readings 0.5 and 0.503
            // differ by 0.003, so with speed 2 the rate is 1.0 * 0.5 * 2 = 1.0. If they differ by
            // 0.01, the rate stays 1.0.
            if (Math.abs(entitypatch.getOriginal().f_267362_.m_267731_() - entitypatch.getOriginal().f_267362_.m_267711_(1.0F)) < 0.007F) {
                movementSpeed *= entitypatch.getOriginal().f_267362_.m_267731_() * speed;
            }
            return movementSpeed;
        }
    }
}
