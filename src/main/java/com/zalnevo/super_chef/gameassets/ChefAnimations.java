/*
 * Builds and registers the Super Chef Epic Fight animations on the biped armature: idle and
 * movement loops, two-weapon attack combos and a three-part Y finisher, each stored in a public
 * static field. registerAnimations only hands build to the registry map under the mod id; the
 * fields stay null until Epic Fight runs build. Attack timings are given as frame numbers and
 * divided by 60 to get seconds, both in the phase factories and in the trail builders. Timed
 * events call fireVFX and simpleGroundSplit, and groundSplit branches by side: on the server it
 * probes blocks, fractures the ground and calls dealAreaDamage, and on the client it spawns
 * particle rings.
 */
package com.zalnevo.super_chef.gameassets;

import com.zalnevo.super_chef.SuperChefMod;
import com.zalnevo.super_chef.animations.TDEMovementAnimation;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.loading.FMLEnvironment;

import yesman.epicfight.api.animation.Animator;
import yesman.epicfight.api.animation.Joint;
import yesman.epicfight.api.animation.Pose;
import yesman.epicfight.api.animation.property.AnimationEvent;
import yesman.epicfight.api.animation.property.AnimationProperty;
import yesman.epicfight.api.animation.types.AttackAnimation;
import yesman.epicfight.api.animation.types.EntityState;
import yesman.epicfight.api.animation.types.StaticAnimation;
import yesman.epicfight.api.client.animation.property.ClientAnimationProperties;
import yesman.epicfight.api.client.animation.property.TrailInfo;
import yesman.epicfight.api.collider.MultiOBBCollider;
import yesman.epicfight.api.forgeevent.AnimationRegistryEvent;
import yesman.epicfight.api.utils.AttackResult;
import yesman.epicfight.api.utils.LevelUtil;
import yesman.epicfight.api.utils.TimePairList;
import yesman.epicfight.api.utils.math.OpenMatrix4f;
import yesman.epicfight.api.utils.math.ValueModifier;
import yesman.epicfight.api.utils.math.Vec3f;
import yesman.epicfight.gameasset.Animations;
import yesman.epicfight.gameasset.Armatures;
import yesman.epicfight.gameasset.EpicFightSounds;
import yesman.epicfight.model.armature.HumanoidArmature;
import yesman.epicfight.particle.EpicFightParticles;
import yesman.epicfight.skill.SkillSlots;
import yesman.epicfight.world.capabilities.EpicFightCapabilities;
import yesman.epicfight.world.capabilities.entitypatch.LivingEntityPatch;
import yesman.epicfight.world.capabilities.entitypatch.player.ServerPlayerPatch;
import yesman.epicfight.world.damagesource.EpicFightDamageSource;
import yesman.epicfight.world.damagesource.EpicFightDamageSources;
import yesman.epicfight.world.damagesource.EpicFightDamageType;
import yesman.epicfight.world.damagesource.StunType;

/**
 * Subscribes on the MOD bus, which is the bus AnimationRegistryEvent is received on here;
 * registerAnimations is the only handler.
 */
@Mod.EventBusSubscriber(modid = SuperChefMod.MOD_ID, bus = Mod.EventBusSubscriber.Bus.MOD)
public class ChefAnimations {
    /**
     * Every field in this block is assigned once in build and is null before that, so nothing
     * should read these fields during class loading or before the registry callback has run.
     */
    public static StaticAnimation CHEF_IDLE;
    public static StaticAnimation CHEF_WALK;
    public static StaticAnimation CHEF_RUN;
    public static StaticAnimation CHEF_SNEAK;
    public static StaticAnimation CHEF_KNEE;

    /**
     * Name letters trace the combo tree: a field with one more suffix letter than another field is
     * built as its next step, such as CHEF_A, then CHEF_A_A, then CHEF_A_A_A, B or C.
     */
    public static StaticAnimation CHEF_A;
    public static StaticAnimation CHEF_A_A;
    public static StaticAnimation CHEF_A_A_A;
    public static StaticAnimation CHEF_A_A_B;
    public static StaticAnimation CHEF_A_A_C;

    public static StaticAnimation CHEF_A_B;
    public static StaticAnimation CHEF_A_B_B;
    public static StaticAnimation CHEF_A_B_A;
    public static StaticAnimation CHEF_A_B_C;

    public static StaticAnimation CHEF_B;
    public static StaticAnimation CHEF_B_B;
    public static StaticAnimation CHEF_B_B_B;
    public static StaticAnimation CHEF_B_B_A;
    public static StaticAnimation CHEF_B_B_C;

    public static StaticAnimation CHEF_B_A;
    public static StaticAnimation CHEF_B_A_A;
    public static StaticAnimation CHEF_B_A_B;
    public static StaticAnimation CHEF_B_A_C;

    public static StaticAnimation CHEF_Y_A;
    public static StaticAnimation CHEF_Y_B;
    public static StaticAnimation CHEF_Y_C;

    /**
     * Static handler, so the subscriber annotation can call it without an instance.
     */
    @SubscribeEvent
    public static void registerAnimations(AnimationRegistryEvent event) {
        // Stores a reference to build instead of calling it, so every animation is created when
        // the registry map's entries are run, under this mod id.
        event.getRegistryMap().put(SuperChefMod.MOD_ID, ChefAnimations::build);

    }

