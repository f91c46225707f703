// Stand-in for Epic Fight's pose; the stand-in samples no keyframes, so a pose holds nothing.
package yesman.epicfight.api.animation;

public class Pose {
}
