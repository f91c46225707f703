// Stand-in for Forge's registry object: answers once its registry has fired.
package net.minecraftforge.registries;

import java.util.Objects;

import net.minecraft.resources.ResourceLocation;

public class RegistryObject<T> {
    private final ForgeRegistries.Registry<? super T> registry;
    private final ResourceLocation id;

    RegistryObject(ForgeRegistries.Registry<? super T> registry, ResourceLocation id) {
        this.registry = registry;
        this.id = id;
    }

    @SuppressWarnings("unchecked")
    public T get() {
        return (T) Objects.requireNonNull(registry.entries.get(id), () -> id + " is not registered yet");
    }
}
