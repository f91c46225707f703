// Stand-in for Epic Fight's server-side player patch.
package yesman.epicfight.world.capabilities.entitypatch.player;

import net.minecraft.world.entity.LivingEntity;

public class ServerPlayerPatch extends PlayerPatch<LivingEntity> {
    public ServerPlayerPatch(LivingEntity original) {
        super(original);
    }
}
