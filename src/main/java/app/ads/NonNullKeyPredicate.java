package app.ads;

import java.util.Map;

import app.util.Filter;

/** Accepts the map entries whose key is not null. */
public final class NonNullKeyPredicate implements Filter {
    public static final NonNullKeyPredicate INSTANCE = new NonNullKeyPredicate();

    @Override
    public boolean apply(Object entry) {
        return ((Map.Entry) entry).getKey() != null;
    }
}