    /**
     * Order inside build matters only for the biped local: every animation is built against
     * Armatures.BIPED, and the phase factories fetch the same armature themselves.
     */
    private static void build() {
        HumanoidArmature biped = Armatures.BIPED;
        // Idle is a plain looping StaticAnimation; the four movement loops below use
        // TDEMovementAnimation with an extra float, 1.2 for walk, sneak and knee and 1.6 for run.
        CHEF_IDLE = new StaticAnimation(true, "biped/super_chef_idle", biped);
        CHEF_WALK = new TDEMovementAnimation(true, "biped/super_chef_walk", biped, 1.2F);
        CHEF_RUN = new TDEMovementAnimation(true, "biped/super_chef_run", biped, 1.6F);
        CHEF_SNEAK = new TDEMovementAnimation(true, "biped/super_chef_sneak", biped, 1.2F);
        CHEF_KNEE = new TDEMovementAnimation(true, "biped/super_chef_knee", biped, 1.2F);
//==============================简单攻击连招======================================================
        CHEF_A = new AttackAnimation(0.05F, "biped/super_chef_a", biped,
                new AttackAnimation.Phase[]{
                        createSimplePhaseA(27, 35)
                }).addProperty(AnimationProperty.StaticAnimationProperty.PLAY_SPEED_MODIFIER,
                (dynamicAnimation, livingEntityPatch, speed, prevSpeed, partialTick) -> 1.2F);

        // Trail properties are added only on the physical client, because getSpatulaTrail and
        // getSkilletTrail are @OnlyIn(Dist.CLIENT); calling them on a dedicated server would fail.
        // The same guard repeats after every attack below.
        if (FMLEnvironment.dist == Dist.CLIENT) {
            CHEF_A.addProperty(ClientAnimationProperties.TRAIL_EFFECT,List.of(
                    getSpatulaTrail(26,36).create())
            );
        }

        // Same shape as CHEF_A but with a 0.15 first argument; the hit window is frames 22 to 30,
        // so 0.3667 to 0.5 seconds.
        CHEF_A_A = new AttackAnimation(0.15F, "biped/super_chef_a_a", biped,
                new AttackAnimation.Phase[]{
                        createSimplePhaseA(22, 30)}
        ).addProperty(AnimationProperty.StaticAnimationProperty.PLAY_SPEED_MODIFIER,
                (dynamicAnimation, livingEntityPatch, speed, prevSpeed, partialTick) -> 1.2F);
        if (FMLEnvironment.dist == Dist.CLIENT) {
            CHEF_A_A.addProperty(ClientAnimationProperties.TRAIL_EFFECT,List.of(
                    getSpatulaTrail(21,32).create())
            );
        }

        // Uses the End variant, whose fifth phase argument is Float.MAX_VALUE instead of the
        // contact end, with a 1.1 damage multiplier against 0.7 for the plain A phase.
        CHEF_A_A_A = new AttackAnimation(0.15F, "biped/super_chef_a_a_a", biped,
                new AttackAnimation.Phase[]{
                        createSimplePhaseEndA(25, 33)
                }).addProperty(AnimationProperty.StaticAnimationProperty.PLAY_SPEED_MODIFIER,
                (dynamicAnimation, livingEntityPatch, speed, prevSpeed, partialTick) -> 1.2F);
        if (FMLEnvironment.dist == Dist.CLIENT) {
            CHEF_A_A_A.addProperty(ClientAnimationProperties.TRAIL_EFFECT,List.of(
                    getSpatulaTrail(26,34).create())
            );
        }

        // Off-hand step: createSimplePhaseB binds toolL and OFF_HAND, and the skillet trail
        // follows toolL to match. The play speed is fixed at 1.0.
        CHEF_A_A_B = new AttackAnimation(0.15F, "biped/super_chef_a_a_b", biped,
                new AttackAnimation.Phase[]{
                        createSimplePhaseB(32, 40)}
        ).addProperty(AnimationProperty.StaticAnimationProperty.PLAY_SPEED_MODIFIER,
                (dynamicAnimation, livingEntityPatch, speed, prevSpeed, partialTick) -> 1F);
        if (FMLEnvironment.dist == Dist.CLIENT) {
            CHEF_A_A_B.addProperty(ClientAnimationProperties.TRAIL_EFFECT,List.of(
                    getSkilletTrail(30,42).create()
            ));
        }

        // Two phases overlap: the off-hand phase runs frames 40 to 48 and the main-hand phase 45
        // to 50, so between 0.75 and 0.8 seconds both weapons can hit. Each phase has its max
        // strikes multiplied by 10.
        CHEF_A_A_C = new AttackAnimation(0.05F, "biped/super_chef_a_a_c", biped,
                new AttackAnimation.Phase[]{
                        createSimplePhaseB(40, 48)
                                .addProperty(AnimationProperty.AttackPhaseProperty.HIT_SOUND, EpicFightSounds.BLUNT_HIT_HARD.get())
                                .addProperty(AnimationProperty.AttackPhaseProperty.MAX_STRIKES_MODIFIER, ValueModifier.multiplier(10)),
                        createSimplePhaseA(45, 50)
                                .addProperty(AnimationProperty.AttackPhaseProperty.HIT_SOUND, EpicFightSounds.BLUNT_HIT_HARD.get())
                                .addProperty(AnimationProperty.AttackPhaseProperty.MAX_STRIKES_MODIFIER, ValueModifier.multiplier(10))
                }
        ).addProperty(AnimationProperty.AttackAnimationProperty.FIXED_MOVE_DISTANCE, true)
                .addProperty(AnimationProperty.StaticAnimationProperty.PLAY_SPEED_MODIFIER,
                        (dynamicAnimation, livingEntityPatch, speed, prevSpeed, partialTick) -> 1.1F)
                .addEvents(
                        AnimationEvent.TimeStampedEvent.create(0.75f, (livingEntityPatch, staticAnimation, objects) -> {
                            // Fires at 0.75 seconds, the same moment the off-hand phase opens at
                            // frame 45 divided by 60, and only on the server side.
                            livingEntityPatch.playSound(EpicFightSounds.ENTITY_MOVE.get(), 1.0F, 1.0F);//播放制造声音
                        }, AnimationEvent.Side.SERVER)
                );
        // Both trails span frames 26 to 50 and override the builder's end position with (0, 0.1,
        // -2.5), which stretches each trail further along the tool than the default ends of -1.25
        // and -1.95.
        if (FMLEnvironment.dist == Dist.CLIENT) {
            CHEF_A_A_C.addProperty(ClientAnimationProperties.TRAIL_EFFECT,List.of(
                    getSpatulaTrail(26,50).endPos(new Vec3(0,0.1,-2.5)).create(),
                    getSkilletTrail(26,50).endPos(new Vec3(0,0.1,-2.5)).create()
            ));
        }


//======================================烹饪攻击连招==================================================

        CHEF_B = new AttackAnimation(0.05F, "biped/super_chef_b", biped,
                new AttackAnimation.Phase[]{
                        createSimplePhaseB(30, 40)}
        ).addProperty(AnimationProperty.StaticAnimationProperty.PLAY_SPEED_MODIFIER,
                (dynamicAnimation, livingEntityPatch, speed, prevSpeed, partialTick) -> 1.1F);
        if (FMLEnvironment.dist == Dist.CLIENT) {
            CHEF_B.addProperty(ClientAnimationProperties.TRAIL_EFFECT,List.of(
                    getSkilletTrail(30,42).create())
            );
        }


        CHEF_B_A = new AttackAnimation(0.05F, "biped/super_chef_b_a", biped,
                new AttackAnimation.Phase[]{
                        createSimplePhaseA(32, 40)}
        ).addProperty(AnimationProperty.StaticAnimationProperty.PLAY_SPEED_MODIFIER,
                (dynamicAnimation, livingEntityPatch, speed, prevSpeed, partialTick) -> 1.2F);
        if (FMLEnvironment.dist == Dist.CLIENT) {
            CHEF_B_A.addProperty(ClientAnimationProperties.TRAIL_EFFECT,List.of(
                    getSpatulaTrail(30,42).create())
            );
        }


        CHEF_B_A_A = new AttackAnimation(0.05F, "biped/super_chef_b_a_a", biped,
                new AttackAnimation.Phase[]{
                        createSimplePhaseA(28, 35)}
        ).addProperty(AnimationProperty.StaticAnimationProperty.PLAY_SPEED_MODIFIER,
                (dynamicAnimation, livingEntityPatch, speed, prevSpeed, partialTick) -> 1.2F);
        if (FMLEnvironment.dist == Dist.CLIENT) {
            CHEF_B_A_A.addProperty(ClientAnimationProperties.TRAIL_EFFECT,List.of(
                    getSpatulaTrail(26,36).create())
            );
        }



        CHEF_B_A_B = new AttackAnimation(0.05F, "biped/super_chef_b_a_b", biped,
                new AttackAnimation.Phase[]{
                        createSimplePhaseB(32, 40)}
        ).addProperty(AnimationProperty.StaticAnimationProperty.PLAY_SPEED_MODIFIER,
                (dynamicAnimation, livingEntityPatch, speed, prevSpeed, partialTick) -> 1F);
        if (FMLEnvironment.dist == Dist.CLIENT) {
            CHEF_B_A_B.addProperty(ClientAnimationProperties.TRAIL_EFFECT,List.of(
                    getSkilletTrail(30,42).create())
            );
        }

        // Hand-built phase instead of a factory: frames 40 to 45 with a MultiOBBCollider(5, 1.0,
        // 2, 20, 0, 0, -17), whose numbers are all larger than the (3, 0.5, 1, 1.5, 0, 0, -1) used
        // by the simple phases. Damage is multiplied by 2.5 on the animation and CANCELABLE_MOVE
        // is off.
        CHEF_B_A_C = new AttackAnimation(0.05F, "biped/super_chef_b_a_c", biped,
                new AttackAnimation.Phase[]{
                        new AttackAnimation.Phase(
                                0, 40 / 60.0F, 40 / 60.0F, 45 / 60.0F, 45 / 60.0F,
                                Float.MAX_VALUE, false, InteractionHand.MAIN_HAND, biped.toolR,
                                new MultiOBBCollider(
                                        5, 1.0, 2, 20, 0,0,-17
                                )
                        )
                        .addProperty(AnimationProperty.AttackPhaseProperty.SWING_SOUND, EpicFightSounds.WHOOSH_SHARP.get())
                        .addProperty(AnimationProperty.AttackPhaseProperty.HIT_SOUND, EpicFightSounds.BLADE_RUSH_FINISHER.get())
                }
        ).addProperty(AnimationProperty.AttackPhaseProperty.DAMAGE_MODIFIER, ValueModifier.multiplier(2.5F))
                .addProperty(AnimationProperty.ActionAnimationProperty.CANCELABLE_MOVE, false)
                .addProperty(AnimationProperty.StaticAnimationProperty.PLAY_SPEED_MODIFIER,
                        (dynamicAnimation, livingEntityPatch, speed, prevSpeed, partialTick) -> 1F);

        // The trail start and end are moved to z 10 and -100, far past the default -0.4 and -1.25
        // of the spatula builder.
        if (FMLEnvironment.dist == Dist.CLIENT) {
            CHEF_B_A_C.addProperty(ClientAnimationProperties.TRAIL_EFFECT,List.of(
                    getSpatulaTrail(30,50).startPos(new Vec3(0,0.1,10)).endPos(new Vec3(0,-0.1,-100)).create())
            );
        }
//=====================================精力充沛状态攻击连招=========================================

        CHEF_A_B = new AttackAnimation(0.15F, "biped/super_chef_a_b", biped,
                new AttackAnimation.Phase[]{
                        createSimplePhaseB(32, 40)}
        ).addProperty(AnimationProperty.StaticAnimationProperty.PLAY_SPEED_MODIFIER,
                (dynamicAnimation, livingEntityPatch, speed, prevSpeed, partialTick) -> 1F);
        if (FMLEnvironment.dist == Dist.CLIENT) {
            CHEF_A_B.addProperty(ClientAnimationProperties.TRAIL_EFFECT,List.of(
                    getSkilletTrail(30,42).create())
            );
        }


        CHEF_A_B_A = new AttackAnimation(0.05F, "biped/super_chef_a_b_a", biped,
                new AttackAnimation.Phase[]{
                        createSimplePhaseA(26, 35)}
        ).addProperty(AnimationProperty.StaticAnimationProperty.PLAY_SPEED_MODIFIER,
                (dynamicAnimation, livingEntityPatch, speed, prevSpeed, partialTick) -> 1.2F);
        if (FMLEnvironment.dist == Dist.CLIENT) {
            CHEF_A_B_A.addProperty(ClientAnimationProperties.TRAIL_EFFECT,List.of(
                    getSpatulaTrail(24,36).create())
            );
        }


        CHEF_A_B_B = new AttackAnimation(0.05F, "biped/super_chef_a_b_b", biped,
                new AttackAnimation.Phase[]{
                        createSimplePhaseB(31, 40)}
        ).addProperty(AnimationProperty.StaticAnimationProperty.PLAY_SPEED_MODIFIER,
                (dynamicAnimation, livingEntityPatch, speed, prevSpeed, partialTick) -> 1F);
        if (FMLEnvironment.dist == Dist.CLIENT) {
            CHEF_A_B_B.addProperty(ClientAnimationProperties.TRAIL_EFFECT,List.of(
                    getSkilletTrail(30,42).create())
            );
        }
        // Two off-hand phases: frames 28 to 35 and a later End phase at 54 to 57. The ground split
        // fires at frame 58, about 0.967 seconds, right after the second window, with forward 1.5
        // and range 6. STUN_TYPE FALL and an impact multiplier of 6 are set on the whole
        // animation.
        CHEF_A_B_C = new AttackAnimation(0.05F, "biped/super_chef_a_b_c", biped,new AttackAnimation.Phase[]{
                createSimplePhaseB(28, 35),
                createSimplePhaseEndB(54,57)}
        ).addProperty(AnimationProperty.AttackPhaseProperty.STUN_TYPE, StunType.FALL)
                .addProperty(AnimationProperty.AttackPhaseProperty.IMPACT_MODIFIER, ValueModifier.multiplier(6))
                .addProperty(AnimationProperty.ActionAnimationProperty.MOVE_VERTICAL, true)
                .addEvents(simpleGroundSplit(58,1.5,0,0,0,6))
                .addProperty(AnimationProperty.StaticAnimationProperty.PLAY_SPEED_MODIFIER,
                        (dynamicAnimation, livingEntityPatch, speed, prevSpeed, partialTick) -> 1F);
        if (FMLEnvironment.dist == Dist.CLIENT) {
            CHEF_A_B_C.addProperty(ClientAnimationProperties.TRAIL_EFFECT,List.of(
                    getSpatulaTrail(20,60).endPos(new Vec3(0,0.1,-2.5)).create(),
                    getSkilletTrail(20,60).endPos(new Vec3(0,0.1,-2.5)).create()
            ));
        }


        // One off-hand phase over frames 35 to 45; the skillet trail runs from frame 30 to 46.
        CHEF_B_B = new AttackAnimation(0.05F, "biped/super_chef_b_b", biped,
                new AttackAnimation.Phase[]{
                        createSimplePhaseB(35,45)}
        ).addProperty(AnimationProperty.StaticAnimationProperty.PLAY_SPEED_MODIFIER,
                (dynamicAnimation, livingEntityPatch, speed, prevSpeed, partialTick) -> 1.1F);
        if (FMLEnvironment.dist == Dist.CLIENT) {
            CHEF_B_B.addProperty(ClientAnimationProperties.TRAIL_EFFECT,List.of(
                    getSkilletTrail(30,46).create())
            );
        }


        CHEF_B_B_A = new AttackAnimation(0.05F, "biped/super_chef_b_b_a", biped,
                new AttackAnimation.Phase[]{
                        createSimplePhaseA(26, 35)}
        ).addProperty(AnimationProperty.StaticAnimationProperty.PLAY_SPEED_MODIFIER,
                (dynamicAnimation, livingEntityPatch, speed, prevSpeed, partialTick) -> 1.2F);
        if (FMLEnvironment.dist == Dist.CLIENT) {
            CHEF_B_B_A.addProperty(ClientAnimationProperties.TRAIL_EFFECT,List.of(
                    getSpatulaTrail(25,37).create())
            );
        }


        // The ground split is timed at frame 35, the same frame the hit window closes, with
        // forward 1.2 and range 3; range 3 halves the client particle counts against range 6,
        // giving 40 ring particles per pass.
        CHEF_B_B_B = new AttackAnimation(0.05F, "biped/super_chef_b_b_b", biped,
                new AttackAnimation.Phase[]{
                        createSimplePhaseB(31, 35)}
        ).addProperty(AnimationProperty.StaticAnimationProperty.PLAY_SPEED_MODIFIER,
                (dynamicAnimation, livingEntityPatch, speed, prevSpeed, partialTick) -> 0.9F)

                .addEvents(simpleGroundSplit(35,1.2,0,0,0,3));
        if (FMLEnvironment.dist == Dist.CLIENT) {
            CHEF_B_B_B.addProperty(ClientAnimationProperties.TRAIL_EFFECT,List.of(
                    getSkilletTrail(30,37).create())
            );
        }



        // Same hand-built long collider as CHEF_B_A_C but over frames 25 to 35, without the 2.5
        // damage multiplier or the CANCELABLE_MOVE override, and played at 0.8 speed.
        CHEF_B_B_C = new AttackAnimation(0.05F, "biped/super_chef_b_b_c", biped,
                new AttackAnimation.Phase[]{
                        new AttackAnimation.Phase(
                                0, 25 / 60.0F, 25 / 60.0F, 35 / 60.0F, 35 / 60.0F,
                                Float.MAX_VALUE, false, InteractionHand.MAIN_HAND, biped.toolR,
                                new MultiOBBCollider(
                                        5, 1.0, 2, 20, 0,0,-17
                                )
                        )
                        .addProperty(AnimationProperty.AttackPhaseProperty.SWING_SOUND, EpicFightSounds.WHOOSH_SHARP.get())
                        .addProperty(AnimationProperty.AttackPhaseProperty.HIT_SOUND, EpicFightSounds.BLADE_RUSH_FINISHER.get())
                }
        ).addProperty(AnimationProperty.StaticAnimationProperty.PLAY_SPEED_MODIFIER,
                (dynamicAnimation, livingEntityPatch, speed, prevSpeed, partialTick) -> 0.8F);
        if (FMLEnvironment.dist == Dist.CLIENT) {
            CHEF_B_B_C.addProperty(ClientAnimationProperties.TRAIL_EFFECT,List.of(
                    getSpatulaTrail(25,40).startPos(new Vec3(0,0.1,10)).endPos(new Vec3(0,0.1,-100)).create())
            );
        }
//============================================天际凌荡==============================================

        CHEF_Y_A = new AttackAnimation(0.15F, "biped/super_chef_y_a", biped,
                new AttackAnimation.Phase[]{
                        createSimplePhaseY(3,15,33)
                }).addProperty(AnimationProperty.ActionAnimationProperty.MOVE_VERTICAL, true)
                .addProperty(AnimationProperty.StaticAnimationProperty.PLAY_SPEED_MODIFIER,
                        (dynamicAnimation, livingEntityPatch, speed, prevSpeed, partialTick) -> 0.8F)
                        .addEvents(simpleGroundSplit(23,0,0,0,0,5),
                                fireVFX(3.0F / 60.0F),
                                fireVFX(6.0F / 60.0F),
                                fireVFX(9.0F / 60.0F)
                        );


        // CHEF_Y_A opens its phase at frame 3 and fires fireVFX at 0.05, 0.1 and 0.15 seconds, so
        // the trails here start at frame 3 as well.
        if (FMLEnvironment.dist == Dist.CLIENT) {
            CHEF_Y_A.addProperty(ClientAnimationProperties.TRAIL_EFFECT,List.of(
                    getSpatulaTrail(3,20).endPos(new Vec3(0,0.1,-2.5)).create(),
                    getSkilletTrail(3,20).endPos(new Vec3(0,0.1,-2.5)).create()
                    ));
        }

        // Identical to CHEF_Y_A except its ground split comes at frame 25 instead of 23; both use
        // forward 0, so the split centres on the entity's own position, with range 5.
        CHEF_Y_B = new AttackAnimation(0.15F, "biped/super_chef_y_b", biped,
                new AttackAnimation.Phase[]{
                        createSimplePhaseY(3,15,33)
                }).addProperty(AnimationProperty.ActionAnimationProperty.MOVE_VERTICAL, true)
                .addProperty(AnimationProperty.StaticAnimationProperty.PLAY_SPEED_MODIFIER,
                        (dynamicAnimation, livingEntityPatch, speed, prevSpeed, partialTick) -> 0.8F)
                        .addEvents(simpleGroundSplit(25,0,0,0,0,5),
                                fireVFX(3.0F / 60.0F),
                                fireVFX(6.0F / 60.0F),
                                fireVFX(9.0F / 60.0F)
                        );
        if (FMLEnvironment.dist == Dist.CLIENT) {
            CHEF_Y_B.addProperty(ClientAnimationProperties.TRAIL_EFFECT,List.of(
                    getSpatulaTrail(3,20).endPos(new Vec3(0,0.1,-2.5)).create(),
                    getSkilletTrail(3,20).endPos(new Vec3(0,0.1,-2.5)).create()
            ));
        }

        // Long finisher: the phase runs frames 50, 85 and 180, that is 0.833, 1.417 and 3.0
        // seconds. NO_GRAVITY_TIME and the new time pair both cover 0 to Float.MAX_VALUE, and
        // during that pair the ATTACK_RESULT state maps every damage source to MISSED.
        CHEF_Y_C = new AttackAnimation(0.15F, "biped/super_chef_y_c", biped,
                new AttackAnimation.Phase[]{
                        createSimplePhaseY(50,85,180)
                }).addProperty(AnimationProperty.ActionAnimationProperty.MOVE_VERTICAL, true)
                .addProperty(AnimationProperty.ActionAnimationProperty.NO_GRAVITY_TIME, TimePairList.create(new float[]{0.0F,Float.MAX_VALUE}))
                .addProperty(AnimationProperty.StaticAnimationProperty.PLAY_SPEED_MODIFIER,
                        (dynamicAnimation, livingEntityPatch, speed, prevSpeed, partialTick) -> 1.0F)
                .newTimePair(0.0F,Float.MAX_VALUE)
                .addStateRemoveOld(EntityState.ATTACK_RESULT, damageSource -> AttackResult.ResultType.MISSED)
                .addEvents(
             simpleGroundSplit(80,15,0,-12,0,15),
            AnimationEvent.TimeStampedEvent.create(0.01F,
                            (livingEntityPatch, staticAnimation, objects) -> {

                       // Only a ServerPlayerPatch carries skill slots here; any other patch type
                       // skips the reset.
                       if(livingEntityPatch instanceof ServerPlayerPatch serverPlayerPatch){
                          // At 0.01 seconds the stack count of the skill in the WEAPON_INNATE slot
                          // is set to 0 through setStackSynchronize.
                          serverPlayerPatch.getSkill(SkillSlots.WEAPON_INNATE).getSkill()
                                                .setStackSynchronize(serverPlayerPatch, 0);
                           }
                       } ,
                      AnimationEvent.Side.SERVER));
        // A single skillet trail spans frames 3 to 85 with the start moved to z 20 and the end to
        // z -70.
        if (FMLEnvironment.dist == Dist.CLIENT) {
            CHEF_Y_C.addProperty(ClientAnimationProperties.TRAIL_EFFECT,List.of(
                    getSkilletTrail(3,85).startPos(new Vec3(0,0.1,20)).endPos(new Vec3(0,0.1,-70)).create())
            );
        }

    }


