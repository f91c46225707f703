/*
 * Drives the chef combo tree through the skill's press method and checks which animation each key
 * press plays. A fresh Launcher per test builds a fresh ChefComboAttack, and press keeps each
 * player's place in the tree between calls, so a list of keys replays one player's chain.
 * Conditions on sprinting, being in the air and the innate stack choose between branches.
 */
package com.zalnevo.super_chef;

import static com.zalnevo.super_chef.gameassets.ChefAnimations.*;
import static org.junit.jupiter.api.Assertions.*;

import com.zalnevo.super_chef.skill.ChefComboAttack;

import host.Launcher;

import java.util.Arrays;
import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import yesman.epicfight.api.animation.types.StaticAnimation;
import yesman.epicfight.skill.SkillSlots;
import yesman.epicfight.world.capabilities.entitypatch.player.ServerPlayerPatch;

class ComboTest {
    private ChefComboAttack combo;

    @BeforeEach
    void load() throws Exception {
        combo = (ChefComboAttack) new Launcher(Dist.CLIENT).skills.get(new ResourceLocation("super_chef", "chef_combo"));
    }

    @Test
    void keysWalkTheirBranchesAndAFinisherStartsAgainAtTheRoot() {
        // 1, 1, 3 walks the key-1 branch to its finisher; the chain then begins at the root again,
        // so 2, 2, 3 walks the key-2 branch.
        assertEquals(List.of(CHEF_A, CHEF_A_A, CHEF_A_A_C, CHEF_B, CHEF_B_B, CHEF_B_B_C), press(player(), 1, 1, 3, 2, 2, 3));
    }

    @Test
    void sprintOrJumpPicksTheLeap() {
        ServerPlayerPatch sprinter = player();
        sprinter.getOriginal().sprinting = true;
        assertEquals(List.of(CHEF_Y_A), press(sprinter, 1));
        ServerPlayerPatch jumper = player();
        jumper.getOriginal().onGround = false;
        assertEquals(List.of(CHEF_Y_B), press(jumper, 2));
    }

    @Test
    void aThenBEndsInTheSkyFinisherOnlyWithOneOrTwoStacks() {
        ServerPlayerPatch player = player();
        player.getSkill(SkillSlots.WEAPON_INNATE).stack = 1;
        // With stack 1 the third press takes the sky finisher; the same player then starts over at
        // CHEF_A, and with stack 0 the third press ends in CHEF_A_B_C.
        assertEquals(List.of(CHEF_A, CHEF_A_B, CHEF_Y_C), press(player, 1, 2, 3));
        player.getSkill(SkillSlots.WEAPON_INNATE).stack = 0;
        assertEquals(List.of(CHEF_A, CHEF_A_B, CHEF_A_B_C), press(player, 1, 2, 3));
    }

    @Test
    void otherThirdHitsLoopThroughTheLeaps() {
        // From CHEF_A_A_A, key 2 leads to the leap CHEF_Y_B, and key 2 from there reaches
        // CHEF_B_B.
        assertEquals(List.of(CHEF_A, CHEF_A_A, CHEF_A_A_A, CHEF_Y_B, CHEF_B_B), press(player(), 1, 1, 1, 2, 2));
    }

    private ServerPlayerPatch player() {
        ServerPlayerPatch player = new ServerPlayerPatch(new LivingEntity(new ServerLevel(), Vec3.f_82478_));
        player.getSkill(SkillSlots.WEAPON_INNATE).skill = combo;
        return player;
    }

    private List<StaticAnimation> press(ServerPlayerPatch player, int... keys) {
        return Arrays.stream(keys).mapToObj(key -> combo.press(player, key)).toList();
    }
}
