/*
 * Registers one sword item for the mod. A deferred item register is made for the mod id and a
 * single entry is queued on it. The constructor then attaches the register to the mod event bus,
 * so the entry is created when the item registry is filled.
 */
package com.zalnevo.super_chef;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tiers;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * MOD_ID is the mod's id, and also names the item register, the skill and the weapon preset.
 */
@Mod(SuperChefMod.MOD_ID)
public class SuperChefMod {
    public static final String MOD_ID = "super_chef";

    public static final DeferredRegister<Item> ITEMS =
            DeferredRegister.create(ForgeRegistries.ITEMS, MOD_ID);

    /**
     * The supplier builds the item only when the registry fires. It makes a netherite-tier
     * SwordItem with 4 and -3.2f as its damage and speed arguments, whose properties pass through
     * m_41486_ and receive Rarity.EPIC via m_41497_.
     */
    public static final RegistryObject<Item> LEFT_SKILLET_RIGHT_SPATULA = ITEMS.register(
            "left_skillet_right_spatula",
            () -> new SwordItem(
                    Tiers.NETHERITE, 4, -3.2f,
                    new Item.Properties().m_41486_().m_41497_(Rarity.EPIC)
            )
    );

    public SuperChefMod() {
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        // Without this call the queued entry is never added to the registry and the RegistryObject
        // stays empty.
        ITEMS.register(modBus);
    }
}
