// Stand-in for Epic Fight's skill.
package yesman.epicfight.skill;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

import yesman.epicfight.world.capabilities.entitypatch.player.PlayerPatch;
import yesman.epicfight.world.capabilities.entitypatch.player.ServerPlayerPatch;
import yesman.epicfight.world.capabilities.item.CapabilityItem;

public class Skill {
    /** The id the skill was built under. */
    public ResourceLocation id;

    public List<Component> getTooltipOnItem(ItemStack itemstack, CapabilityItem cap, PlayerPatch<?> playerCap) {
        return new ArrayList<>();
    }

    /** Sets the stack of each of the player's slots that holds this skill. */
    public void setStackSynchronize(ServerPlayerPatch executer, int amount) {
        for (SkillSlots slot : SkillSlots.values()) {
            PlayerPatch.SkillContainer container = executer.getSkill(slot);
            if (container.getSkill() == this) {
                container.stack = amount;
            }
        }
    }
}
