package app.ads;

import java.security.GeneralSecurityException;

/** Creates the primitive of one class from a key message; a {@link PrimitiveFactory} holds it. */
public abstract class PrimitiveFactoryBase {
    public final Class primitiveClass;

    public PrimitiveFactoryBase(Class primitiveClass) {
        this.primitiveClass = primitiveClass;
    }

    public final Class getPrimitiveClass() {
        return primitiveClass;
    }

    public abstract Object createPrimitive(ProtoMessage3 key) throws GeneralSecurityException;
}
