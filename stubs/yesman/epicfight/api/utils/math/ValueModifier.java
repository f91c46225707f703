// Stand-in for Epic Fight's value modifier.
package yesman.epicfight.api.utils.math;

public record ValueModifier(float factor) {
    public static ValueModifier multiplier(float factor) {
        return new ValueModifier(factor);
    }
}
