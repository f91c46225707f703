/*
 * Defines the capability preset for the skillet weapon and registers it when Epic Fight's preset
 * registry event fires. The preset fixes the weapon to the longsword category in two-handed style
 * and sets its hit shape, sounds and particles. It also attaches the chef combo as its innate
 * skill and swaps in chef animations for idle and movement.
 */
package com.zalnevo.super_chef.gameassets;

import java.util.function.Function;

import com.zalnevo.super_chef.SuperChefMod;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import yesman.epicfight.api.animation.LivingMotions;
import yesman.epicfight.api.collider.MultiOBBCollider;
import yesman.epicfight.api.forgeevent.WeaponCapabilityPresetRegistryEvent;
import yesman.epicfight.gameasset.Animations;
import yesman.epicfight.gameasset.EpicFightSounds;
import yesman.epicfight.particle.EpicFightParticles;
import yesman.epicfight.world.capabilities.item.CapabilityItem;
import yesman.epicfight.world.capabilities.item.WeaponCapability;

/**
 * 这里定义厨师武器的基本动作，连招在 ChefSkills.java 定义
 */
@Mod.EventBusSubscriber(modid = SuperChefMod.MOD_ID, bus = Mod.EventBusSubscriber.Bus.MOD)
public class ChefWeaponCapabilityPresets {

    /**
     * Each call builds a fresh builder. Its style provider returns TWO_HAND for any entity, and
     * CHASE reuses the run animation. The innate skill is looked up through a lambda only when
     * requested, so the preset can exist before BuildSkills assigns CHEF_COMBO, but it would yield
     * null if requested earlier. The comboCancel predicate returns false for every style.
     */
    public static final Function<Item, CapabilityItem.Builder> SKILLET = (item) -> WeaponCapability.builder()
            .category(CapabilityItem.WeaponCategories.LONGSWORD)
            .styleProvider(entityPatch -> CapabilityItem.Styles.TWO_HAND)
            .collider(new MultiOBBCollider(3, 0.5d, 1.0d, 1.5d, 0.0d, 0.0d, -1.0d))
            .swingSound(EpicFightSounds.WHOOSH_BIG.get())
            .canBePlacedOffhand(false)
            .hitSound(EpicFightSounds.BLADE_HIT.get())
            .hitParticle(EpicFightParticles.HIT_BLADE.get())
            .newStyleCombo(CapabilityItem.Styles.TWO_HAND, Animations.LONGSWORD_DASH)
            .innateSkill(CapabilityItem.Styles.TWO_HAND, (itemstack) -> ChefSkills.CHEF_COMBO)
            .livingMotionModifier(CapabilityItem.Styles.TWO_HAND, LivingMotions.IDLE, ChefAnimations.CHEF_IDLE)
            .livingMotionModifier(CapabilityItem.Styles.TWO_HAND, LivingMotions.WALK, ChefAnimations.CHEF_WALK)
            .livingMotionModifier(CapabilityItem.Styles.TWO_HAND, LivingMotions.RUN, ChefAnimations.CHEF_RUN)
            .livingMotionModifier(CapabilityItem.Styles.TWO_HAND, LivingMotions.CHASE, ChefAnimations.CHEF_RUN)
            .livingMotionModifier(CapabilityItem.Styles.TWO_HAND, LivingMotions.KNEEL, ChefAnimations.CHEF_KNEE)
            .livingMotionModifier(CapabilityItem.Styles.TWO_HAND, LivingMotions.SNEAK, ChefAnimations.CHEF_SNEAK)
            .comboCancel((style) -> false);

    @SubscribeEvent
    public static void register(WeaponCapabilityPresetRegistryEvent event) {
        // The id is built from the mod id, giving super_chef:skillet as the key for SKILLET in the
        // event's type entries.
        event.getTypeEntry().put(
                new ResourceLocation(SuperChefMod.MOD_ID, "skillet"),
                SKILLET
        );
    }
}
