/*
 * Builds a primitive by casting the key to FrameMetadata, looking up its header value in
 * KeyRegistry, and calling create on the result.
 */
package app.ads;

import java.security.GeneralSecurityException;

public final class PrimitiveFactory3 extends PrimitiveFactoryBase {
   @Override
   public final Object createPrimitive(final ProtoMessage3 key) throws GeneralSecurityException {
      return KeyRegistry.lookup(((FrameMetadata) key).getHeader().getValue()).create();
   }

   public PrimitiveFactory3(final Class primitiveClass) {
      super(primitiveClass);
   }
}
