// Stand-in for Epic Fight's joint: a name and its offset in the model.
package yesman.epicfight.api.animation;

import yesman.epicfight.api.utils.math.Vec3f;

public class Joint {
    private final String name;
    public final Vec3f offset;

    public Joint(String name, Vec3f offset) {
        this.name = name;
        this.offset = offset;
    }

    public String getName() {
        return name;
    }
}