    /**
     * Returns a Builder rather than a built TrailInfo so callers can still override startPos or
     * endPos before create.
     */
    @OnlyIn(Dist.CLIENT)
    public static TrailInfo.Builder getSpatulaTrail(float startframe, float endframe)
    {
        // Colour is 62/255, about 0.243, in each channel. Time is frames divided by 60, so (26,
        // 36) gives 0.433 to 0.6 seconds. The trail follows toolR.
        return TrailInfo.builder()
                .r(62.0F / 255.0F).g(62.0F / 255.0F).b(62.0F / 255.0F)
                .startPos(new Vec3(0,0.1,-0.4)).endPos(new Vec3(0,-0.05,-1.25))
                .time(startframe / 60.0F, endframe / 60.0F).lifetime(10).interpolations(24)
                .joint(Armatures.BIPED.toolR.getName())
                .itemSkinHand(InteractionHand.MAIN_HAND)
                .texture("super_chef:textures/particle/weapon_trail/spatula_base.png")
                .type(EpicFightParticles.SWING_TRAIL.get());
    }

    /**
     * Same as the spatula trail except it follows toolL, ends at z -1.95 instead of -1.25 and uses
     * the skillet texture.
     */
    @OnlyIn(Dist.CLIENT)
    public static TrailInfo.Builder getSkilletTrail(float startframe, float endframe)
    {
        return TrailInfo.builder()
                .r(62.0F / 255.0F).g(62.0F / 255.0F).b(62.0F / 255.0F)
                .startPos(new Vec3(0,0.1,-0.4)).endPos(new Vec3(0,-0.05,-1.95))
                .time(startframe / 60.0F, endframe / 60.0F).lifetime(10).interpolations(24)
                .joint(Armatures.BIPED.toolL.getName())
                .itemSkinHand(InteractionHand.MAIN_HAND)
                .texture("super_chef:textures/particle/weapon_trail/skillet_base.png")
                .type(EpicFightParticles.SWING_TRAIL.get());
    }

