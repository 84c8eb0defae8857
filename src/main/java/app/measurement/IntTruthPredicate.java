package app.measurement;

public final class IntTruthPredicate implements Predicate {
    public static final Predicate INSTANCE = new IntTruthPredicate();

    @Override
    public final boolean accepts(int i) {
        return IntFlagCodec.decode(i) != 0;
    }
}
