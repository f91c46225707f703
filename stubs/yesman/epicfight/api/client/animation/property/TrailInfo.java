// Stand-in for Epic Fight's swing trail settings; nothing draws them here.
package yesman.epicfight.api.client.animation.property;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.phys.Vec3;

public class TrailInfo {
    public float r, g, b, startTime, endTime;
    public Vec3 startPos, endPos;
    public int lifetime, interpolations;
    public String joint, texture;
    public InteractionHand itemSkinHand;
    public ParticleTypes.ParticleType type;

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        private final TrailInfo info = new TrailInfo();

        public Builder r(float r) {
            info.r = r;
            return this;
        }

        public Builder g(float g) {
            info.g = g;
            return this;
        }

        public Builder b(float b) {
            info.b = b;
            return this;
        }

        public Builder startPos(Vec3 startPos) {
            info.startPos = startPos;
            return this;
        }

        public Builder endPos(Vec3 endPos) {
            info.endPos = endPos;
            return this;
        }

        public Builder lifetime(int lifetime) {
            info.lifetime = lifetime;
            return this;
        }

        public Builder interpolations(int interpolations) {
            info.interpolations = interpolations;
            return this;
        }

        public Builder joint(String joint) {
            info.joint = joint;
            return this;
        }

        public Builder itemSkinHand(InteractionHand hand) {
            info.itemSkinHand = hand;
            return this;
        }

        public Builder texture(String texture) {
            info.texture = texture;
            return this;
        }

        public Builder type(ParticleTypes.ParticleType type) {
            info.type = type;
            return this;
        }

        public Builder time(float startTime, float endTime) {
            info.startTime = startTime;
            info.endTime = endTime;
            return this;
        }

        public TrailInfo create() {
            return info;
        }
    }
}
