// Stand-in for Forge's deferred register: fills its registry when that registry fires on the bus.
package net.minecraftforge.registries;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.IEventBus;

public class DeferredRegister<T> {
    private final ForgeRegistries.Registry<T> registry;
    private final String modId;
    private final Map<ResourceLocation, Supplier<? extends T>> suppliers = new LinkedHashMap<>();

    private DeferredRegister(ForgeRegistries.Registry<T> registry, String modId) {
        this.registry = registry;
        this.modId = modId;
    }

    public static <T> DeferredRegister<T> create(ForgeRegistries.Registry<T> registry, String modId) {
        return new DeferredRegister<>(registry, modId);
    }

    public <I extends T> RegistryObject<I> register(String name, Supplier<? extends I> supplier) {
        ResourceLocation id = new ResourceLocation(modId, name);
        // A repeated name replaces the earlier supplier here, whereas Forge throws on a duplicate
        // registration.
        suppliers.put(id, supplier);
        return new RegistryObject<>(registry, id);
    }

    public void register(IEventBus bus) {
        bus.addListener(ForgeRegistries.Registry.class, fired -> {
            if (fired == registry) {
                suppliers.forEach((id, supplier) -> registry.entries.put(id, supplier.get()));
            }
        });
    }
}
