package app.ads;

import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * PrimitiveFactory handles instantiating Primitives from ProtoMessage3.
 */
public abstract class PrimitiveFactory {
  public final Class keyClass;
  public final Class primitiveClass;
  public final Map factories;

  @SafeVarargs
  public PrimitiveFactory(
      Class keyClass, PrimitiveFactoryBase... factories) {
    this.keyClass = keyClass;
    Map res = new HashMap<>();
    for (int i = 0; i < factories.length; i++) {
      PrimitiveFactoryBase factory = factories[i];
      if (res.containsKey(factory.getPrimitiveClass())) {
        throw new IllegalArgumentException(
            "KeyTypeManager constructed with duplicate factories for primitive "
                + factory.getPrimitiveClass().getCanonicalName());
      }
      res.put(factory.getPrimitiveClass(), factory);
    }
    this.primitiveClass = factories[0].getPrimitiveClass();
    this.factories = Collections.unmodifiableMap(res);
  }

  /** Checks that the given key has valid values. */
  public abstract void validateKey(ProtoMessage3 key) throws GeneralSecurityException;

  /**
   * Creates a new primitive for the key given in {@code key}.
   *
   * @throws IllegalArgumentException if the requested primitive class is unknown
   */
  public final Object createPrimitive(
      ProtoMessage3 key, Class primitiveClass) throws GeneralSecurityException {
    PrimitiveFactoryBase factory = (PrimitiveFactoryBase) factories.get(primitiveClass);
    if (factory == null) {
      throw new IllegalArgumentException(
          "Requested primitive class " + primitiveClass.getCanonicalName() + " not supported.");
    }
    return factory.createPrimitive(key);
  }

  /**
   * Returns the set of primitive classes supported by this factory.
   */
  public final Set getPrimitiveClasses() {
    return factories.keySet();
  }

  public final Class getKeyClass() {
    return keyClass;
  }

  public abstract String getKeyType();

  public abstract int getVersion();

  /** 2 for a key type whose primitives may run in FIPS mode, 1 otherwise. */
  public int getCompatibility() {
    return 1;
  }

  /** Key creation is not supported unless a subclass overrides this. */
  public LiteKeyFactory newKey() {
    throw new UnsupportedOperationException("Creating keys is not supported.");
  }

  public abstract ProtoMessage3 parseKey(ByteString serializedKey);

  public final Class getPrimitiveClass() {
    return this.primitiveClass;
  }

  /** The HPKE KEM of the parameters: 3 is DHKEM(X25519, HKDF-SHA256). */
  public static KemPrimitive createKem(KeyParameters params) throws InvalidAlgorithmParameterException {
    if (params.getKem() != 3) {
      throw new InvalidAlgorithmParameterException("unknown HPKE KEM: " + params.getKem());
    }
    return new KemPrimitive();
  }

  /** The HPKE KDF of the parameters: 3, 4, 5 are HKDF-SHA256, -SHA384, -SHA512. */
  public static KdfPrimitive createKdf(KeyParameters params) throws InvalidAlgorithmParameterException {
    switch (params.getKdf()) {
      case 3:
        return new KdfPrimitive("HmacSHA256", 1);
      case 4:
        return new KdfPrimitive("HmacSHA384", 2);
      case 5:
        return new KdfPrimitive("HmacSHA512", 3);
      default:
        throw new InvalidAlgorithmParameterException("unknown HPKE KDF: " + params.getKdf());
    }
  }

  /** The HPKE AEAD of the parameters: 3, 4, 5 are AES-128-GCM, AES-256-GCM, ChaCha20-Poly1305. */
  public static AeadPrimitive createAead(KeyParameters params) throws InvalidAlgorithmParameterException {
    switch (params.getAead()) {
      case 3:
        return new HpkeAead(1, 16);
      case 4:
        return new HpkeAead(2, 32);
      case 5:
        return new HpkeAead(3, 32);
      default:
        throw new InvalidAlgorithmParameterException("unknown HPKE AEAD: " + params.getAead());
    }
  }
}
