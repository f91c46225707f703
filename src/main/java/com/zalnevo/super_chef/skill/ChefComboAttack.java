/*
 * Extends a combo basic attack skill and changes only its item tooltip, which becomes eight gray
 * lines that name the player's combo keys. The three key names are fetched once per call and
 * inserted into localized tip entries.
 */
package com.zalnevo.super_chef.skill;

import com.google.common.collect.Lists;
import com.p1nero.invincible.client.keymappings.InvincibleKeyMappings;
import com.p1nero.invincible.skill.ComboBasicAttack;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;

import yesman.epicfight.world.capabilities.entitypatch.player.PlayerPatch;
import yesman.epicfight.world.capabilities.item.CapabilityItem;

public class ChefComboAttack extends ComboBasicAttack {
    /**
     * Hands the builder straight to the parent, since this class adds no state of its own.
     */
    public ChefComboAttack(Builder builder) {
        super(builder);
    }

    @Override
    public List<Component> getTooltipOnItem(ItemStack itemstack, CapabilityItem cap, PlayerPatch<?> playerCap) {
        // A new list is built on every call and returns tip1 to tip8 in order, with the item,
        // capability and player arguments left unused.
        List<Component> list = Lists.newArrayList();
        // The key names are read on every call rather than stored in a field.
        Component key1 = InvincibleKeyMappings.getTranslatableKey1();
        Component key2 = InvincibleKeyMappings.getTranslatableKey2();
        Component key3 = InvincibleKeyMappings.getTranslatableKey3();
        // Each tip entry fills its placeholders in argument order, so reordering the arguments
        // changes which key the text names. Each argument list must match its own entry.
        list.add(Component.m_237110_("item.super_skillet.super_chef.tip1", key1, key2, key3).m_130940_(ChatFormatting.GRAY));
        // tip2 takes six arguments while every other entry takes three, so its localized text must
        // use them in this order.
        list.add(Component.m_237110_("item.super_skillet.super_chef.tip2", key2,key2,key2,key2,key1,key2).m_130940_(ChatFormatting.GRAY));

        list.add(Component.m_237110_("item.super_skillet.super_chef.tip3", key1, key2, key3).m_130940_(ChatFormatting.GRAY));
        list.add(Component.m_237110_("item.super_skillet.super_chef.tip4", key1, key1, key3).m_130940_(ChatFormatting.GRAY));

        list.add(Component.m_237110_("item.super_skillet.super_chef.tip5", key1, key2, key3).m_130940_(ChatFormatting.GRAY));
        list.add(Component.m_237110_("item.super_skillet.super_chef.tip6", key2,key2, key3).m_130940_(ChatFormatting.GRAY));

        list.add(Component.m_237110_("item.super_skillet.super_chef.tip7", key2,key1, key3).m_130940_(ChatFormatting.GRAY));
        list.add(Component.m_237110_("item.super_skillet.super_chef.tip8", key1, key2, key3).m_130940_(ChatFormatting.GRAY));

        return list;
    }
}
