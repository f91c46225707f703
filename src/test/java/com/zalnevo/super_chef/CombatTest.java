/*
 * Exercises the chef's combat animations by playing them on test entities and levels, then
 * checking what each frame leaves behind: walk play speed, ground fractures and area damage, flame
 * particles, the skill stack, gravity and attack-result properties, and sounds. Each test builds
 * its entity through chef() and drives a clip with play(). The split between server and client
 * behaviour rests only on whether the level passed in is a ServerLevel.
 */
package com.zalnevo.super_chef;

import static org.junit.jupiter.api.Assertions.*;

import com.zalnevo.super_chef.animations.TDEMovementAnimation;
import com.zalnevo.super_chef.gameassets.ChefAnimations;
import com.zalnevo.super_chef.gameassets.ChefSkills;

import host.Launcher;

import java.util.List;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import yesman.epicfight.api.animation.property.AnimationProperty;
import yesman.epicfight.api.animation.types.DynamicAnimation;
import yesman.epicfight.api.animation.types.EntityState;
import yesman.epicfight.api.animation.types.StaticAnimation;
import yesman.epicfight.api.utils.AttackResult;
import yesman.epicfight.gameasset.EpicFightSounds;
import yesman.epicfight.skill.SkillSlots;
import yesman.epicfight.world.capabilities.entitypatch.LivingEntityPatch;
import yesman.epicfight.world.capabilities.entitypatch.player.ServerPlayerPatch;
import yesman.epicfight.world.damagesource.EpicFightDamageSource;
import yesman.epicfight.world.damagesource.EpicFightDamageType;
import yesman.epicfight.world.damagesource.StunType;

class CombatTest {
    @BeforeAll
    static void load() throws Exception {
        // Loading once is enough because every test builds its own entities and levels; the side
        // stays client, and server behaviour is reached by passing a ServerLevel.
        new Launcher(Dist.CLIENT);
    }

    @Test
    void movementClipsFollowWalkSpeedWhileBothReadingsAgree() {
        TDEMovementAnimation walk = (TDEMovementAnimation) ChefAnimations.CHEF_WALK;
        LivingEntityPatch<LivingEntity> chef = chef(new Level());
        LivingEntity.WalkAnimationState state = chef.getOriginal().f_267362_;
        // Both readings of walk speed agree at 0.5, so the clip scales with them: a walk speed of
        // 0.5 gives a play speed of 0.6.
        state.speed = 0.5F;
        state.speedAtPartialTick = 0.5F;
        assertEquals(0.6F, walk.getPlaySpeed(chef, walk), 1.0E-6F);
        // A link animation, passed as the second argument, plays at the normal 1.0 whatever the
        // walk speed.
        assertEquals(1.0F, walk.getPlaySpeed(chef, new DynamicAnimation() {
            @Override
            public boolean isLinkAnimation() {
                return true;
            }
        }));
        // Once the partial-tick reading (0.4) differs from the tick reading (0.5), the clip falls
        // back to 1.0 as well.
        state.speedAtPartialTick = 0.4F;
        assertEquals(1.0F, walk.getPlaySpeed(chef, walk));
    }

