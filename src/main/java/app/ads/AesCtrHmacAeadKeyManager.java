/*
 * Manages AES-CTR-HMAC AEAD keys for PrimitiveFactory. It parses serialized key bytes, validates
 * them and supplies a key factory, and AesCtrHmacAeadPrimitiveCreator turns the keys into Cipher2
 * primitives. createKeyTemplate builds the nested key format used to request new keys.
 */
package app.ads;

import java.security.GeneralSecurityException;

public final class AesCtrHmacAeadKeyManager extends PrimitiveFactory {
  public AesCtrHmacAeadKeyManager() {
    super(AudioConfigMessage.class, new AesCtrHmacAeadPrimitiveCreator(Cipher2.class));
  }

  /**
   * Nests the parameters in three levels. ivSize goes into the SourceInfo params, which join
   * keySize in the CTR format. hashType and tagSize go into a ProtoCounter, which joins
   * hmacKeySize in the HMAC part. Both parts are combined in a SafeBrowsingConfigMessage and
   * paired with outputPrefixType, and each level is finished with buildChecked before it is set on
   * its parent.
   */
  public static KeyTemplateFormat createKeyTemplate(
      int keySize,
      int ivSize,
      int hmacKeySize,
      int tagSize,
      int hashType,
      int outputPrefixType) {
    SafeBrowsingSettings.Builder ctrKeyFormatBuilder = SafeBrowsingSettings.newBuilder();
    SourceInfo.Builder ctrParamsBuilder = SourceInfo.newBuilder();
    ctrParamsBuilder.setIvSize(ivSize);
    ctrKeyFormatBuilder.setParams((SourceInfo) ctrParamsBuilder.buildChecked());
    ctrKeyFormatBuilder.setKeySize(keySize);
    SafeBrowsingSettings ctrKeyFormat = (SafeBrowsingSettings) ctrKeyFormatBuilder.buildChecked();
    StatsMessageBuilder statsBuilder = StatsMessage.newBuilder();
    CounterBuilder counterBuilder = ProtoCounter.newCounterBuilder();
    counterBuilder.setMode(hashType);
    counterBuilder.setCount(tagSize);
    statsBuilder.setStats((ProtoCounter) counterBuilder.buildChecked());
    statsBuilder.setCount(hmacKeySize);
    StatsMessage stats = (StatsMessage) statsBuilder.buildChecked();
    SafeBrowsingConfigBuilder configBuilder = SafeBrowsingConfigMessage.newBuilder20();
    configBuilder.setConfig(ctrKeyFormat);
    configBuilder.setDetails(stats);
    SafeBrowsingConfigMessage keyFormat = (SafeBrowsingConfigMessage) configBuilder.buildChecked();
    return new KeyTemplateFormat(keyFormat, outputPrefixType);
  }

  @Override
  public final void validateKey(ProtoMessage3 k) throws GeneralSecurityException {
    AudioConfigMessage key = (AudioConfigMessage) k;
    // The version read through getBufferSize is checked against 0 before the CTR and HMAC sub-keys
    // are checked, and any failing check throws.
    KeyValidators.validateVersion(key.getBufferSize(), 0);
    new CtrKeyChecker();
    CtrKeyChecker.check(key.getBitField());
    new MacKeyChecker();
    MacKeyChecker.check(key.getExtension());
  }

  @Override
  public final LiteKeyFactory newKey() {
    return new AesCtrHmacAeadKeyFactory(this, SafeBrowsingConfigMessage.class);
  }

  @Override
  public final String getKeyType() {
    return "type.googleapis.com/google.crypto.tink.AesCtrHmacAeadKey";
  }

  @Override
  public final int getVersion() {
    return 3;
  }

  @Override
  public final int getCompatibility() {
    return 2;
  }

  @Override
  public final ProtoMessage3 parseKey(ByteString bytes) {
    // The empty extension registry means no protobuf extensions are recognized while parsing.
    return AudioConfigMessage.parseFrom(bytes, ExtensionRegistryLite.getEmptyRegistry());
  }
}
