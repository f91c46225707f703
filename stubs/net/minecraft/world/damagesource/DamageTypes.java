// Stand-in for Minecraft's damage type keys.
package net.minecraft.world.damagesource;

import net.minecraft.resources.ResourceLocation;

public class DamageTypes {
    public static final ResourceLocation f_268565_ = new ResourceLocation("minecraft", "f_268565_");
}
