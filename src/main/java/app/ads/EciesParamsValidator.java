/*
 * Checks each ECIES parameter in turn and throws GeneralSecurityException at the first one that
 * fails.
 */
package app.ads;

import java.security.GeneralSecurityException;

/** Checks the parameters of an ECIES-AEAD-HKDF key. */
public final class EciesParamsValidator {
    private EciesParamsValidator() {
    }

    public static void validate(EciesParams params) throws GeneralSecurityException {
        // The curve and hash lookup results are dropped, so these two calls count only for any
        // exception they throw.
        CurveValidator.spec(params.getCurve());
        HmacPrimitive.algorithm(params.getHash());
        if (params.getPointFormat() != 0 && params.getPointFormat() != 1) {
            throw new GeneralSecurityException("unknown point format: " + params.getPointFormat());
        }
        KeyValidators.validateAesKeySize(params.getDemKeySize());
    }
}
