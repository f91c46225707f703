// Stand-in for Epic Fight's list of time windows, given as start, end pairs.
package yesman.epicfight.api.utils;

public record TimePairList(float[] pairs) {
    public static TimePairList create(float[] pairs) {
        return new TimePairList(pairs);
    }

    public boolean contains(float time) {
        for (int i = 0; i + 1 < pairs.length; i += 2) {
            if (time >= pairs[i] && time < pairs[i + 1]) {
                return true;
            }
        }
        return false;
    }
}
