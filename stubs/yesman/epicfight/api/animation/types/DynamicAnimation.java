// Stand-in for Epic Fight's base animation.
package yesman.epicfight.api.animation.types;

public class DynamicAnimation {
    /** True for the short blend that the host plays between two animations. */
    public boolean isLinkAnimation() {
        return false;
    }
}
