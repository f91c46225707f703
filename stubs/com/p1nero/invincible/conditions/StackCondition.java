// Stand-in for Invincible's condition that holds while the innate skill's stack lies in min..max.
package com.p1nero.invincible.conditions;

import java.util.function.Predicate;

import yesman.epicfight.skill.SkillSlots;
import yesman.epicfight.world.capabilities.entitypatch.player.PlayerPatch;

public class StackCondition implements Predicate<PlayerPatch<?>> {
    private final int min;
    private final int max;

    public StackCondition(int min, int max) {
        this.min = min;
        this.max = max;
    }

    @Override
    public boolean test(PlayerPatch<?> player) {
        int stack = player.getSkill(SkillSlots.WEAPON_INNATE).stack;
        return stack >= min && stack <= max;
    }
}
