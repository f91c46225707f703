/*
 * Builds the chef's combo skill when Epic Fight fires its skill build event. Key inputs walk a
 * tree of ComboNodes: the root branches into groups offering a plain, jumping or sprinting opener,
 * and second and third hits follow. Most third hits lead back into two follow-up nodes, so the
 * chain can repeat. The finished skill is stored in CHEF_COMBO, where the weapon preset reads it.
 */
package com.zalnevo.super_chef.gameassets;

import com.zalnevo.super_chef.SuperChefMod;
import com.zalnevo.super_chef.skill.ChefComboAttack;
import com.p1nero.invincible.conditions.JumpCondition;
import com.p1nero.invincible.conditions.SprintingCondition;
import com.p1nero.invincible.conditions.StackCondition;
import com.p1nero.invincible.skill.api.ComboNode;

import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import yesman.epicfight.api.forgeevent.SkillBuildEvent;
import yesman.epicfight.skill.Skill;

@Mod.EventBusSubscriber(modid = SuperChefMod.MOD_ID, bus = Mod.EventBusSubscriber.Bus.MOD)
public class ChefSkills {
    /**
     * Null until BuildSkills runs, so anything reading it earlier gets null.
     */
    public static Skill CHEF_COMBO;

    @SubscribeEvent
    public static void BuildSkills(SkillBuildEvent event) {
        // Skills built through this worker are namespaced under the mod id.
        SkillBuildEvent.ModRegistryWorker registryWorker = event.createRegistryWorker(SuperChefMod.MOD_ID);

        ComboNode root = ComboNode.create();

        ComboNode a = ComboNode.createNode(() -> ChefAnimations.CHEF_A);
        // The jump and sprint variants share the CHEF_Y_A animation but carry different conditions
        // and priorities. The same node objects are reused inside a_a_, so their follow-ups (a_a,
        // a_b) are the same in both places.
        ComboNode ja = ComboNode.createNode(() -> ChefAnimations.CHEF_Y_A).addCondition(new JumpCondition()).setPriority(1);
        ComboNode da = ComboNode.createNode(() -> ChefAnimations.CHEF_Y_A).addCondition(new SprintingCondition()).setPriority(2);
        // Grouping node with no animation of its own; it lists the three openers as conditional
        // choices, told apart by their conditions and priorities.
        ComboNode a_ = ComboNode.create().addConditionAnimation(a).addConditionAnimation(ja).addConditionAnimation(da);

        ComboNode b = ComboNode.createNode(() -> ChefAnimations.CHEF_B);
        ComboNode jb = ComboNode.createNode(() -> ChefAnimations.CHEF_Y_B).addCondition(new JumpCondition()).setPriority(1);
        ComboNode db = ComboNode.createNode(() -> ChefAnimations.CHEF_Y_B).addCondition(new SprintingCondition()).setPriority(2);
        ComboNode b_ = ComboNode.create().addConditionAnimation(b).addConditionAnimation(jb).addConditionAnimation(db);

        ComboNode a_b = ComboNode.createNode(() -> ChefAnimations.CHEF_A_B);
        ComboNode a_b_a = ComboNode.createNode(() -> ChefAnimations.CHEF_A_B_A);
        ComboNode a_b_b = ComboNode.createNode(() -> ChefAnimations.CHEF_A_B_B);
        //a_b三选1
        ComboNode abc = ComboNode.createNode(() -> ChefAnimations.CHEF_A_B_C).setPriority(1);
        // This finisher variant needs StackCondition(1, 2) and has the higher priority of the two
        // choices grouped in a_b_c.
        ComboNode skill = ComboNode.createNode(() -> ChefAnimations.CHEF_Y_C).setPriority(2).addCondition(new StackCondition(1, 2));
        ComboNode a_b_c = ComboNode.create().addConditionAnimation(abc).addConditionAnimation(skill);

        ComboNode a_a = ComboNode.createNode(() -> ChefAnimations.CHEF_A_A);
        ComboNode a_a_ = ComboNode.create().addConditionAnimation(a_a).addConditionAnimation(ja).addConditionAnimation(da);
        ComboNode a_a_a = ComboNode.createNode(() -> ChefAnimations.CHEF_A_A_A);
        ComboNode a_a_b = ComboNode.createNode(() -> ChefAnimations.CHEF_A_A_B);
        ComboNode a_a_c = ComboNode.createNode(() -> ChefAnimations.CHEF_A_A_C);

        ComboNode b_b = ComboNode.createNode(() -> ChefAnimations.CHEF_B_B);
        ComboNode b_b_ = ComboNode.create().addConditionAnimation(b_b).addConditionAnimation(jb).addConditionAnimation(db);
        ComboNode b_b_a = ComboNode.createNode(() -> ChefAnimations.CHEF_B_B_A);
        ComboNode b_b_b = ComboNode.createNode(() -> ChefAnimations.CHEF_B_B_B);
        ComboNode b_b_c = ComboNode.createNode(() -> ChefAnimations.CHEF_B_B_C);

        ComboNode b_a = ComboNode.createNode(() -> ChefAnimations.CHEF_B_A);
        ComboNode b_a_a = ComboNode.createNode(() -> ChefAnimations.CHEF_B_A_A);
        ComboNode b_a_b = ComboNode.createNode(() -> ChefAnimations.CHEF_B_A_B);
        ComboNode b_a_c = ComboNode.createNode(() -> ChefAnimations.CHEF_B_A_C);

        ComboNode y_a = ComboNode.createNode(() -> ChefAnimations.CHEF_Y_A);
        ComboNode y_b = ComboNode.createNode(() -> ChefAnimations.CHEF_Y_B);

        // Wiring starts here. For example, key1 three times leads along root → a_ (a when neither
        // jumping nor sprinting) → a_a_ → a_a_a.
        root.key1(a_);
        root.key2(b_);

        // y_a and y_b lead back into the second tier, so a chain can go on without end, e.g. a_a_a
        // → y_a → a_a → a_a_a.
        y_a.key1(a_a);
        y_a.key2(a_b);

        y_b.key1(b_a);
        y_b.key2(b_b);

        // Only the plain openers a and b lead to the grouped a_a_ and b_b_, which offer the jump
        // and sprint choices again. The jump and sprint openers go straight to a_a, a_b, b_a and
        // b_b.
        a.key1(a_a_);
        a.key2(a_b);

        ja.key1(a_a);
        ja.key2(a_b);

        da.key1(a_a);
        da.key2(a_b);

        b.key1(b_a);
        b.key2(b_b_);

        jb.key1(b_a);
        jb.key2(b_b);

        db.key1(b_a);
        db.key2(b_b);

        // a_a_c, the two choices in a_b_c, b_a_c and b_b_c get no keys in this method, so chains
        // end on them.
        a_a.key1(a_a_a);
        a_a.key2(a_a_b);
        a_a.key3(a_a_c);

        a_b.key1(a_b_a);
        a_b.key2(a_b_b);
        a_b.key3(a_b_c);

        b_a.key1(b_a_a);
        b_a.key2(b_a_b);
        b_a.key3(b_a_c);

        b_b.key1(b_b_a);
        b_b.key2(b_b_b);
        b_b.key3(b_b_c);

        a_a_a.key1(y_a);
        a_a_a.key2(y_b);

        a_a_b.key1(y_a);
        a_a_b.key2(y_b);

        a_b_a.key1(y_a);
        a_b_a.key2(y_b);

        a_b_b.key1(y_a);
        a_b_b.key2(y_b);

        b_a_a.key1(y_a);
        b_a_a.key2(y_b);

        b_a_b.key1(y_a);
        b_a_b.key2(y_b);

        b_b_a.key1(y_a);
        b_b_a.key2(y_b);

        b_b_b.key1(y_a);
        b_b_b.key2(y_b);

        // The root and setShouldDrawGui(true) are set on the builder before build, and
        // ChefComboAttack::new constructs the skill from that builder.
        CHEF_COMBO = registryWorker.build("chef_combo",
                ChefComboAttack::new,
                ChefComboAttack.createComboBasicAttack().setCombo(root).setShouldDrawGui(true)
        );

    }

}
