package app.ads;

/** Wraps a set of hybrid encrypters: the primary encrypts and its prefix goes first. */
public final class HybridEncryptWrapper implements Registry.Wrapper {
    @Override
    public Class getPrimitiveClass() {
        return HybridEncrypt.class;
    }

    @Override
    public Object wrap(PrimitiveSet primitiveSet) {
        PrimitiveSet.Entry primary = primitiveSet.getPrimary();
        HybridEncrypt encrypter = (HybridEncrypt) primary.getPrimitive();
        return (HybridEncrypt) (plaintext, contextInfo) ->
                Bytes.concat(primary.getPrefix(), encrypter.encrypt(plaintext, contextInfo));
    }
}
