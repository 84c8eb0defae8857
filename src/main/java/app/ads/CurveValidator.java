/*
 * Gives the parameters of the NIST prime curves P-256, P-384 and P-521 by their field size. It
 * also checks that a public point lies on a prime-field curve before that point is used.
 */
package app.ads;

import java.math.BigInteger;
import java.security.AlgorithmParameters;
import java.security.GeneralSecurityException;
import java.security.spec.ECFieldFp;
import java.security.spec.ECGenParameterSpec;
import java.security.spec.ECParameterSpec;
import java.security.spec.ECPoint;
import java.security.spec.EllipticCurve;

/** The NIST prime curves by size, and the check that a point lies on its curve. */
public final class CurveValidator {
    private CurveValidator() {
    }

    /** P-256, P-384 or P-521, by the size of their field in bits. */
    public static ECParameterSpec spec(int bits) throws GeneralSecurityException {
        // Any other size fails before the EC provider is asked; for example, 224 throws unknown
        // curve.
        if (bits != 256 && bits != 384 && bits != 521) {
            throw new GeneralSecurityException("unknown curve: " + bits);
        }
        AlgorithmParameters parameters = AlgorithmParameters.getInstance("EC");
        // The curve's name is secp, then the size, then r1, so 384 gives secp384r1.
        parameters.init(new ECGenParameterSpec("secp" + bits + "r1"));
        return parameters.getParameterSpec(ECParameterSpec.class);
    }

    public static void validate(ECPoint point, EllipticCurve curve) throws GeneralSecurityException {
        if (point.equals(ECPoint.POINT_INFINITY)) {
            throw new GeneralSecurityException("point is at infinity");
        }
        BigInteger p = ((ECFieldFp) curve.getField()).getP();
        BigInteger x = point.getAffineX();
        BigInteger y = point.getAffineY();
        // Both coordinates must be field elements, from 0 to p-1.
        if (x.signum() < 0 || x.compareTo(p) >= 0 || y.signum() < 0 || y.compareTo(p) >= 0) {
            throw new GeneralSecurityException("point coordinates out of range");
        }
        // Checks the curve equation y² = x³ + ax + b mod p.
        BigInteger rhs = x.pow(3).add(curve.getA().multiply(x)).add(curve.getB()).mod(p);
        if (!y.pow(2).mod(p).equals(rhs)) {
            throw new GeneralSecurityException("point is not on the curve");
        }
    }
}
