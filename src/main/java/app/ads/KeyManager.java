package app.ads;

import java.security.GeneralSecurityException;

/** Makes the primitive of one class from serialized keys of one key type. */
public interface KeyManager {
    Object getPrimitive(ByteString serializedKey) throws GeneralSecurityException;
}
