// Stand-in for Epic Fight's own animations that the mod names.
package yesman.epicfight.gameasset;

import yesman.epicfight.api.animation.types.StaticAnimation;

public class Animations {
    public static final StaticAnimation DUMMY_ANIMATION = new StaticAnimation(0.0F, false, "dummy", Armatures.BIPED, true);
    public static final StaticAnimation LONGSWORD_DASH = new StaticAnimation(0.0F, false, "longsword_dash", Armatures.BIPED, true);
}
