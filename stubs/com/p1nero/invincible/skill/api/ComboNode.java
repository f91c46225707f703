// Stand-in for Invincible's combo node: an animation with its key links and conditions, or a group of choices.
package com.p1nero.invincible.skill.api;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;
import java.util.function.Supplier;

import yesman.epicfight.api.animation.types.StaticAnimation;
import yesman.epicfight.world.capabilities.entitypatch.player.PlayerPatch;

public class ComboNode {
    private final Supplier<StaticAnimation> animation;
    private final ComboNode[] keys = new ComboNode[3];
    private final List<Predicate<PlayerPatch<?>>> conditions = new ArrayList<>();
    private final List<ComboNode> conditionAnimations = new ArrayList<>();
    private int priority;

    private ComboNode(Supplier<StaticAnimation> animation) {
        this.animation = animation;
    }

    /** A node without an animation: the root, or a group. */
    public static ComboNode create() {
        return new ComboNode(null);
    }

    public static ComboNode createNode(Supplier<StaticAnimation> animation) {
        return new ComboNode(animation);
    }

    public ComboNode addCondition(Predicate<PlayerPatch<?>> condition) {
        conditions.add(condition);
        return this;
    }

    public ComboNode setPriority(int priority) {
        this.priority = priority;
        return this;
    }

    public ComboNode addConditionAnimation(ComboNode member) {
        conditionAnimations.add(member);
        return this;
    }

    public ComboNode key1(ComboNode next) {
        keys[0] = next;
        return this;
    }

    public ComboNode key2(ComboNode next) {
        keys[1] = next;
        return this;
    }

    public ComboNode key3(ComboNode next) {
        keys[2] = next;
        return this;
    }

    public StaticAnimation getAnimation() {
        return animation.get();
    }

    /**
     * Where key 1, 2 or 3 leads from here: a group gives its highest-priority member whose conditions
     * all hold. Null where the key has no link or no member holds.
     */
    public ComboNode follow(int key, PlayerPatch<?> player) {
        ComboNode next = keys[key - 1];
        if (next == null || next.conditionAnimations.isEmpty()) {
            return next;
        }
        return next.conditionAnimations.stream()
                .filter(member -> member.conditions.stream().allMatch(condition -> condition.test(player)))
                .max(Comparator.comparingInt(member -> member.priority))
                .orElse(null);
    }
}
