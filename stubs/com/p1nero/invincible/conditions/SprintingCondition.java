// Stand-in for Invincible's condition that holds while the player sprints.
package com.p1nero.invincible.conditions;

import java.util.function.Predicate;

import yesman.epicfight.world.capabilities.entitypatch.player.PlayerPatch;

public class SprintingCondition implements Predicate<PlayerPatch<?>> {
    @Override
    public boolean test(PlayerPatch<?> player) {
        return player.getOriginal().sprinting;
    }
}