    /**
     * Computes a joint's world position from the current pose; fireVFX uses it to place particles
     * at each tool joint.
     */
    public static Vec3 getJointWorldPos(LivingEntityPatch<?> entityPatch, Joint joint) {
        Animator animator = entityPatch.getAnimator();
        // Passes null to getPlayerFor and samples the pose at a fixed partial tick of 0.5 rather
        // than the frame's real one.
        Pose pose = animator.getPlayerFor(null).getCurrentPose(entityPatch, 0.5f);
        Vec3 pos = entityPatch.getOriginal().m_20182_();

        // Model transform is the entity's m_20182_ translation, then a 180 degree turn about Y,
        // then the patch's model matrix at 1.0; the turn aligns the armature's facing with the
        // world.
        OpenMatrix4f modelTf = OpenMatrix4f.createTranslation(
                        (float) pos.f_82479_, (float) pos.f_82480_, (float) pos.f_82481_)
                .mulBack(OpenMatrix4f.createRotatorDeg(180.0F, Vec3f.Y_AXIS)
                        .mulBack(entityPatch.getModelMatrix(1.0F)));
        // The joint's bound transform for this pose is combined with the model transform through
        // mulFront, so joint space maps to world space.
        OpenMatrix4f JointTf = new OpenMatrix4f(entityPatch.getArmature().getBindedTransformFor(pose, joint)).mulFront(modelTf);
        // Transforms Vec3.f_82478_ by the combined matrix; the result is where that joint-space
        // point lands in the world.
        return OpenMatrix4f.transform(JointTf, Vec3.f_82478_);
    }