    @Test
    void groundSplitOnTheServerFracturesSolidGroundAndHurtsThoseInRange() {
        ServerLevel bare = new ServerLevel();
        // With no solid block beneath, the split at time 1.0 fractures nothing.
        play(chef(bare), ChefAnimations.CHEF_A_B_C, 1.0F);
        assertEquals(List.of(), bare.fractures);

        ServerLevel level = new ServerLevel();
        // The solid block sits one below the chef's feet, ahead in z; near stands 3.5 blocks ahead
        // of the chef at (0.5, 64, 0.5), far 8.5.
        level.solidBlocks.add(new BlockPos(0, 63, 2));
        LivingEntityPatch<LivingEntity> chef = chef(level);
        LivingEntity near = new LivingEntity(level, new Vec3(0.5, 64.0, 4.0));
        LivingEntity far = new LivingEntity(level, new Vec3(0.5, 64.0, 9.0));
        // Stopping at 0.95 shows the hit lands between 0.95 and 1.0, since near is still
        // untouched.
        play(chef, ChefAnimations.CHEF_A_B_C, 0.95F);
        assertEquals(20.0F, near.health);
        chef.getAnimator().playTo(1.0F);
        // Worked numbers: with the chef's 10, the shockwave takes 5 and the hit 10, so near falls
        // from 20 to 5 while far, out of range, keeps 20.
        assertEquals(1, level.fractures.size());
        // a half-amount shockwave, then the full attack damage
        assertEquals(5.0F, near.health);
        assertEquals(20.0F, far.health);
        assertEquals(20.0F, chef.getOriginal().health);
        assertEquals(List.of(SoundEvents.f_11937_), chef.sounds);
    }

    @Test
    void groundSplitOnTheClientOnlyBurstsParticles() {
        // On a plain Level the same split only adds particles, and near keeps its 20 health.
        Level level = new Level();
        LivingEntity near = new LivingEntity(level, new Vec3(0.5, 64.0, 4.0));
        play(chef(level), ChefAnimations.CHEF_A_B_C, 1.0F);
        // range 6: a ring of 160, a scattered ring of 80 and a spray of 60
        assertEquals(300, level.particles.size());
        assertEquals(20.0F, near.health);
    }

    @Test
    void areaDamageHitsTheLivingInTheSphereButTheAttacker() {
        ServerLevel level = new ServerLevel();
        Vec3 origin = new Vec3(0.0, 64.0, 0.0);
        LivingEntity attacker = new LivingEntity(level, origin);
        LivingEntity inside = new LivingEntity(level, new Vec3(0.0, 64.0, 2.0));
        LivingEntity corner = new LivingEntity(level, new Vec3(2.5, 64.0, 2.5));
        LivingEntity dead = new LivingEntity(level, new Vec3(1.0, 64.0, 0.0));
        dead.health = 0.0F;

        // Radius 0 hits nobody, not even an entity exactly at the centre; the fourth argument is
        // damage, the fifth the radius.
        ChefAnimations.dealAreaDamage(level, inside.m_20182_(), attacker, 8.0F, 0.0F, StunType.LONG);
        assertEquals(20.0F, inside.health);

        // Radius 3 around the origin: inside, 2 away, loses 8 and burns for 100 ticks; corner,
        // about 3.54 away, is outside; the dead entity and the attacker are skipped.
        ChefAnimations.dealAreaDamage(level, origin, attacker, 8.0F, 3.0F, StunType.LONG);
        assertEquals(12.0F, inside.health);
        assertEquals(100, inside.remainingFireTicks);
        assertEquals(List.of(), corner.hurtBy);
        assertEquals(List.of(), dead.hurtBy);
        assertEquals(List.of(), attacker.hurtBy);

        // Once the attacker has an entity patch, inside gets an Epic Fight source (finisher,
        // impact 1.6, the given stun) and then a plain source, and its last 12 health goes; index
        // 0 holds the earlier hit.
        new LivingEntityPatch<>(attacker);
        ChefAnimations.dealAreaDamage(level, origin, attacker, 8.0F, 3.0F, StunType.LONG);
        assertEquals(0.0F, inside.health);
        EpicFightDamageSource shockwave = (EpicFightDamageSource) inside.hurtBy.get(1);
        assertEquals(Set.of(EpicFightDamageType.FINISHER, DamageTypes.f_268565_), shockwave.runtimeTags);
        assertEquals(1.6F, shockwave.impact);
        assertEquals(StunType.LONG, shockwave.stunType);
        assertFalse(inside.hurtBy.get(2) instanceof EpicFightDamageSource);
    }

