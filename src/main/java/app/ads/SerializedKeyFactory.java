package app.ads;

import java.security.GeneralSecurityException;

/**
 * Creates a {@link KeyHandle} from a {@link SettingsMessage2}.
 */
public final class SerializedKeyFactory extends PrimitiveFactoryBase {
  /**
   * @param handleClass The class of the primitive that this factory returns.
   */
  public SerializedKeyFactory(Class handleClass) {
    super(handleClass);
  }

  @Override
  public final Object createPrimitive(ProtoMessage3 keyProto)
      throws GeneralSecurityException {
    final var settingsMessage = (SettingsMessage2) keyProto;
    return new KeyHandle(
        settingsMessage.getUnknownFields().toByteArray(), settingsMessage.getSettings().getVersion());
  }
}
