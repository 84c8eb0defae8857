/*
 * Immutable value type holding nine doubles, with four shared constants for the quarter-turn
 * rotations. Equality and hashing both work on the exact bit pattern of each double, so the two
 * stay consistent. toString names a matrix that equals one of the constants and otherwise prints
 * its numbers.
 */
package app.ads;

public final class RotationMatrix {
    /**
     * The four constants differ only in their first four entries: (1,0,0,1), (0,1,-1,0),
     * (-1,0,0,-1) and (0,-1,1,0). The last five entries are 0, 0, 1, 0, 0 in all four.
     */
    public static final RotationMatrix IDENTITY = new RotationMatrix(1.0d, 0.0d, 0.0d, 1.0d, 0.0d, 0.0d, 1.0d, 0.0d, 0.0d);
    public static final RotationMatrix ROTATE_180;
    public static final RotationMatrix ROTATE_270;
    public static final RotationMatrix ROTATE_90 = new RotationMatrix(0.0d, 1.0d, -1.0d, 0.0d, 0.0d, 0.0d, 1.0d, 0.0d, 0.0d);
    public final double m00;
    public final double m01;
    public final double m02;
    public final double m10;
    public final double m11;
    public final double m12;
    public final double m20;
    public final double m21;
    public final double m22;

      static {
        // This block runs after the IDENTITY and ROTATE_90 initializers, in textual order, so all
        // four constants are set before any of them is read from outside the class.
        RotationMatrix rotationMatrix = new RotationMatrix(-1.0d, 0.0d, 0.0d, -1.0d, 0.0d, 0.0d, 1.0d, 0.0d, 0.0d);
        ROTATE_180 = rotationMatrix;
        ROTATE_270 = new RotationMatrix(0.0d, -1.0d, 1.0d, 0.0d, 0.0d, 0.0d, 1.0d, 0.0d, 0.0d);
    }

    /**
     * Arguments fill the fields in the order m00, m01, m02, m10, m11, m12, m20, m21, m22. For
     * ROTATE_90 that puts 0 in m00, 1 in m01 and -1 in m02.
     */
    public RotationMatrix(double f, double f2, double f3, double f4, double f5, double f6, double f7, double f8, double f9) {
        this.m00 = f;
        this.m01 = f2;
        this.m02 = f3;
        this.m10 = f4;
        this.m11 = f5;
        this.m12 = f6;
        this.m20 = f7;
        this.m21 = f8;
        this.m22 = f9;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || RotationMatrix.class != obj.getClass()) {
            return false;
        }
        RotationMatrix rotationMatrix = (RotationMatrix) obj;
        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0. So a matrix
        // holding -0.0 where IDENTITY holds 0.0 is not equal to it.
        if (Double.compare(rotationMatrix.m00, this.m00) != 0 || Double.compare(rotationMatrix.m01, this.m01) != 0 || Double.compare(rotationMatrix.m02, this.m02) != 0 || Double.compare(rotationMatrix.m20, this.m20) != 0 || Double.compare(rotationMatrix.m21, this.m21) != 0 || Double.compare(rotationMatrix.m22, this.m22) != 0 || Double.compare(rotationMatrix.m10, this.m10) != 0 || Double.compare(rotationMatrix.m11, this.m11) != 0 || Double.compare(rotationMatrix.m12, this.m12) != 0) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        double d = this.m11;
        // Using each value's raw 64-bit pattern matches how Double.compare tells values apart, so
        // equal matrices always get equal hashes.
        long j = Double.doubleToLongBits(d);
        double d2 = this.m12;
        long j2 = Double.doubleToLongBits(d2);
        double d3 = this.m20;
        long j3 = Double.doubleToLongBits(d3);
        double d4 = this.m00;
        long j4 = Double.doubleToLongBits(d4);
        double d5 = this.m01;
        long j5 = Double.doubleToLongBits(d5);
        double d6 = this.m02;
        long j6 = Double.doubleToLongBits(d6);
        double d7 = this.m10;
        long j7 = Double.doubleToLongBits(d7);
        double d8 = this.m21;
        long j8 = Double.doubleToLongBits(d8);
        double d9 = this.m22;
        long j9 = Double.doubleToLongBits(d9);
        // Each long is folded to an int by xoring its high and low halves, then combined in a
        // multiply-by-31 chain that starts from m11. For 1.0, the bits 0x3FF0000000000000 fold to
        // 0x3FF00000.
        return (((((((((((((((((int) (j ^ (j >>> 32))) * 31) + ((int) (j2 ^ (j2 >>> 32)))) * 31) + ((int) (j3 >>> 32 ^ j3))) * 31) + ((int) (j4 >>> 32 ^ j4))) * 31) + ((int) (j5 >>> 32 ^ j5))) * 31) + ((int) (j6 >>> 32 ^ j6))) * 31) + ((int) (j7 >>> 32 ^ j7))) * 31) + ((int) (j8 ^ (j8 >>> 32)))) * 31) + ((int) (j9 >>> 32 ^ j9));
    }

    @Override
    public final String toString() {
        // The constants are tried in turn. A matrix matching none of them falls through, and all
        // nine fields are appended, starting with m11.
        if (equals(IDENTITY)) {
            return "Rotate 0°";
        }
        if (equals(ROTATE_90)) {
            return "Rotate 90°";
        }
        if (equals(ROTATE_180)) {
            return "Rotate 180°";
        }
        if (equals(ROTATE_270)) {
            return "Rotate 270°";
        }
        double d = this.m11;
        double d2 = this.m12;
        double d3 = this.m20;
        double d4 = this.m00;
        double d5 = this.m01;
        double d6 = this.m02;
        double d8 = this.m10;
        double d9 = this.m21;
        double d10 = this.m22;
        StringBuilder sb = new StringBuilder("Matrix{u=");
        sb.append(d);
        sb.append("");
        sb.append(d2);
        sb.append("");
        sb.append(d3);
        sb.append("");
        sb.append(d4);
        sb.append("");
        sb.append(d5);
        sb.append("").append(d6).append("").append(d8);
        sb.append("").append(d9).append("").append(d10).append("}");
        return sb.toString();
    }
}
