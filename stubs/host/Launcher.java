// Stand-in loader: does the host's part (Forge's and Epic Fight's) in loading the mod, and starts it.
package host;

import java.io.IOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Stream;

import com.google.gson.JsonParser;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLEnvironment;
import net.minecraftforge.registries.ForgeRegistries;

import yesman.epicfight.api.animation.types.StaticAnimation;
import yesman.epicfight.api.forgeevent.AnimationRegistryEvent;
import yesman.epicfight.api.forgeevent.SkillBuildEvent;
import yesman.epicfight.api.forgeevent.WeaponCapabilityPresetRegistryEvent;
import yesman.epicfight.skill.Skill;
import yesman.epicfight.world.capabilities.item.CapabilityItem;

public class Launcher {
    public final String modId;
    public final List<ResourceLocation> animations = new ArrayList<>();
    public final List<ResourceLocation> missingClips = new ArrayList<>();
    public final Map<ResourceLocation, Skill> skills;
    public final Map<ResourceLocation, Function<Item, CapabilityItem.Builder>> presets;
    public final Map<ResourceLocation, CapabilityItem> capabilities = new LinkedHashMap<>();

    /** Loads the mod that META-INF/mods.toml names, on the given side. */
    public Launcher(Dist dist) throws Exception {
        FMLEnvironment.dist = dist;
        URL modsToml = resource("META-INF/mods.toml");
        modId = readModId(read(modsToml));
        List<Class<?>> classes = classesUnder(Path.of(modsToml.toURI()).getParent().getParent());

        IEventBus modBus = new IEventBus();
        new FMLJavaModLoadingContext(modBus);
        for (Class<?> type : classes) {
            Mod mod = type.getAnnotation(Mod.class);
            if (mod != null && mod.value().equals(modId)) {
                type.getDeclaredConstructor().newInstance();
            }
        }
        for (Class<?> type : classes) {
            Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
            if (subscriber != null && subscriber.modid().equals(modId) && subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD) {
                modBus.register(type);
            }
        }
        URL language = resource("assets/" + modId + "/lang/en_us.json");
        if (language != null) {
            JsonParser.parseString(read(language)).getAsJsonObject().entrySet()
                    .forEach(entry -> Component.LANGUAGE.put(entry.getKey(), entry.getValue().getAsString()));
        }
        modBus.post(ForgeRegistries.ITEMS);

        AnimationRegistryEvent animationEvent = modBus.post(new AnimationRegistryEvent());
        for (Map.Entry<String, Runnable> builder : animationEvent.getRegistryMap().entrySet()) {
            StaticAnimation.registeringNamespace = builder.getKey();
            builder.getValue().run();
        }
        for (ResourceLocation id : StaticAnimation.REGISTRY.keySet()) {
            if (animationEvent.getRegistryMap().containsKey(id.namespace())) {
                animations.add(id);
                if (resource("assets/" + id.namespace() + "/animmodels/animations/" + id.path() + ".json") == null) {
                    missingClips.add(id);
                    System.out.println("Missing animation clip: " + id);
                }
            }
        }
        skills = modBus.post(new SkillBuildEvent()).skills;
        presets = modBus.post(new WeaponCapabilityPresetRegistryEvent()).getTypeEntry();

        // each item's capability data file names the preset that builds it
        for (Map.Entry<ResourceLocation, Item> item : ForgeRegistries.ITEMS.entries.entrySet()) {
            ResourceLocation id = item.getKey();
            URL data = resource("data/" + id.namespace() + "/capabilities/weapons/" + id.path() + ".json");
            if (data != null) {
                String type = JsonParser.parseString(read(data)).getAsJsonObject().get("type").getAsString();
                capabilities.put(id, presets.get(ResourceLocation.parse(type)).apply(item.getValue()).build());
            }
        }
    }

    /** Starts the mod on the side given, client (the default) or server, and prints what it registered. */
    public static void main(String[] args) throws Exception {
        Dist dist = args.length > 0 && args[0].equals("server") ? Dist.DEDICATED_SERVER : Dist.CLIENT;
        Launcher host = new Launcher(dist);
        System.out.println("Loaded " + host.modId + " on " + dist);
        ForgeRegistries.ITEMS.entries.forEach((id, item) -> {
            String kind = item instanceof SwordItem sword
                    ? "sword, tier " + sword.tier + ", attack +" + sword.attackDamage + ", speed " + sword.attackSpeed + ", "
                    : "";
            System.out.println("Item " + id + ": " + kind + "fire resistant " + item.fireResistant + ", rarity " + item.rarity);
        });
        System.out.println(host.animations.size() + " animations:");
        host.animations.forEach(id -> System.out.println("  " + id));
        host.skills.forEach((id, skill) -> System.out.println("Skill " + id + ": " + skill.getClass().getSimpleName()));
        host.presets.keySet().forEach(id -> System.out.println("Weapon preset " + id));
        host.capabilities.forEach((id, capability) -> {
            ItemStack stack = new ItemStack(ForgeRegistries.ITEMS.entries.get(id));
            CapabilityItem.Styles style = capability.styleProvider.apply(null);
            Skill innate = capability.innateSkill.get(style).apply(stack);
            System.out.println("Capability of " + id + ": " + capability.category + ", " + style + ", innate skill " + innate.id
                    + ", offhand " + capability.canBePlacedOffhand);
            capability.livingMotionModifiers.get(style).forEach((motion, animation) -> System.out.println("  " + motion + " -> " + animation.path));
            System.out.println("  Tooltip:");
            innate.getTooltipOnItem(stack, capability, null).forEach(line -> System.out.println("    " + line.getString()));
        });
    }

    private static String readModId(String modsToml) {
        String section = "";
        for (String line : modsToml.split("\n")) {
            line = line.strip();
            if (line.startsWith("[")) {
                section = line;
            } else if (section.equals("[[mods]]") && line.startsWith("modId")) {
                // Only the first modId in a [[mods]] section is read, where a Forge mods.toml may
                // list several mods.
                return line.substring(line.indexOf('"') + 1, line.lastIndexOf('"'));
            }
        }
        throw new IllegalStateException("META-INF/mods.toml names no mod");
    }

    private static List<Class<?>> classesUnder(Path root) throws IOException, ClassNotFoundException {
        List<Class<?>> classes = new ArrayList<>();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : files.filter(file -> file.toString().endsWith(".class")).toList()) {
                String name = root.relativize(file).toString().replace(file.getFileSystem().getSeparator(), ".");
                classes.add(Class.forName(name.substring(0, name.length() - ".class".length()), false, Launcher.class.getClassLoader()));
            }
        }
        return classes;
    }

    private static URL resource(String path) {
        return Launcher.class.getClassLoader().getResource(path);
    }

    private static String read(URL url) throws IOException {
        try (var in = url.openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
