/*
 * Turns an AdSettings key message into a MacVerifier over an HmacPrimitive of that key, using the
 * count from the key's config; any other message type fails the cast.
 */
package app.ads;

import java.security.GeneralSecurityException;

public final class PrimitiveFactory2 extends PrimitiveFactoryBase {
  
  public PrimitiveFactory2(Class primitiveClass) {
	super(primitiveClass);
  }

  @Override
  public Object createPrimitive(ProtoMessage3 message) throws GeneralSecurityException {
    AdSettings key = (AdSettings) message;
    return new MacVerifier(new HmacPrimitive(key), key.getConfig().getCount());
  }
}