    @Test
    void fireBurstSendsFlamesAboveBothToolJointsOnTheServerOnly() {
        ServerLevel level = new ServerLevel();
        LivingEntityPatch<LivingEntity> chef = chef(level);
        play(chef, ChefAnimations.CHEF_Y_A, 0.06F);
        // 50 flames 1.2 above each tool joint, the joints in front of a chef facing +z
        assertEquals(2, level.particles.size());
        // The joints lie 0.35 either side of the chef's x of 0.5 and 0.55 ahead of its z; y 65.95
        // includes the 1.2 lift.
        assertArrayEquals(new double[]{0.85, 65.95, 1.05, 50}, coordinates(level.particles.get(0)), 1.0E-5);
        assertArrayEquals(new double[]{0.15, 65.95, 1.05, 50}, coordinates(level.particles.get(1)), 1.0E-5);
        assertEquals(List.of(SoundEvents.f_11937_), chef.sounds);

        // Unlike the ground split, which bursts particles only on the client, the fire burst
        // records none on a client Level.
        Level client = new Level();
        play(chef(client), ChefAnimations.CHEF_Y_A, 0.06F);
        assertEquals(List.of(), client.particles);
    }

    @Test
    void skyFinisherClearsTheStackMissesEveryHitAndHoldsThePlayerUp() {
        ServerPlayerPatch player = new ServerPlayerPatch(new LivingEntity(new ServerLevel(), new Vec3(0.5, 64.0, 0.5)));
        player.getSkill(SkillSlots.WEAPON_INNATE).skill = ChefSkills.CHEF_COMBO;
        player.getSkill(SkillSlots.WEAPON_INNATE).stack = 2;
        // By 0.02 into the finisher the two stacks are gone.
        play(player, ChefAnimations.CHEF_Y_C, 0.02F);
        assertEquals(0, player.getSkill(SkillSlots.WEAPON_INNATE).stack);

        StaticAnimation finisher = ChefAnimations.CHEF_Y_C;
        // The attack result read at time 2.0 turns any hit into MISSED, here a plain attack
        // source; 2.0 is also inside the no-gravity window, so the player hangs in the air.
        assertEquals(AttackResult.ResultType.MISSED, finisher.getState(EntityState.ATTACK_RESULT, 2.0F).apply(new DamageSource("attack", null)));
        assertTrue(finisher.getProperty(AnimationProperty.ActionAnimationProperty.NO_GRAVITY_TIME).contains(2.0F));
    }

    @Test
    void twinRushPlaysTheMoveSoundAtThreeQuarters() {
        LivingEntityPatch<LivingEntity> chef = chef(new ServerLevel());
        // No sound by 0.7 and one move sound by 0.8, so it plays between them, near the
        // three-quarter mark.
        play(chef, ChefAnimations.CHEF_A_A_C, 0.7F);
        assertEquals(List.of(), chef.sounds);
        chef.getAnimator().playTo(0.8F);
        assertEquals(List.of(EpicFightSounds.ENTITY_MOVE.get()), chef.sounds);
    }

    /**
     * Every test chef stands at (0.5, 64, 0.5), the point the ground-split and flame positions are
     * measured from, with 10 of Attributes.f_22281_.
     */
    private static LivingEntityPatch<LivingEntity> chef(Level level) {
        LivingEntity entity = new LivingEntity(level, new Vec3(0.5, 64.0, 0.5));
        entity.attributes.put(Attributes.f_22281_, 10.0);
        return new LivingEntityPatch<>(entity);
    }

    /**
     * playTo advances the clip to the given time, so a later playTo, as several tests use, carries
     * on from where play stopped.
     */
    private static void play(LivingEntityPatch<?> entitypatch, StaticAnimation animation, float time) {
        entitypatch.getAnimator().playAnimation(animation);
        entitypatch.getAnimator().playTo(time);
    }

    /**
     * Flattens a recorded particle to x, y, z and count so one assert compares positions within a
     * tolerance.
     */
    private static double[] coordinates(Level.Particle particle) {
        return new double[]{particle.x(), particle.y(), particle.z(), particle.count()};
    }
}
