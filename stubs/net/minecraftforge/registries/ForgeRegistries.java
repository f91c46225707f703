// Stand-in for Forge's registries: the item registry, posted on the mod bus when it fires.
package net.minecraftforge.registries;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

public class ForgeRegistries {
    public static final Registry<Item> ITEMS = new Registry<>();

    public static class Registry<T> {
        public final Map<ResourceLocation, T> entries = new LinkedHashMap<>();
    }
}
