/*
 * Exposes a key type's key and primitive classes, a primary KeyManager, a KeyManager per primitive
 * class, and the supported key types.
 */
package app.ads;

import java.security.GeneralSecurityException;
import java.util.Set;

public interface KeyTypeRegistry {
   Class getKeyClass();

   Class getPrimitiveClass();

   KeyManager getPrimary();

   KeyManager getPrimitive(Class primitiveClass) throws GeneralSecurityException;

   Set getSupportedKeyTypes();
}
