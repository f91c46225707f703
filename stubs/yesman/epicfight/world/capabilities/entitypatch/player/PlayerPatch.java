// Stand-in for Epic Fight's player patch: its skill slots, each with a skill and a stack.
package yesman.epicfight.world.capabilities.entitypatch.player;

import java.util.EnumMap;
import java.util.Map;

import net.minecraft.world.entity.LivingEntity;

import yesman.epicfight.skill.Skill;
import yesman.epicfight.skill.SkillSlots;
import yesman.epicfight.world.capabilities.entitypatch.LivingEntityPatch;

/**
 * Each skill slot gets an empty container on its first getSkill call, so lookups never return
 * null.
 */
public class PlayerPatch<T extends LivingEntity> extends LivingEntityPatch<T> {
    private final Map<SkillSlots, SkillContainer> skills = new EnumMap<>(SkillSlots.class);

    public PlayerPatch(T original) {
        super(original);
    }

    public SkillContainer getSkill(SkillSlots slot) {
        return skills.computeIfAbsent(slot, s -> new SkillContainer());
    }

    public static class SkillContainer {
        public Skill skill;
        public int stack;

        public Skill getSkill() {
            return skill;
        }
    }
}
