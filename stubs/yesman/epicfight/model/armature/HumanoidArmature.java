// Stand-in for Epic Fight's biped armature, with the two tool joints at fixed offsets.
package yesman.epicfight.model.armature;

import yesman.epicfight.api.animation.Joint;
import yesman.epicfight.api.model.Armature;
import yesman.epicfight.api.utils.math.Vec3f;

public class HumanoidArmature extends Armature {
    public final Joint toolR = new Joint("toolR", new Vec3f(-0.35F, 0.75F, -0.55F));
    public final Joint toolL = new Joint("toolL", new Vec3f(0.35F, 0.75F, -0.55F));
}