    /**
     * Main-hand phase on toolR with a 0.7 damage multiplier. Frames become seconds, so (27, 35)
     * gives start 0.45 and end 0.583; start fills the second and third slots and end the fourth
     * and fifth.
     */
    private static AttackAnimation.Phase createSimplePhaseA(int StartFrame,int EndFrame){
        float start = StartFrame / 60F;
        float end = EndFrame / 60.0F;
        HumanoidArmature biped = Armatures.BIPED;
        return new AttackAnimation.Phase(
                0.0F, start, start, end,
                end, Float.MAX_VALUE, false, InteractionHand.MAIN_HAND,
                biped.toolR, new MultiOBBCollider(3, 0.5, 1, 1.5, 0, 0, -1))
                .addProperty(AnimationProperty.AttackPhaseProperty.DAMAGE_MODIFIER, ValueModifier.multiplier(0.7F));
    }

    /**
     * Same as createSimplePhaseA except the fifth slot is Float.MAX_VALUE instead of end, and
     * damage is multiplied by 1.1.
     */
    private static AttackAnimation.Phase createSimplePhaseEndA(int StartFrame,int EndFrame){
        float start = StartFrame / 60F;
        float end = EndFrame / 60.0F;
        HumanoidArmature biped = Armatures.BIPED;
        return new AttackAnimation.Phase(
                0.0F, start, start, end,
                Float.MAX_VALUE, Float.MAX_VALUE, false, InteractionHand.MAIN_HAND,
                biped.toolR, new MultiOBBCollider(3, 0.5, 1, 1.5, 0, 0, -1))
                .addProperty(AnimationProperty.AttackPhaseProperty.DAMAGE_MODIFIER, ValueModifier.multiplier(1.1F));
    }

