/*
 * Checks what loading the mod through Launcher registers: the weapon item's stats, the animations
 * with their clip files and trails, the combo skill, the weapon's capability preset and the
 * skill's tooltip on the item. Each test loads the mod again on the client side in @BeforeEach and
 * reads the Launcher's maps; the trail check also loads it on the dedicated server to compare.
 */
package com.zalnevo.super_chef;

import static org.junit.jupiter.api.Assertions.*;

import com.p1nero.invincible.client.keymappings.InvincibleKeyMappings;
import com.zalnevo.super_chef.gameassets.ChefAnimations;
import com.zalnevo.super_chef.gameassets.ChefSkills;
import com.zalnevo.super_chef.skill.ChefComboAttack;

import host.Launcher;

import java.util.List;
import java.util.Map;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tiers;
import net.minecraftforge.api.distmarker.Dist;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import yesman.epicfight.api.animation.LivingMotions;
import yesman.epicfight.api.animation.types.StaticAnimation;
import yesman.epicfight.api.client.animation.property.ClientAnimationProperties;
import yesman.epicfight.gameasset.Animations;
import yesman.epicfight.world.capabilities.item.CapabilityItem;

class LoadTest {
    /**
     * The weapon's id, the key of its capability in the Launcher's map.
     */
    private static final ResourceLocation WEAPON = new ResourceLocation("super_chef", "left_skillet_right_spatula");
    private Launcher host;

    @BeforeEach
    void load() throws Exception {
        host = new Launcher(Dist.CLIENT);
    }

    @Test
    void registersTheWeapon() {
        SwordItem weapon = (SwordItem) SuperChefMod.LEFT_SKILLET_RIGHT_SPATULA.get();
        assertEquals(Tiers.NETHERITE, weapon.tier);
        // The sword's bonus attack of 4 over its tier, with an attack speed of -3.2.
        assertEquals(4, weapon.attackDamage);
        assertEquals(-3.2F, weapon.attackSpeed);
        assertTrue(weapon.fireResistant);
        assertEquals(Rarity.EPIC, weapon.rarity);
    }

    @Test
    void buildsEveryAnimationWithTrailsOnlyOnTheClient() throws Exception {
        // idle, four movement clips and 21 attacks, each with its clip
        assertEquals(26, host.animations.size());
        // Every registered animation has its clip file under its namespace's animmodels/animations
        // folder.
        assertEquals(List.of(), host.missingClips);
        // Each of the 21 attacks carries a trail on the client and none carries one on a dedicated
        // server, so trails are built only on the client.
        assertEquals(21, countTrailed(host));
        assertEquals(0, countTrailed(new Launcher(Dist.DEDICATED_SERVER)));
    }

    @Test
    void buildsTheComboSkill() {
        assertInstanceOf(ChefComboAttack.class, host.skills.get(new ResourceLocation("super_chef", "chef_combo")));
    }

    @Test
    void givesTheWeaponItsPreset() {
        CapabilityItem capability = host.capabilities.get(WEAPON);
        CapabilityItem.Styles style = CapabilityItem.Styles.TWO_HAND;
        assertEquals(CapabilityItem.WeaponCategories.LONGSWORD, capability.category);
        // The style provider gives two-handed even for a null argument.
        assertEquals(style, capability.styleProvider.apply(null));
        assertEquals(List.of(Animations.LONGSWORD_DASH), capability.styleCombos.get(style));
        // The innate skill is the same instance the skill event built.
        assertSame(host.skills.get(new ResourceLocation("super_chef", "chef_combo")), capability.innateSkill.get(style).apply(null));
        // RUN and CHASE share CHEF_RUN, and KNEEL uses CHEF_KNEE.
        assertEquals(Map.of(LivingMotions.IDLE, ChefAnimations.CHEF_IDLE, LivingMotions.WALK, ChefAnimations.CHEF_WALK,
                LivingMotions.RUN, ChefAnimations.CHEF_RUN, LivingMotions.CHASE, ChefAnimations.CHEF_RUN,
                LivingMotions.KNEEL, ChefAnimations.CHEF_KNEE, LivingMotions.SNEAK, ChefAnimations.CHEF_SNEAK),
                capability.livingMotionModifiers.get(style));
        assertFalse(capability.canBePlacedOffhand);
    }

    @Test
    void tooltipFillsEachLineWithItsKeys() {
        List<Component> lines = ChefSkills.CHEF_COMBO.getTooltipOnItem(new ItemStack(SuperChefMod.LEFT_SKILLET_RIGHT_SPATULA.get()), host.capabilities.get(WEAPON), null);
        // Eight lines, each formatted gray.
        assertEquals(8, lines.size());
        lines.forEach(line -> assertEquals(ChatFormatting.GRAY, line.style));
        String key1 = InvincibleKeyMappings.getTranslatableKey1().getString();
        String key2 = InvincibleKeyMappings.getTranslatableKey2().getString();
        assertEquals(String.join(", ", key2, key2, key2, key2, key1, key2) + ": a chain that runs on", lines.get(1).getString());
    }

    /**
     * Counts registered ids whose animation in StaticAnimation.REGISTRY has a trail property, so
     * the same count serves both sides.
     */
    private static long countTrailed(Launcher loaded) {
        return loaded.animations.stream().map(StaticAnimation.REGISTRY::get)
                .filter(animation -> animation.getProperty(ClientAnimationProperties.TRAIL_EFFECT) != null).count();
    }
}
