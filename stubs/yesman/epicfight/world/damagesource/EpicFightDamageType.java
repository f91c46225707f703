// Stand-in for Epic Fight's damage tags.
package yesman.epicfight.world.damagesource;

import net.minecraft.resources.ResourceLocation;

public class EpicFightDamageType {
    public static final ResourceLocation FINISHER = new ResourceLocation("epicfight", "finisher");
}