    /**
     * Off-hand counterpart of A: OFF_HAND with toolL and a 1.3 damage multiplier; (32, 40) gives
     * 0.533 to 0.667 seconds.
     */
    private static AttackAnimation.Phase createSimplePhaseB(int StartFrame, int EndFrame){
        float start = StartFrame / 60F;
        float end = EndFrame / 60.0F;
        HumanoidArmature biped = Armatures.BIPED;
        return new AttackAnimation.Phase(
                0.0F, start, start, end,
                end, Float.MAX_VALUE, false, InteractionHand.OFF_HAND,
                biped.toolL, new MultiOBBCollider(3, 0.5, 1, 1.5, 0, 0, -1))
                .addProperty(AnimationProperty.AttackPhaseProperty.DAMAGE_MODIFIER, ValueModifier.multiplier(1.3F));
    }

    /**
     * Same as createSimplePhaseB but with Float.MAX_VALUE in the fifth slot; CHEF_A_B_C uses it
     * for its second window.
     */
    private static AttackAnimation.Phase createSimplePhaseEndB(int StartFrame,int EndFrame){
        float start = StartFrame / 60F;
        float end = EndFrame / 60.0F;
        HumanoidArmature biped = Armatures.BIPED;
        return new AttackAnimation.Phase(
                0.0F, start, start, end,
                Float.MAX_VALUE, Float.MAX_VALUE, false, InteractionHand.OFF_HAND,
                biped.toolL, new MultiOBBCollider(3, 0.5, 1, 1.5, 0, 0, -1))
                .addProperty(AnimationProperty.AttackPhaseProperty.DAMAGE_MODIFIER, ValueModifier.multiplier(1.3F));
    }

    /**
     * Three frame marks: start fills the second and third slots, contact the fourth and end the
     * fifth. (3, 15, 33) gives 0.05, 0.25 and 0.55 seconds.
     */
    private static AttackAnimation.Phase createSimplePhaseY(int StartFrame, int contactframes, int EndFrame){
        float start = StartFrame / 60.0F;
        float contact = contactframes/60.0F;
        float end = EndFrame / 60.0F;
        // Builds a pair for each tool joint, both with a null collider, so one phase covers both
        // weapons; the supplier is called right away, once per phase.
        Supplier<AttackAnimation.JointColliderPair[]> supplierA = () -> {
            HumanoidArmature biped = Armatures.BIPED;
            List<AttackAnimation.JointColliderPair> atkJoints = List.of(
                    AttackAnimation.JointColliderPair.of(biped.toolR, null),
                    AttackAnimation.JointColliderPair.of(biped.toolL, null)
            );
            return atkJoints.toArray(new AttackAnimation.JointColliderPair[0]);
        };

        // Uses the joint-pair constructor, with MAIN_HAND and a 1.8 damage multiplier applied to
        // the phase.
        return new AttackAnimation.Phase(
                0.0F, start, start, contact,
                end, Float.MAX_VALUE, false, InteractionHand.MAIN_HAND,
                supplierA.get())
                .addProperty(AnimationProperty.AttackPhaseProperty.DAMAGE_MODIFIER, ValueModifier.multiplier(1.8F));
    }

