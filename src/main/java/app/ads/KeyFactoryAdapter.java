/*
 * Builds a KeyHolder primitive by casting the proto message to Message2 and passing its payload's
 * toByteArray result; the constructor's class goes to PrimitiveFactoryBase.
 */
package app.ads;

import java.security.InvalidAlgorithmParameterException;

public final class KeyFactoryAdapter extends PrimitiveFactoryBase {
    public KeyFactoryAdapter(Class cls) {
        super(cls);
    }

    @Override
    public final Object createPrimitive(ProtoMessage3 protoMessage3) throws InvalidAlgorithmParameterException {
        Message2 proto = (Message2) protoMessage3;
        return new KeyHolder(proto.getPayload().toByteArray());
    }
}
