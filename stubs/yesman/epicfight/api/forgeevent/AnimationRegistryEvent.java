// Stand-in for Epic Fight's animation registry event: each namespace's animation builder.
package yesman.epicfight.api.forgeevent;

import java.util.LinkedHashMap;
import java.util.Map;

public class AnimationRegistryEvent {
    private final Map<String, Runnable> registryMap = new LinkedHashMap<>();

    public Map<String, Runnable> getRegistryMap() {
        return registryMap;
    }
}
