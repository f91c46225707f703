// Stand-in for Epic Fight's 4x4 matrix, doing its maths through JOML.
package yesman.epicfight.api.utils.math;

import net.minecraft.world.phys.Vec3;

import org.joml.Matrix4f;
import org.joml.Vector3f;

/**
 * Wraps a JOML Matrix4f: mulBack multiplies on the right, mulFront on the left, and both
 * transforms apply the full matrix to positions.
 */
public class OpenMatrix4f {
    private final Matrix4f matrix;

    public OpenMatrix4f() {
        this.matrix = new Matrix4f();
    }

    public OpenMatrix4f(OpenMatrix4f other) {
        this.matrix = new Matrix4f(other.matrix);
    }

    public static OpenMatrix4f createTranslation(float x, float y, float z) {
        OpenMatrix4f result = new OpenMatrix4f();
        result.matrix.translation(x, y, z);
        return result;
    }

    public static OpenMatrix4f createRotatorDeg(float degrees, Vec3f axis) {
        return new OpenMatrix4f().rotate((float) Math.toRadians(degrees), axis);
    }

    /** this = this * rotation */
    public OpenMatrix4f rotate(float radians, Vec3f axis) {
        matrix.rotate(radians, axis.x, axis.y, axis.z);
        return this;
    }

    /** this = this * other */
    public OpenMatrix4f mulBack(OpenMatrix4f other) {
        matrix.mul(other.matrix);
        return this;
    }

    /** this = other * this */
    public OpenMatrix4f mulFront(OpenMatrix4f other) {
        matrix.mulLocal(other.matrix);
        return this;
    }

    public static Vec3 transform(OpenMatrix4f mat, Vec3 point) {
        Vector3f result = mat.matrix.transformPosition(new Vector3f((float) point.f_82479_, (float) point.f_82480_, (float) point.f_82481_));
        return new Vec3(result.x, result.y, result.z);
    }

    public static Vec3f transform3v(OpenMatrix4f mat, Vec3f point, Vec3f dest) {
        Vector3f result = mat.matrix.transformPosition(new Vector3f(point.x, point.y, point.z));
        dest.x = result.x;
        dest.y = result.y;
        dest.z = result.z;
        return dest;
    }
}
