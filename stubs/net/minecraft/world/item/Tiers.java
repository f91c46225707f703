// Stand-in for Minecraft's tool tiers.
package net.minecraft.world.item;

public enum Tiers {
    NETHERITE
}
