// Stand-in for Epic Fight's attack results.
package yesman.epicfight.api.utils;

public class AttackResult {
    public enum ResultType {
        SUCCESS, MISSED
    }
}
