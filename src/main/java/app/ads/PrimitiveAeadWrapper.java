/*
 * Uses only the primary entry of the primitive set, returning that entry's prefix followed by its
 * primitive's output, joined by Bytes.concat.
 */
package app.ads;

import java.security.GeneralSecurityException;

public final class PrimitiveAeadWrapper implements MacFunction {
    public final PrimitiveSet primitiveSet;

    public PrimitiveAeadWrapper(PrimitiveSet primitiveSet) {
        this.primitiveSet = primitiveSet;
    }

    @Override
    public final byte[] compute(byte[] data, byte[] associatedData) throws GeneralSecurityException {
        return Bytes.concat(this.primitiveSet.getPrimary().getPrefix(), ((MacFunction) this.primitiveSet.getPrimary().getPrimitive()).compute(data, associatedData));
    }
}
