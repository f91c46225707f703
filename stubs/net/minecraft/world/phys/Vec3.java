// Stand-in for Minecraft's immutable vector.
package net.minecraft.world.phys;

public class Vec3 {
    // zero
    public static final Vec3 f_82478_ = new Vec3(0.0, 0.0, 0.0);
    // x, y, z
    public final double f_82479_;
    public final double f_82480_;
    public final double f_82481_;

    public Vec3(double x, double y, double z) {
        this.f_82479_ = x;
        this.f_82480_ = y;
        this.f_82481_ = z;
    }

    public double m_7096_() {
        return f_82479_;
    }

    public double m_7098_() {
        return f_82480_;
    }

    public double m_7094_() {
        return f_82481_;
    }

    // normalise
    public Vec3 m_82541_() {
        double length = Math.sqrt(f_82479_ * f_82479_ + f_82480_ * f_82480_ + f_82481_ * f_82481_);
        // Multiplies by 1/length where Minecraft divides by length, so results can differ in the
        // last bit.
        return length < 1.0E-4 ? f_82478_ : m_82490_(1.0 / length);
    }

    // scale
    public Vec3 m_82490_(double factor) {
        return new Vec3(f_82479_ * factor, f_82480_ * factor, f_82481_ * factor);
    }

    // add
    public Vec3 m_82520_(double dx, double dy, double dz) {
        return new Vec3(f_82479_ + dx, f_82480_ + dy, f_82481_ + dz);
    }
}
