// Stand-in for Epic Fight's armature: each joint keeps a fixed offset in the model.
package yesman.epicfight.api.model;

import yesman.epicfight.api.animation.Joint;
import yesman.epicfight.api.animation.Pose;
import yesman.epicfight.api.utils.math.OpenMatrix4f;

public class Armature {
    /** The joint's transform in the model; the stand-in keeps no keyframes, so the pose moves no joint. */
    public OpenMatrix4f getBindedTransformFor(Pose pose, Joint joint) {
        return OpenMatrix4f.createTranslation(joint.offset.x, joint.offset.y, joint.offset.z);
    }
}
