// Stand-in for Epic Fight's skill build event: each skill built under its mod's namespace.
package yesman.epicfight.api.forgeevent;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;

import net.minecraft.resources.ResourceLocation;

import yesman.epicfight.skill.Skill;

/**
 * Per-mod workers build skills, set each id from modid and name, and store them in skills.
 */
public class SkillBuildEvent {
    public final Map<ResourceLocation, Skill> skills = new LinkedHashMap<>();

    public ModRegistryWorker createRegistryWorker(String modid) {
        return new ModRegistryWorker(modid);
    }

    public class ModRegistryWorker {
        private final String modid;

        private ModRegistryWorker(String modid) {
            this.modid = modid;
        }

        public <B, T extends Skill> T build(String name, Function<B, T> constructor, B builder) {
            T skill = constructor.apply(builder);
            skill.id = new ResourceLocation(modid, name);
            skills.put(skill.id, skill);
            return skill;
        }
    }
}
