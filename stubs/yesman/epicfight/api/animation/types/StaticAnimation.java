// Stand-in for Epic Fight's animation: its clip path, properties, timed events and state windows.
package yesman.epicfight.api.animation.types;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

import yesman.epicfight.api.animation.property.AnimationEvent;
import yesman.epicfight.api.animation.property.AnimationProperty;
import yesman.epicfight.api.model.Armature;

public class StaticAnimation extends DynamicAnimation {
    /** Each registered animation by id; the host sets the namespace that new ones register under. */
    public static final Map<ResourceLocation, StaticAnimation> REGISTRY = new LinkedHashMap<>();
    public static String registeringNamespace;

    public final String path;
    public final List<AnimationEvent.TimeStampedEvent> events = new ArrayList<>();
    private final Map<AnimationProperty<?>, Object> properties = new HashMap<>();
    private final List<StateWindow> states = new ArrayList<>();
    private float windowStart;
    private float windowEnd = Float.MAX_VALUE;

    public StaticAnimation(boolean repeat, String path, Armature armature) {
        this(0.0F, repeat, path, armature, false);
    }

    public StaticAnimation(float convertTime, boolean repeat, String path, Armature armature, boolean noRegister) {
        this.path = path;
        if (!noRegister) {
            REGISTRY.put(new ResourceLocation(registeringNamespace, path), this);
        }
    }

    public <V> StaticAnimation addProperty(AnimationProperty<V> property, V value) {
        properties.put(property, value);
        return this;
    }

    @SuppressWarnings("unchecked")
    public <V> V getProperty(AnimationProperty<V> property) {
        return (V) properties.get(property);
    }

    public StaticAnimation addEvents(AnimationEvent.TimeStampedEvent... events) {
        this.events.addAll(Arrays.asList(events));
        return this;
    }

    /** Opens the time window that the states added next hold in. */
    public StaticAnimation newTimePair(float start, float end) {
        this.windowStart = start;
        this.windowEnd = end;
        return this;
    }

    /** Sets the state in the open window, in place of what the window held for it. */
    public <T> StaticAnimation addStateRemoveOld(EntityState<T> state, T value) {
        states.removeIf(window -> window.state == state && window.start == windowStart && window.end == windowEnd);
        states.add(new StateWindow(windowStart, windowEnd, state, value));
        return this;
    }

    /** The state at a time of this animation: the value of the window holding it, else the default. */
    @SuppressWarnings("unchecked")
    public <T> T getState(EntityState<T> state, float time) {
        for (StateWindow window : states) {
            if (window.state == state && time >= window.start && time < window.end) {
                return (T) window.value;
            }
        }
        return state.defaultValue();
    }

    private record StateWindow(float start, float end, EntityState<?> state, Object value) {
    }
}
