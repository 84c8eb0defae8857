package app.ads;

import java.security.GeneralSecurityException;

public final class PrimitiveFactory2 extends PrimitiveFactoryBase {
  
  public PrimitiveFactory2(Class primitiveClass) {
	super(primitiveClass);
  }

  @Override
  public Object createFromKey(LiteMessage message) throws GeneralSecurityException {
    ConfigMessage2 key = (ConfigMessage2) message;
    return new MacVerifier(new HmacPrimitive(key.getMode().getValue()), key.getSubConfig().getCount());
  }
}
