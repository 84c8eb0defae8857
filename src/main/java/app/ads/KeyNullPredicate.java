package app.ads;

import app.util.Filter;

/** Accepts the keys that are not null. */
public final class KeyNullPredicate implements Filter {
    public static final KeyNullPredicate INSTANCE = new KeyNullPredicate();

    @Override
    public boolean apply(Object key) {
        return key != null;
    }
}
