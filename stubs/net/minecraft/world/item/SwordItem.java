// Stand-in for Minecraft's sword item: a tier, an attack bonus and an attack speed.
package net.minecraft.world.item;

public class SwordItem extends Item {
    public final Tiers tier;
    public final int attackDamage;
    public final float attackSpeed;

    public SwordItem(Tiers tier, int attackDamage, float attackSpeed, Properties properties) {
        super(properties);
        this.tier = tier;
        this.attackDamage = attackDamage;
        this.attackSpeed = attackSpeed;
    }
}
