// Stand-in for Epic Fight's capabilities: the patch the host attached to each entity.
package yesman.epicfight.world.capabilities;

import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.world.entity.LivingEntity;

import yesman.epicfight.world.capabilities.entitypatch.LivingEntityPatch;

public class EpicFightCapabilities {
    /**
     * Filled by each patch constructor, not read from the entity's Forge capability.
     */
    private static final Map<LivingEntity, LivingEntityPatch<?>> PATCHES = new WeakHashMap<>();

    public static void attach(LivingEntityPatch<?> entitypatch) {
        PATCHES.put(entitypatch.getOriginal(), entitypatch);
    }

    public static <T> T getEntityPatch(LivingEntity entity, Class<T> type) {
        Object entitypatch = PATCHES.get(entity);
        return type.isInstance(entitypatch) ? type.cast(entitypatch) : null;
    }
}
