// Stand-in for Epic Fight's skill slots.
package yesman.epicfight.skill;

public enum SkillSlots {
    WEAPON_INNATE
}
