// Stand-in for Epic Fight's entity states, each with the value it has outside an animation's window.
package yesman.epicfight.api.animation.types;

import java.util.function.Function;

import net.minecraft.world.damagesource.DamageSource;

import yesman.epicfight.api.utils.AttackResult;

public record EntityState<T>(String name, T defaultValue) {
    public static final EntityState<Function<DamageSource, AttackResult.ResultType>> ATTACK_RESULT =
            new EntityState<>("attack_result", source -> AttackResult.ResultType.SUCCESS);
}
