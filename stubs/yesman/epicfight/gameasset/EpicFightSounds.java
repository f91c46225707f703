// Stand-in for Epic Fight's sounds.
package yesman.epicfight.gameasset;

import java.util.function.Supplier;

import net.minecraft.sounds.SoundEvents.SoundEvent;

public class EpicFightSounds {
    /**
     * Each get makes a new SoundEvent; registry entries return one instance.
     */
    public static final Supplier<SoundEvent> BLUNT_HIT_HARD = () -> new SoundEvent("epicfight:blunt_hit_hard");
    public static final Supplier<SoundEvent> ENTITY_MOVE = () -> new SoundEvent("epicfight:entity_move");
    public static final Supplier<SoundEvent> WHOOSH_SHARP = () -> new SoundEvent("epicfight:whoosh_sharp");
    public static final Supplier<SoundEvent> BLADE_RUSH_FINISHER = () -> new SoundEvent("epicfight:blade_rush_finisher");
    public static final Supplier<SoundEvent> WHOOSH_BIG = () -> new SoundEvent("epicfight:whoosh_big");
    public static final Supplier<SoundEvent> BLADE_HIT = () -> new SoundEvent("epicfight:blade_hit");
}