    /**
     * Makes a timed event that bursts particles at both tool joints; the caller passes the time in
     * seconds, such as 6/60 = 0.1.
     */
    public static AnimationEvent.TimeStampedEvent fireVFX (float time){
        return AnimationEvent.TimeStampedEvent.create(
                time, (livingEntityPatch, staticAnimation, objects) -> {
                    Level level = livingEntityPatch.getOriginal().m_9236_();
                    // Runs only with a ServerLevel; on a client level the event returns before
                    // doing anything.
                    if(!(level instanceof ServerLevel serverLevel)) return;
                    Vec3 pos = getJointWorldPos(livingEntityPatch, Armatures.BIPED.toolR);
                    Vec3 pos2 = getJointWorldPos(livingEntityPatch, Armatures.BIPED.toolL);
                    // Spawns at the joint position raised by 1.2, passing 50, 0.1, 0.1, 0.1 and
                    // 1.0 after the coordinates; the same call repeats for toolL.
                    serverLevel.m_8767_(ParticleTypes.f_123744_,
                            pos.m_7096_(), pos.m_7098_() + 1.2, pos.m_7094_(),
                            50, 0.1, 0.1, 0.1, 1.0);
                    serverLevel.m_8767_(ParticleTypes.f_123744_,
                            pos2.m_7096_(), pos2.m_7098_() + 1.2, pos2.m_7094_(),
                            50, 0.1, 0.1, 0.1, 1.0);
                    // One sound per event, after both bursts, so three fireVFX events give three
                    // sounds.
                    livingEntityPatch.playSound(SoundEvents.f_11937_, 1.0F, 1.0F);
                },  AnimationEvent.Side.SERVER);
    }

    /**
     * Converts the frame to seconds, so 58 becomes about 0.967, and runs on both sides;
     * groundSplit itself decides what each side does.
     */
    public static AnimationEvent.TimeStampedEvent simpleGroundSplit(int startframes, double forward,double offsetX,double offsetY,double offsetZ,float range){
        // An integer frame divided by 60.0F, so frames that are not multiples of 60 give
        // fractional seconds.
        float time = startframes / 60.0F;
        return AnimationEvent.TimeStampedEvent.create(time, (livingEntityPatch, staticAnimation, objects) -> {
            groundSplit(livingEntityPatch,forward,offsetX,offsetY,offsetZ,range);}, AnimationEvent.Side.BOTH);
    }

    /**
     * Forward moves the centre along the facing, and the offsets move it in world axes. Range is
     * used for the block scan depth, the fracture radius, the damage radius, the sound and the
     * particle counts.
     */
    public static void groundSplit(LivingEntityPatch<?> entitypatch,double forward,double offsetX,double offsetY,double offsetZ, float range) {
        LivingEntity entity = entitypatch.getOriginal();
        // Damage is read once at the event's firing time from the attacker's attribute, not from
        // the animation's phase multipliers.
        float damage = getTotalAttackDamage(entitypatch);
        Vec3 pos = entity.m_20182_();
        float yaw = entitypatch.getYRot();
        double yawRad = Math.toRadians(yaw);
        // The facing vector is (-sin yaw, 0, cos yaw). Yaw 0 gives (0, 0, 1) and yaw 90 gives (-1,
        // 0, 0), before m_82541_ and m_82490_ with forward are applied. The offsets are then
        // added in world axes, not rotated with yaw.
        Vec3 direction = new Vec3(-Math.sin(yawRad), 0.0 ,Math.cos(yawRad)).m_82541_().m_82490_(forward);
        // The block probe point sits one unit below the damage centre on the line after it. Both
        // get offsetY, so CHEF_Y_C with offsetY -12 probes at -13 and deals damage at -12
        // relative to the entity.
        Vec3 target = pos.m_82520_(direction.f_82479_ + offsetX, -1.0 + offsetY, direction.f_82481_ + offsetZ);
        Vec3 damagetarget = pos.m_82520_(direction.f_82479_ + offsetX, 0.0 + offsetY, direction.f_82481_ + offsetZ);
        // Server branch: block scan, fracture, damage and sound. Any other level falls into the
        // particle-only branch below.
        if(entity.m_9236_() instanceof ServerLevel level){
//---------------生成地刺--------------------
            for (int y = (int)(target.f_82480_ + range); y > target.f_82480_ - range; --y) {
                // Scans downward from (int)(y + range) while y > y - range; with target y 63.0 and
                // range 6 it checks y 69 down to 58, twelve blocks, and stops at the first block
                // for which m_60795_ is false.
                if (!level.m_8055_(new BlockPos((int)Math.floor(target.f_82479_), y, (int)Math.floor(target.f_82481_))).m_60795_()) {
                    // The fracture is centred on the probe point, not on the found block, and runs
                    // at most once thanks to the break; if every checked block passes m_60795_, no
                    // fracture happens.
                    LevelUtil.circleSlamFracture(entity, level, target, range, false);
                    break;
                }
            }
//----------------Deal Damage------------------
            dealAreaDamage(level,damagetarget,entity,damage,range,StunType.LONG);
            // The second argument scales with range: 3.0 for range 6, 7.5 for range 15.
            entitypatch.playSound(SoundEvents.f_11937_, 0.5F * range, 1.0F, 1.0F);
        }else{
            // The client rings are centred on the entity itself, ignoring forward and the offsets
            // the server used for the split.
            float centerX = (float) pos.m_7096_();
            float centerY = (float) pos.m_7098_();
            float centerZ = (float) pos.m_7094_();
            // Particle count scales with range against a base of 6: range 6 gives 80, range 5
            // gives 66 after truncation, range 15 gives 200. The first loop spawns twice this
            // many.
            int num = (int)(80 * (range / 6));

            // Each direction sits on a ring of radius 0.6; phi spans plus or minus pi times 0.05
            // over 0.6, halved, which is about 0.131 radians, so the ring barely tilts out of its
            // plane.
            double radius = 0.6;
            double width = 0.05;
            // flat ring burst around the entity
            for (int i = 0; i < num * 2; i++) {
                // A new Random is built for every draw.
                double theta = 2 * Math.PI * new Random().nextDouble();
                double phi = (new Random().nextDouble() - 0.5) * Math.PI * width/ radius;

                double x = radius * Math.cos(phi) * Math.cos(theta);
                double y = radius * Math.cos(phi) * Math.sin(theta);
                double z = radius * Math.sin(phi);
                Vec3f random_direction = new Vec3f((float) x, (float) y, (float) z);
                // A 90 degree turn about X maps the ring from the XY plane into a horizontal ring,
                // so particles spread outward along the ground.
                OpenMatrix4f rotationMatrix = new OpenMatrix4f().rotate((float)Math.toRadians(90.0), new Vec3f(1.0F, 0.0F, 0.0F));
                OpenMatrix4f.transform3v(rotationMatrix, random_direction, random_direction);

                entity.m_9236_().m_7106_(ParticleTypes.f_123744_, centerX, centerY, centerZ, random_direction.x, random_direction.y, random_direction.z);
            }
            // same ring with randomly scaled speeds
            for (int i = 0; i < num; i++) {
                // Second pass with num particles, half the first pass.
                double theta = 2 * Math.PI * new Random().nextDouble();
                double phi = (new Random().nextDouble() - 0.5) * Math.PI * width/ radius;

                double x = radius * Math.cos(phi) * Math.cos(theta)  ;
                double y = radius * Math.cos(phi) * Math.sin(theta)  ;
                double z = radius * Math.sin(phi) ;
                // Each component is scaled by a factor between 0.4 and 1.2, from (0 to 1 plus 0.5)
                // times 0.8, so speeds vary and the ring thickens.
                Vec3f random_direction = new Vec3f((float) x*(new Random().nextFloat()+0.5F)*0.8F, (float) y*(new Random().nextFloat()+0.5F)*0.8F, (float) z*(new Random().nextFloat()+0.5F)*0.8F);
                OpenMatrix4f rotationMatrix = new OpenMatrix4f().rotate((float)Math.toRadians(90.0), new Vec3f(1.0F, 0.0F, 0.0F));
                OpenMatrix4f.transform3v(rotationMatrix, random_direction, random_direction);

                entity.m_9236_().m_7106_(ParticleTypes.f_123744_, centerX, centerY, centerZ, random_direction.x, random_direction.y, random_direction.z);
            }
            // upward spray from the ground
            for(int i = 0;i < 60 * (range / 6); i++){
                // Spawns 60 times range over 6 particles, 60 for range 6, inside a 1.2 wide square
                // just above the centre, each with only an upward speed between 0 and 1.5.
                entity.m_9236_().m_7106_(ParticleTypes.f_123744_, centerX+ (new Random().nextFloat() - 0.5F) * 1.2F, centerY+0.2F, centerZ + (new Random().nextFloat() - 0.5F) * 1.2F,0, new Random().nextFloat() * 1.5F, 0);
            }
        }

    }

