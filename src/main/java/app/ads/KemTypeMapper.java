package app.ads;

/** Accepts the stored numbers of the KEM types that {@link KemTypes} names. */
public final class KemTypeMapper implements FlagChecker {
    @Override
    public boolean isFlagSet(int number) {
        return !"UNRECOGNIZED".equals(KemTypes.nameOf(ModeCodec.decode(number)));
    }
}
