// Stand-in for Minecraft's entity attributes.
package net.minecraft.world.entity.ai.attributes;

public class Attributes {
    // attack damage
    public static final Attribute f_22281_ = new Attribute("attack_damage");

    public record Attribute(String name) {
    }
}
