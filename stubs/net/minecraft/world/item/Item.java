// Stand-in for Minecraft's item: keeps the properties the mod sets.
package net.minecraft.world.item;

public class Item {
    public final boolean fireResistant;
    public final Rarity rarity;

    public Item(Properties properties) {
        this.fireResistant = properties.fireResistant;
        this.rarity = properties.rarity;
    }

    /**
     * Holds two settings; Minecraft's Properties also sets stack size, durability.
     */
    public static class Properties {
        private boolean fireResistant;
        private Rarity rarity = Rarity.COMMON;

        // fire resistant
        public Properties m_41486_() {
            this.fireResistant = true;
            return this;
        }

        // rarity
        public Properties m_41497_(Rarity rarity) {
            this.rarity = rarity;
            return this;
        }
    }
}
