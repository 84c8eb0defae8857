/*
 * Unit tests check the library's authenticated encryption, MAC, hybrid-encryption, HPKE, registry
 * and envelope primitives against the JDK's own crypto classes. Most tests build a key through a
 * key manager, template or registry, encrypt the 28-byte PLAINTEXT with the 3-byte AAD, and
 * decrypt again. Several tests then redo the receiving side by hand with Cipher, Mac or
 * KeyAgreement, which fixes the exact ciphertext layout rather than just the round trip. Tampered
 * ciphertexts, wrong AAD, bad key parameters and off-curve points are expected to throw
 * GeneralSecurityException. Tests that use Registry call CryptoConfig.registerAll first.
 */
package app.ads;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.math.BigInteger;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.interfaces.ECPrivateKey;
import java.security.interfaces.ECPublicKey;
import java.security.interfaces.XECPublicKey;
import java.security.spec.ECGenParameterSpec;
import java.security.spec.ECPoint;
import java.security.spec.ECPublicKeySpec;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.KeyAgreement;
import javax.crypto.Mac;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CryptoJobsTest {
    /**
     * Taken from the manager itself so the registry lookups and the stub manager in keyManagerOf
     * use the same type string the real manager reports.
     */
    private static final String AES_CTR_HMAC_TYPE = new AesCtrHmacAeadKeyManager().getKeyType();
    /**
     * 28 bytes long, so an AES-CTR-HMAC ciphertext with a 16-byte IV and a 16-byte tag comes to 16
     * + 28 + 16 = 60 bytes.
     */
    private static final byte[] PLAINTEXT = "attack at dawn, bring snacks".getBytes(StandardCharsets.UTF_8);
    /**
     * Three bytes, so the AAD length appended to the HMAC input is 8 * 3 = 24 bits.
     */
    private static final byte[] AAD = {1, 2, 3};

    /**
     * Reads two hex digits per byte, and an odd trailing digit is ignored. "0bff" gives {0x0b,
     * (byte) 0xff}, where parseInt returns 255 and the cast wraps it to -1. A non-hex digit throws
     * NumberFormatException.
     */
    private static byte[] hex(String hex) {
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        return bytes;
    }

    /**
     * Passes only when decrypt throws GeneralSecurityException. If decrypt returns, fail() raises
     * an AssertionError, which the catch does not swallow, and other exceptions propagate.
     */
    private static void assertRefused(Cipher2 aead, byte[] ciphertext, byte[] aad) {
        try {
            aead.decrypt(ciphertext, aad);
            fail();
        } catch (GeneralSecurityException expected) {
        }
    }

    /**
     * Works on a clone so the caller's ciphertext stays intact for further checks. XOR with 1
     * toggles only the lowest bit, so 0x30 becomes 0x31.
     */
    private static byte[] flipped(byte[] bytes, int index) {
        byte[] copy = bytes.clone();
        copy[index] ^= 1;
        return copy;
    }

    /**
     * The second template argument is the IV size, as the 12-byte test below shows through the
     * ciphertext length, and the fourth is the 16-byte tag. The format is validated before encode,
     * so a bad template fails before any key is made.
     */
    private static AudioConfigMessage newAesCtrHmacKey() throws GeneralSecurityException {
        KeyTemplateFormat template = AesCtrHmacAeadKeyManager.createKeyTemplate(16, 16, 32, 16, 5, 1);
        LiteKeyFactory factory = new AesCtrHmacAeadKeyManager().newKey();
        factory.validate(template.format);
        return (AudioConfigMessage) factory.encode(template.format);
    }

    @Test
    public void aesCtrHmacAeadEncryptsThenDecryptsAndRefusesAFlippedByte() throws Exception {
        AesCtrHmacAeadKeyManager manager = new AesCtrHmacAeadKeyManager();
        AudioConfigMessage key = newAesCtrHmacKey();
        // Serialises and reparses the key so that parseKey and validateKey are exercised on the
        // bytes, not just on the object.
        ProtoMessage3 parsed = manager.parseKey(key.toByteString());
        manager.validateKey(parsed);
        Cipher2 aead = (Cipher2) manager.createPrimitive(parsed, Cipher2.class);

        byte[] ciphertext = aead.encrypt(PLAINTEXT, AAD);
        // 16-byte IV + 28 plaintext bytes + 16-byte tag = 60.
        assertEquals(16 + PLAINTEXT.length + 16, ciphertext.length);
        assertArrayEquals(PLAINTEXT, aead.decrypt(ciphertext, AAD));

        // IV, AES-CTR ciphertext, then HMAC-SHA256 over aad | IV and ciphertext | aad length in bits.
        byte[] iv = Arrays.copyOf(ciphertext, 16);
        // Uses the stored AES key bytes and the leading IV as the initial counter block. Matching
        // plaintext proves the body is plain AES-CTR with no extra framing.
        Cipher ctr = Cipher.getInstance("AES/CTR/NoPadding");
        ctr.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.getBitField().getPayload().toByteArray(), "AES"),
                new IvParameterSpec(iv));
        // end = 60 - 16 = 44, so the body is bytes 16..43, 28 bytes long, and the tag is bytes
        // 44..59.
        int end = ciphertext.length - 16;
        assertArrayEquals(PLAINTEXT, ctr.doFinal(ciphertext, 16, end - 16));
        Mac hmac = Mac.getInstance("HmacSHA256");
        hmac.init(new SecretKeySpec(key.getExtension().getLevel().toByteArray(), "HmacSHA256"));
        hmac.update(AAD);
        // The MAC covers bytes 0..end, so the IV is authenticated together with the body.
        hmac.update(ciphertext, 0, end);
        // ByteBuffer is big-endian by default, so 24 becomes the 8 bytes 00..00 18. The full
        // HMAC-SHA256 output is 32 bytes.
        byte[] tag = hmac.doFinal(ByteBuffer.allocate(8).putLong(8L * AAD.length).array());
        // The stored tag is the first 16 of the 32 HMAC bytes.
        assertArrayEquals(Arrays.copyOf(tag, 16), Arrays.copyOfRange(ciphertext, end, ciphertext.length));

        // Index 20 lies in the encrypted body and the last index lies in the tag. The {1, 2} AAD
        // changes the MAC input. 31 bytes is shorter than IV plus tag (32), so even an empty
        // message cannot fit.
        assertRefused(aead, flipped(ciphertext, 20), AAD);
        assertRefused(aead, flipped(ciphertext, ciphertext.length - 1), AAD);
        assertRefused(aead, ciphertext, new byte[] {1, 2});
        assertRefused(aead, Arrays.copyOf(ciphertext, 31), AAD);
    }

    @Test
    public void aesCtrHmacAeadKeyFromATemplateUsesItsIvSize() throws Exception {
        AesCtrHmacAeadKeyManager manager = new AesCtrHmacAeadKeyManager();
        // Same template except for a 12-byte IV. This key goes straight from encode to
        // createPrimitive without a parse.
        KeyTemplateFormat template = AesCtrHmacAeadKeyManager.createKeyTemplate(16, 12, 32, 16, 5, 1);
        manager.newKey().validate(template.format);
        AudioConfigMessage key = (AudioConfigMessage) manager.newKey().encode(template.format);
        Cipher2 aead = (Cipher2) manager.createPrimitive(key, Cipher2.class);

        byte[] ciphertext = aead.encrypt(PLAINTEXT, AAD);
        // 12 + 28 + 16 = 56.
        assertEquals(12 + PLAINTEXT.length + 16, ciphertext.length);
        assertArrayEquals(PLAINTEXT, aead.decrypt(ciphertext, AAD));
    }

    @Test
    public void aesCtrHmacKeyManagerRefusesBadKeysAndFormats() throws Exception {
        AesCtrHmacAeadKeyManager manager = new AesCtrHmacAeadKeyManager();
        AudioConfigMessage key = newAesCtrHmacKey();
        // Copies the valid key with a 24-byte AES payload instead of the template's 16 bytes, and
        // validateKey is expected to reject it.
        MessageBuilder4 shortAes = (MessageBuilder4) key.toBuilder();
        shortAes.setBitField((Header) ((ConfigBuilder8) key.getBitField().toBuilder())
                .setPayload(ByteString.copyFrom(new byte[24])).buildChecked());
        MessageBuilder4 longTag = (MessageBuilder4) key.toBuilder();
        // Hash mode 5 is the one shown below to match HMAC-SHA256, which outputs 32 bytes, so a
        // tag size of 33 cannot be served.
        longTag.setExtension((AdSettings) ((AdSettingsBuilder) key.getExtension().toBuilder())
                .setSettings((ProtoCounter) ProtoCounter.newCounterBuilder().setMode(5).setCount(33).buildChecked())
                .buildChecked());
        for (MessageBuilder4 bad : new MessageBuilder4[] {shortAes, longTag}) {
            try {
                // buildChecked succeeds, which shows the refusal comes from validateKey and not
                // from message building.
                manager.validateKey(bad.buildChecked());
                fail();
            } catch (GeneralSecurityException expected) {
            }
        }
        try {
            // A 20-byte AES key size in the format is refused by format validation, before any key
            // is generated.
            manager.newKey().validate(AesCtrHmacAeadKeyManager.createKeyTemplate(20, 16, 32, 16, 5, 1).format);
            fail();
        } catch (GeneralSecurityException expected) {
        }
    }

    /** A key manager made with several primitive factories serves each and refuses a repeat. */
    @Test
    public void keyManagerServesEachOfItsPrimitiveFactories() throws Exception {
        PrimitiveFactoryBase aead = new AesCtrHmacAeadPrimitiveCreator(Cipher2.class);
        PrimitiveFactoryBase hybrid = new EciesAeadHkdfPrimitiveCreator(HybridEncrypt.class);
        // The hybrid factory is listed first, yet asking for Cipher2 reaches the AEAD factory, so
        // the lookup goes by primitive class rather than by position.
        Cipher2 cipher = (Cipher2) keyManagerOf(hybrid, aead).createPrimitive(newAesCtrHmacKey(), Cipher2.class);
        assertArrayEquals(PLAINTEXT, cipher.decrypt(cipher.encrypt(PLAINTEXT, AAD), AAD));
        try {
            // A primitive class that appears twice makes the constructor throw
            // IllegalArgumentException.
            keyManagerOf(aead, hybrid, aead);
            fail();
        } catch (IllegalArgumentException expected) {
        }
    }

    /**
     * Stubs the abstract members, with parseKey returning null and validateKey accepting anything,
     * so only the constructor's factory bookkeeping and createPrimitive dispatch are exercised.
     * Callers must pass built keys, never bytes.
     */
    private static PrimitiveFactory keyManagerOf(PrimitiveFactoryBase... factories) {
        return new PrimitiveFactory(AudioConfigMessage.class, factories) {
            @Override public void validateKey(ProtoMessage3 key) {}
            @Override public String getKeyType() { return AES_CTR_HMAC_TYPE; }
            @Override public int getVersion() { return 0; }
            @Override public ProtoMessage3 parseKey(ByteString bytes) { return null; }
        };
    }

    @Test
    public void xChaCha20Poly1305EncryptsThenDecryptsAndRefusesAFlippedByte() throws Exception {
        // HChaCha20 test vector of the XChaCha20 draft (draft-irtf-cfrg-xchacha, 2.2.1).
        byte[] counting = new byte[32];
        // Key bytes 0, 1, ..., 31, checked against the fixed HChaCha20 vector before the AEAD
        // itself is tried.
        for (int i = 0; i < 32; i++) {
            counting[i] = (byte) i;
        }
        assertArrayEquals(hex("82413b4227b27bfed30e42508a877d73a0f9e4d58a74a853c12ec41326d3ecdc"),
                ChaChaUtil.hChaCha20(counting, hex("000000090000004a0000000031415927")));

        XChaCha20Poly1305KeyManager manager = new XChaCha20Poly1305KeyManager();
        LiteKeyFactory factory = manager.newKey();
        // Decoding an empty ByteString gives an empty key format, and encode then generates a
        // fresh key from it.
        ProtoMessage3 key = factory.encode(factory.decode(ByteString.EMPTY));
        ProtoMessage3 parsed = manager.parseKey(key.toByteString());
        manager.validateKey(parsed);
        Cipher2 aead = (Cipher2) manager.createPrimitive(parsed, Cipher2.class);

        byte[] ciphertext = aead.encrypt(PLAINTEXT, AAD);
        // 24-byte nonce + 28 + 16-byte tag = 68.
        assertEquals(24 + PLAINTEXT.length + 16, ciphertext.length);
        assertArrayEquals(PLAINTEXT, aead.decrypt(ciphertext, AAD));
        // Index 30 lies in the body (bytes 24..51) and index 3 lies in the nonce. The empty AAD
        // differs from {1, 2, 3}.
        assertRefused(aead, flipped(ciphertext, 30), AAD);
        assertRefused(aead, flipped(ciphertext, 3), AAD);
        assertRefused(aead, ciphertext, new byte[0]);

        try {
            // XChaCha20 keys are 32 bytes, so a 16-byte key must fail validation.
            manager.validateKey(ChaChaKeyMessage.newBuilder().setKeyValue(ByteString.copyFrom(new byte[16])).buildChecked());
            fail();
        } catch (GeneralSecurityException expected) {
        }
    }

    @Test
    public void poly1305AndHmacVerifyAndRefuse() throws Exception {
        // RFC 8439, 2.5.2.
        byte[] polyKey = hex("85d6be7857556d337f4452fe42d506a80103808afb0db2fd4abff6af4149f51b");
        // 34 ASCII bytes, so flipping index 33 changes only the final 'p'.
        byte[] message = "Cryptographic Forum Research Group".getBytes(StandardCharsets.US_ASCII);
        byte[] polyTag = hex("a8061dc1305136c6c22b8baf0c0127a9");
        // MacUtil.isEqual compares the expected tag with the computed one, and the flipped message
        // must not match.
        assertTrue(MacUtil.isEqual(polyTag, Poly1305Mac.computeMac(polyKey, message)));
        assertFalse(MacUtil.isEqual(polyTag, Poly1305Mac.computeMac(polyKey, flipped(message, 33))));

        byte[] hmacKey = new byte[32];
        Arrays.fill(hmacKey, (byte) 7);
        // Hash mode 5 with a tag size of 16 and a 32-byte key filled with 7. The comparison with
        // the JDK below shows this is HMAC-SHA256 cut to 16 bytes.
        AdSettings key = (AdSettings) AdSettings.builder()
                .setSettings((ProtoCounter) ProtoCounter.newCounterBuilder().setMode(5).setCount(16).buildChecked())
                .setLevel(ByteString.copyFrom(hmacKey)).buildChecked();
        MacVerifier2 mac = (MacVerifier2) new PrimitiveFactory2(MacVerifier2.class).createPrimitive(key);
        byte[] tag = mac.computeMac(message);
        Mac jdk = Mac.getInstance("HmacSHA256");
        jdk.init(new SecretKeySpec(hmacKey, "HmacSHA256"));
        assertArrayEquals(Arrays.copyOf(jdk.doFinal(message), 16), tag);
        // A matching pair returns normally, while a flipped tag byte or a flipped message byte
        // must throw.
        mac.verify(tag, message);
        for (byte[][] bad : new byte[][][] {{flipped(tag, 5), message}, {tag, flipped(message, 0)}}) {
            try {
                mac.verify(bad[0], bad[1]);
                fail();
            } catch (GeneralSecurityException expected) {
            }
        }
        // Tags shorter than 10 bytes or longer than the hash are refused.
        for (int tagSize : new int[] {9, 33}) {
            // The MacVerifier constructor itself throws for 9 and 33, because SHA-256 gives 32
            // bytes.
            try {
                new MacVerifier(new HmacPrimitive(key), tagSize);
                fail();
            } catch (GeneralSecurityException expected) {
            }
        }
    }

    @Test
    public void eciesEncryptsWithThePublicKeyAndDecryptsWithThePrivateKey() throws Exception {
        // RFC 5869, test case 1: the HKDF the key encapsulation rests on.
        assertArrayEquals(hex("3cb25f25faacd57a90434f64d0362f2a2d2d0a90cf1a5a4c5db02d56ecc4c5bf34007208d5b887185865"),
                new KdfPrimitive("HmacSHA256", 0).hkdf(hex("0b0b0b0b0b0b0b0b0b0b0b0b0b0b0b0b0b0b0b0b0b0b"),
                        hex("000102030405060708090a0b0c"), hex("f0f1f2f3f4f5f6f7f8f9"), 42));

        // A P-256 recipient key pair, whose public point becomes the ECIES public key below.
        KeyPairGenerator generator = KeyPairGenerator.getInstance("EC");
        generator.initialize(new ECGenParameterSpec("secp256r1"));
        KeyPair recipient = generator.generateKeyPair();
        ECPoint point = ((ECPublicKey) recipient.getPublic()).getW();
        byte[] salt = {9, 8, 7};
        // The recipient side below reuses the same salt {9, 8, 7} and a 16-byte DEM key, and
        // expects a 65-byte uncompressed ephemeral point.
        EciesParams params = (EciesParams) EciesParams.newBuilder().setCurve(256).setHash(5)
                .setSalt(ByteString.copyFrom(salt)).setPointFormat(0).setDemKeySize(16).buildChecked();
        // BigInteger.toByteArray is two's complement, so a coordinate may come out with a leading
        // zero byte (33 bytes) or shorter than 32. The manager is given these bytes as they are.
        EciesPublicKeyMessage.Builder publicKey = EciesPublicKeyMessage.newBuilder().setParams(params)
                .setX(ByteString.copyFrom(point.getAffineX().toByteArray()))
                .setY(ByteString.copyFrom(point.getAffineY().toByteArray()));
        CryptoConfig.registerAll();
        // The registry parses the serialised public key with the ECIES public key manager and
        // returns the encrypter.
        HybridEncrypt encrypter = (HybridEncrypt) Registry.getPrimitive(
                new EciesAeadHkdfPublicKeyManager().getKeyType(), publicKey.buildChecked().toByteArray(), HybridEncrypt.class);
        byte[] contextInfo = "context".getBytes(StandardCharsets.UTF_8);
        byte[] ciphertext = encrypter.encrypt(PLAINTEXT, contextInfo);

        // The recipient: ECDH with the ephemeral point (uncompressed, 65 bytes), HKDF, AES-GCM.
        EcKeyHolder holder = new EcKeyHolder((ECPrivateKey) recipient.getPrivate(), salt, "HmacSHA256", 0, new AeadFactory(16));
        // 65 = 1 tag byte + 32-byte X + 32-byte Y, and tag byte 4 marks an uncompressed point.
        byte[] encapsulated = Arrays.copyOf(ciphertext, 65);
        assertEquals(4, encapsulated[0]);
        // Signum 1 reads each coordinate as unsigned, so a high first byte does not give a
        // negative number.
        ECPoint ephemeral = new ECPoint(new BigInteger(1, Arrays.copyOfRange(encapsulated, 1, 33)),
                new BigInteger(1, Arrays.copyOfRange(encapsulated, 33, 65)));
        KeyAgreement agreement = KeyAgreement.getInstance("ECDH");
        agreement.init(holder.privateKey);
        // The ephemeral public key is rebuilt on the recipient's own curve parameters so ECDH can
        // run against the private key.
        agreement.doPhase(java.security.KeyFactory.getInstance("EC").generatePublic(
                new ECPublicKeySpec(ephemeral, holder.privateKey.getParams())), true);
        byte[] sharedSecret = agreement.generateSecret();
        // The HKDF input is the encapsulated point followed by the ECDH secret. The holder
        // supplies the HMAC name and the second argument, the info is contextInfo, and the output
        // is 16 bytes to match the DEM key size.
        byte[] symmetricKey = new KdfPrimitive(holder.label, 0).hkdf(
                Bytes.concat(encapsulated, sharedSecret), holder.sharedInfo, contextInfo, 16);
        // Everything after the 65-byte point is the AEAD ciphertext, sealed with empty AAD.
        byte[] payload = Arrays.copyOfRange(ciphertext, 65, ciphertext.length);
        assertArrayEquals(PLAINTEXT, holder.listener.getAead(symmetricKey).decrypt(payload, new byte[0]));
        assertRefused(holder.listener.getAead(symmetricKey), flipped(payload, 14), new byte[0]);

        // A public point off the curve is refused.
        publicKey.setY(ByteString.copyFrom(point.getAffineY().add(BigInteger.ONE).toByteArray()));
        // Only Y was changed (to Y + 1), so X stays valid and the refusal comes from the curve
        // check when the key is parsed.
        try {
            Registry.getPrimitive(new EciesAeadHkdfPublicKeyManager().getKeyType(),
                    publicKey.buildChecked().toByteArray(), HybridEncrypt.class);
            fail();
        } catch (GeneralSecurityException expected) {
        }
    }

    @Test
    public void hpkeEncryptsToAnX25519PublicKey() throws Exception {
        // An X25519 recipient. Its raw public key goes into the settings, and its private key
        // performs the KEM on the receiving side.
        KeyPairGenerator generator = KeyPairGenerator.getInstance("X25519");
        KeyPair recipient = generator.generateKeyPair();
        byte[] publicKey = KemPrimitive.encodePublicKey((XECPublicKey) recipient.getPublic());
        // These same params later build the recipient's KEM, KDF and AEAD, so both sides use one
        // suite.
        KeyParameters params = (KeyParameters) KeyParameters.newBuilder().setKem(3).setKdf(3).setAead(3).buildChecked();
        ConfigBuilder5 settings = new ConfigBuilder5();
        settings.setSource(params);
        // setMode holds the recipient's encoded public key bytes here.
        settings.setMode(ByteString.copyFrom(publicKey));
        byte[] info = {4, 2};
        byte[] ciphertext = HpkeEncrypter.fromPublicKey((Settings3) settings.buildChecked()).encrypt(PLAINTEXT, info);

        // The recipient: X25519 with the encapsulated key, the KEM's shared secret, the key schedule.
        byte[] encapsulated = Arrays.copyOf(ciphertext, 32);
        // The first 32 bytes of the ciphertext are the sender's ephemeral X25519 public key.
        KeyAgreement agreement = KeyAgreement.getInstance("X25519");
        agreement.init(recipient.getPrivate());
        agreement.doPhase(KemPrimitive.decodePublicKey(encapsulated), true);
        KemPrimitive kem = PrimitiveFactory.createKem(params);
        // The suite id is "KEM" followed by the KEM's id bytes, and it is used as the label
        // context in both KDF calls.
        byte[] kemSuite = Bytes.concat("KEM".getBytes(StandardCharsets.US_ASCII), kem.getId());
        // Extract runs with an empty salt and label "eae_prk" over the DH output. Expand uses
        // label "shared_secret" with the encapsulated key followed by the recipient public key,
        // giving 32 bytes.
        byte[] sharedSecret = kem.kdf.labeledExpand(kem.kdf.labeledExtract(new byte[0], kemSuite, "eae_prk",
                agreement.generateSecret()), kemSuite, "shared_secret", Bytes.concat(encapsulated, publicKey), 32);
        AeadPrimitive aead = PrimitiveFactory.createAead(params);
        // Running the sender's key schedule on the same inputs yields the key and base nonce the
        // sender used.
        SenderContext context = SenderContext.create(encapsulated, sharedSecret, kem, PrimitiveFactory.createKdf(params), aead, info);
        byte[] sealed = Arrays.copyOfRange(ciphertext, 32, ciphertext.length);
        // The test decrypts with the base nonce directly and empty AAD.
        assertArrayEquals(PLAINTEXT, aead.decrypt(context.key, context.baseNonce, sealed, new byte[0]));

        // An empty public key makes fromPublicKey throw IllegalArgumentException.
        settings.setMode(ByteString.EMPTY);
        try {
            HpkeEncrypter.fromPublicKey((Settings3) settings.buildChecked());
            fail();
        } catch (IllegalArgumentException expected) {
        }
    }

    @Test
    public void registryRefusesAnUnknownKeyTypeAndServesTheRegisteredOnes() throws Exception {
        CryptoConfig.registerAll();
        byte[] key = newAesCtrHmacKey().toByteArray();
        Cipher2 aead = (Cipher2) Registry.getPrimitive(AES_CTR_HMAC_TYPE, key, Cipher2.class);
        assertArrayEquals(PLAINTEXT, aead.decrypt(aead.encrypt(PLAINTEXT, AAD), AAD));
        String xChaChaType = new XChaCha20Poly1305KeyManager().getKeyType();
        // The template names only the type, with no format data. The returned key material is the
        // serialised key that getPrimitive expects.
        byte[] xChaChaKey = Registry.getKeyset((PolicyMessage) PolicyMessage.newBuilder().setName(xChaChaType).buildChecked()).getKeyMaterial();
        Cipher2 xChaCha = (Cipher2) Registry.getPrimitive(xChaChaType, xChaChaKey, Cipher2.class);
        assertArrayEquals(PLAINTEXT, xChaCha.decrypt(xChaCha.encrypt(PLAINTEXT, AAD), AAD));

        // The first entry is an unknown type. The second is a known type asked for a primitive
        // class its manager does not serve.
        for (Object[] refused : new Object[][] {
                {"type.googleapis.com/google.crypto.tink.NoSuchKey", Cipher2.class},
                {AES_CTR_HMAC_TYPE, HybridEncrypt.class}}) {
            try {
                // A raw Class cast, because the array holds Objects.
                Registry.getPrimitive((String) refused[0], key, (Class) refused[1]);
                fail();
            } catch (GeneralSecurityException expected) {
            }
        }
    }

    @Test
    public void envelopeAeadWrapsANewDataKeyWithTheKeyEncryptionAead() throws Exception {
        CryptoConfig.registerAll();
        Cipher2 keyEncryption = (Cipher2) Registry.getPrimitive(AES_CTR_HMAC_TYPE, newAesCtrHmacKey().toByteArray(), Cipher2.class);
        // The data-key template is the type plus the serialised AES-CTR-HMAC format, so each
        // encryption gets a fresh data key of that kind.
        PolicyMessage dataKeyTemplate = (PolicyMessage) PolicyMessage.newBuilder().setName(AES_CTR_HMAC_TYPE)
                .setData(((ProtoMessage3) AesCtrHmacAeadKeyManager.createKeyTemplate(16, 16, 32, 16, 5, 1).format).toByteString())
                .buildChecked();
        PrefixedAead envelope = new PrefixedAead(dataKeyTemplate, keyEncryption);

        byte[] ciphertext = envelope.encrypt(PLAINTEXT, AAD);
        // The first 4 bytes are a big-endian length of the wrapped data key. The data ciphertext
        // that follows is 16 + 28 + 16 = 60 bytes.
        int wrappedKeyLength = ByteBuffer.wrap(ciphertext).getInt();
        assertEquals(ciphertext.length - 4 - wrappedKeyLength, 16 + PLAINTEXT.length + 16);
        assertArrayEquals(PLAINTEXT, envelope.decrypt(ciphertext, AAD));
        // Index 10 falls in the wrapped key, which is at least 32 bytes long because it is itself
        // an AES-CTR-HMAC ciphertext. length - 3 falls in the data ciphertext's tag.
        assertRefused(envelope, flipped(ciphertext, 10), AAD);
        assertRefused(envelope, flipped(ciphertext, ciphertext.length - 3), AAD);
    }
}
