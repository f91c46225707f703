// Stand-in for Epic Fight's armatures.
package yesman.epicfight.gameasset;

import yesman.epicfight.model.armature.HumanoidArmature;

public class Armatures {
    public static final HumanoidArmature BIPED = new HumanoidArmature();
}
