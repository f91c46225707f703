// Stand-in for Epic Fight's entity patch: facing, model matrix, animator and the sounds it played.
package yesman.epicfight.world.capabilities.entitypatch;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.sounds.SoundEvents.SoundEvent;
import net.minecraft.world.entity.LivingEntity;

import yesman.epicfight.api.animation.Animator;
import yesman.epicfight.api.model.Armature;
import yesman.epicfight.api.utils.math.OpenMatrix4f;
import yesman.epicfight.api.utils.math.Vec3f;
import yesman.epicfight.gameasset.Armatures;
import yesman.epicfight.world.capabilities.EpicFightCapabilities;

public class LivingEntityPatch<T extends LivingEntity> {
    public float yRot;
    /** Each sound played, in order. */
    public final List<SoundEvent> sounds = new ArrayList<>();
    private final T original;
    private final Animator animator = new Animator(this);

    /** The patch attaches itself to its entity. */
    public LivingEntityPatch(T original) {
        this.original = original;
        EpicFightCapabilities.attach(this);
    }

    public T getOriginal() {
        return original;
    }

    public Animator getAnimator() {
        return animator;
    }

    public float getYRot() {
        return yRot;
    }

    /** Turns the model to the entity's facing. */
    public OpenMatrix4f getModelMatrix(float partialTick) {
        return OpenMatrix4f.createRotatorDeg(-yRot, Vec3f.Y_AXIS);
    }

    public Armature getArmature() {
        return Armatures.BIPED;
    }

    public void playSound(SoundEvent sound, float volume, float pitch) {
        sounds.add(sound);
    }

    public void playSound(SoundEvent sound, float volume, float pitchMin, float pitchMax) {
        sounds.add(sound);
    }
}
