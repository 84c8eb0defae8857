/*
 * Builds a hybrid encrypter from a parsed public key. The two coordinates become an EC point on
 * the curve that the params name, and a JCA key factory turns point and curve into an ECPublicKey.
 * That key goes to EciesHybridEncrypt with the HKDF salt, hash, point format and AES-GCM key size.
 */
package app.ads;

import java.math.BigInteger;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.interfaces.ECPublicKey;
import java.security.spec.ECPoint;
import java.security.spec.ECPublicKeySpec;

/** Makes the hybrid encrypter of an ECIES-AEAD-HKDF public key ({@link EciesPublicKeyMessage}). */
public final class EciesAeadHkdfPrimitiveCreator extends PrimitiveFactoryBase {
    public EciesAeadHkdfPrimitiveCreator(Class primitiveClass) {
        super(primitiveClass);
    }

    @Override
    public Object createPrimitive(ProtoMessage3 message) throws GeneralSecurityException {
        EciesPublicKeyMessage key = (EciesPublicKeyMessage) message;
        EciesParams params = key.getParams();
        // Signum 1 reads each coordinate as unsigned big-endian, so a first byte of 0x80 or more
        // does not make it negative.
        ECPoint point = new ECPoint(new BigInteger(1, key.getX().toByteArray()), new BigInteger(1, key.getY().toByteArray()));
        KeyFactory keyFactory = (KeyFactory) CryptoEngineFactory.ENGINE_7.getInstance("EC");
        ECPublicKey publicKey = (ECPublicKey) keyFactory.generatePublic(
                new ECPublicKeySpec(point, CurveValidator.spec(params.getCurve())));
        return new EciesHybridEncrypt(publicKey, params.getSalt().toByteArray(),
                HmacPrimitive.algorithm(params.getHash()), params.getPointFormat(),
                new AeadFactory(params.getDemKeySize()));
    }
}
