/*
 * Builds 3x3 projective matrices that carry points from one quadrilateral to another and applies
 * them to packed x,y arrays. quadToQuad combines the inverse of one squareToQuad with a second,
 * forward squareToQuad through times. Instances are immutable, and callers map their points with
 * transformPoints.
 */
package app.decode;

/**
 * <p>This class implements a perspective transform in two dimensions. Given four source and four
 * destination points, it will compute the transformation implied between them.</p>
 *
 * 此类在二维中实现透视变换。给定四个源点和四个目标点，它将计算它们之间的隐含转换。
 */
public final class PerspectiveTransform {

    private final float m11;
    private final float m12;
    private final float m13;
    private final float m21;
    private final float m22;
    private final float m23;
    private final float m31;
    private final float m32;
    private final float m33;

    /**
     * Arguments come row by row and are stored transposed, so argument m12 lands in field m21 and
     * so on. transformPoints then computes x' = (m11 x + m21 y + m31) / (m13 x + m23 y + m33).
     */
    private PerspectiveTransform(float m11, float m12, float m13,
                                 float m21, float m22, float m23,
                                 float m31, float m32, float m33) {
        this.m11 = m11;
        this.m12 = m21;
        this.m13 = m31;
        this.m21 = m12;
        this.m22 = m22;
        this.m23 = m32;
        this.m31 = m13;
        this.m32 = m23;
        this.m33 = m33;
    }

    /**
     * <p>Makes a perspective transform that maps from quadrilateral a to quadrilateral b.</p>
     *
     * 制作从四边形A到四边形B的透视变换。
     *
     */
    public static PerspectiveTransform quadToQuad(float x0, float y0, float x1, float y1,
                                                  float x2, float y2, float x3, float y3,
                                                  float x0p, float y0p, float x1p, float y1p,
                                                  float x2p, float y2p, float x3p, float y3p) {
        PerspectiveTransform qToS = quadToSquare(x0, y0, x1, y1, x2, y2, x3, y3);
        PerspectiveTransform sToQ = squareToQuad(x0p, y0p, x1p, y1p, x2p, y2p, x3p, y3p);
        // The product applies qToS first, so a point travels from the source quad to the unit
        // square and then to the destination quad.
        return sToQ.times(qToS);
    }

    /**
     * The adjoint differs from the true inverse only by the determinant, a scale factor that the
     * division in transformPoints cancels out.
     */
    public static PerspectiveTransform quadToSquare(float x0, float y0, float x1, float y1,
                                                    float x2, float y2, float x3, float y3) {
        // Here, the adjoint serves as the inverse:
        // 在这里，伴随函数起到逆的作用：
        return squareToQuad(x0, y0, x1, y1, x2, y2, x3, y3).buildAdjoint();
    }

    public static PerspectiveTransform squareToQuad(float x0, float y0, float x1, float y1,
                                                    float x2, float y2, float x3, float y3) {
        // Square corners (0,0), (1,0), (1,1) and (0,1) go to points 0 to 3. When dx3 and dy3 are
        // both zero the quad is a parallelogram and the map is affine. Example: the unit square
        // itself gives dx3 = 0 - 1 + 1 - 0 = 0 and the identity matrix.
        float dx3 = x0 - x1 + x2 - x3;
        float dy3 = y0 - y1 + y2 - y3;
        if (dx3 == 0.0f && dy3 == 0.0f) {
            // Affine
            return new PerspectiveTransform(x1 - x0, x2 - x1, x0,
                    y1 - y0, y2 - y1, y0,
                    0.0f, 0.0f, 1.0f);
        } else {
            float dx1 = x1 - x2;
            float dx2 = x3 - x2;
            float dy1 = y1 - y2;
            float dy2 = y3 - y2;
            // a and b are the perspective terms. If points 1, 2 and 3 lie on one line, the
            // denominator is zero and the entries become infinite or NaN.
            float denominator = dx1 * dy2 - dx2 * dy1;
            float a = (dx3 * dy2 - dx2 * dy3) / denominator;
            float b = (dx1 * dy3 - dx3 * dy1) / denominator;
            return new PerspectiveTransform(x1 - x0 + a * x1, x3 - x0 + b * x3, x0,
                    y1 - y0 + a * y1, y3 - y0 + b * y3, y0,
                    a, b, 1.0f);
        }
    }

    PerspectiveTransform buildAdjoint() {
        // Adjoint is the transpose of the cofactor matrix:
        // 伴随是协因子矩阵的转置：
        return new PerspectiveTransform(m22 * m33 - m23 * m32,
                m23 * m31 - m21 * m33,
                m21 * m32 - m22 * m31,
                m13 * m32 - m12 * m33,
                m11 * m33 - m13 * m31,
                m12 * m31 - m11 * m32,
                m12 * m23 - m13 * m22,
                m13 * m21 - m11 * m23,
                m11 * m22 - m12 * m21);
    }

    /**
     * The resulting transform maps a point through other first and then through this.
     */
    PerspectiveTransform times(PerspectiveTransform other) {
        return new PerspectiveTransform(m11 * other.m11 + m21 * other.m12 + m31 * other.m13,
                m11 * other.m21 + m21 * other.m22 + m31 * other.m23,
                m11 * other.m31 + m21 * other.m32 + m31 * other.m33,
                m12 * other.m11 + m22 * other.m12 + m32 * other.m13,
                m12 * other.m21 + m22 * other.m22 + m32 * other.m23,
                m12 * other.m31 + m22 * other.m32 + m32 * other.m33,
                m13 * other.m11 + m23 * other.m12 + m33 * other.m13,
                m13 * other.m21 + m23 * other.m22 + m33 * other.m23,
                m13 * other.m31 + m23 * other.m32 + m33 * other.m33);
    }

    /**
     * Rewrites points in place, pair by pair. An odd trailing value is left untouched, and an
     * empty array does nothing. A point whose denominator is zero becomes infinite or NaN.
     */
    public void transformPoints(float[] points) {
        int max = points.length - 1; // points.length must be even 点。长度必须是偶数
        for (int i = 0; i < max; i += 2) {
            float x = points[i];
            float y = points[i + 1];
            float denominator = m13 * x + m23 * y + m33;
            points[i] = (m11 * x + m21 * y + m31) / denominator;
            points[i + 1] = (m12 * x + m22 * y + m32) / denominator;
        }
    }
}
