// Stand-in for Epic Fight's animation events: a handler fired at a time, on the side it names.
package yesman.epicfight.api.animation.property;

import net.minecraft.server.level.ServerLevel;

import yesman.epicfight.api.animation.types.StaticAnimation;
import yesman.epicfight.world.capabilities.entitypatch.LivingEntityPatch;

public class AnimationEvent {
    public enum Side {
        CLIENT, SERVER, BOTH
    }

    @FunctionalInterface
    public interface Handler {
        void fire(LivingEntityPatch<?> entitypatch, StaticAnimation animation, Object[] params);
    }

    public static class TimeStampedEvent {
        public final float time;
        private final Handler handler;
        private final Side side;

        private TimeStampedEvent(float time, Handler handler, Side side) {
            this.time = time;
            this.handler = handler;
            this.side = side;
        }

        public static TimeStampedEvent create(float time, Handler handler, Side side) {
            return new TimeStampedEvent(time, handler, side);
        }

        /** Fires where its side says: the server on a ServerLevel, the client on any other level. */
        public void execute(LivingEntityPatch<?> entitypatch, StaticAnimation animation) {
            boolean server = entitypatch.getOriginal().m_9236_() instanceof ServerLevel;
            if (side == Side.BOTH || (side == Side.SERVER) == server) {
                handler.fire(entitypatch, animation, new Object[0]);
            }
        }
    }
}
