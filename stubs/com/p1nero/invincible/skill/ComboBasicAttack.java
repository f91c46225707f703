// Stand-in for Invincible's combo skill: keeps each player's place in its combo tree.
package com.p1nero.invincible.skill;

import java.util.Map;
import java.util.WeakHashMap;

import com.p1nero.invincible.skill.api.ComboNode;

import yesman.epicfight.api.animation.types.StaticAnimation;
import yesman.epicfight.skill.Skill;
import yesman.epicfight.world.capabilities.entitypatch.player.PlayerPatch;

public class ComboBasicAttack extends Skill {
    private final ComboNode root;
    private final Map<PlayerPatch<?>, ComboNode> places = new WeakHashMap<>();

    public ComboBasicAttack(Builder builder) {
        this.root = builder.combo;
    }

    public static Builder createComboBasicAttack() {
        return new Builder();
    }

    /**
     * Presses combo key 1, 2 or 3 for the player: follows the key from the player's place, or from
     * the root where the place has no link for it, and plays the animation reached. Null where even
     * the root has none.
     */
    public StaticAnimation press(PlayerPatch<?> player, int key) {
        ComboNode next = places.getOrDefault(player, root).follow(key, player);
        if (next == null) {
            next = root.follow(key, player);
        }
        if (next == null) {
            return null;
        }
        places.put(player, next);
        StaticAnimation animation = next.getAnimation();
        player.getAnimator().playAnimation(animation);
        return animation;
    }

    public static class Builder {
        private ComboNode combo;
        private boolean shouldDrawGui;

        public Builder setCombo(ComboNode combo) {
            this.combo = combo;
            return this;
        }

        public Builder setShouldDrawGui(boolean shouldDrawGui) {
            this.shouldDrawGui = shouldDrawGui;
            return this;
        }
    }
}