    /**
     * Hits every living entity within a sphere of radius size around origin, except trueEntity,
     * and can land two separate damage calls on each.
     */
    public static void dealAreaDamage(ServerLevel level, Vec3 origin, LivingEntity trueEntity,float amount,float size,StunType stunType){
        // Zero or negative size returns early; otherwise the box and sphere test would be empty or
        // inverted.
        if (size <= 0.0F) return;
        // Cube of side 2 times size to collect candidates; the filter then narrows it to the
        // sphere.
        AABB aabb = new AABB(origin.m_7096_() - size, origin.m_7098_() - size, origin.m_7094_() - size, origin.m_7096_() + size, origin.m_7098_() + size, origin.m_7094_() + size);
        // The squared value from m_20238_ is compared with size squared, so size 6 keeps entities
        // within 36 of that squared measure; entities failing m_6084_ and the attacker are
        // excluded.
        List<LivingEntity> findEntities = level.m_6443_(LivingEntity.class, aabb, (target) -> target.m_6084_() && target.m_20238_(origin) <= size * size && target != trueEntity);

        // Iterates over a copy, so the loop does not depend on the returned list staying unchanged
        // while damage is applied.
        for (LivingEntity entity : new ArrayList<>(findEntities)) {
            // f_19802_ must be non-negative and trueEntity present; trueEntity is used for both
            // damage sources below.
            if (entity.f_19802_ >= 0 && trueEntity != null) {
                // The Epic Fight shockwave hit applies only when the attacker has a
                // LivingEntityPatch; otherwise just the second plain hit lands.
                final LivingEntityPatch<?> entitypatch = EpicFightCapabilities.getEntityPatch(trueEntity, LivingEntityPatch.class);
                if (entitypatch != null) {
                    // f_19802_ is zeroed before each m_6469_ call so each call starts from 0.
                    entity.f_19802_ = 0;
                    EpicFightDamageSources damageSources = EpicFightDamageSources.of(entity.m_9236_());
                    EpicFightDamageSource edfDamageSource = damageSources.shockwave(trueEntity)
                            .setAnimation(Animations.DUMMY_ANIMATION)
                            .setInitialPosition(origin)
                            .addRuntimeTag(EpicFightDamageType.FINISHER)
                            .setStunType(stunType)
                            .setImpact(amount / 5.0F)
                            .addRuntimeTag(DamageTypes.f_268565_);

                    // Shockwave gets half the amount with impact amount over 5: attack damage 10
                    // gives 5 damage and impact 2.
                    entity.m_6469_(edfDamageSource, amount * 0.5F);
                }
                // Reset again between the two calls, since the first m_6469_ call may have changed
                // f_19802_.
                entity.f_19802_ = 0;
                entity.m_6469_(trueEntity.m_269291_().m_269104_(trueEntity, trueEntity), amount);
                // Every entity reached here also gets m_20254_(5), whether or not the shockwave
                // hit applied.
                entity.m_20254_(5);
            }
        }
    }

    /**
     * Returns the attacker's Attributes.f_22281_ value from m_21133_ cast to float; groundSplit
     * uses it as the base damage.
     */
    public static float getTotalAttackDamage(LivingEntityPatch<?> entitypatch) {
        LivingEntity owner = entitypatch.getOriginal();
        return (float)owner.m_21133_(Attributes.f_22281_);
    }


}
