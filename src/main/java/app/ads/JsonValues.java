package app.ads;

/**
 * Makes {@link JsonValue}s.
 */
public final class JsonValues {
    private JsonValues() {
    }

    /** A JsonValue that is already done with the given value. */
    public static JsonValue of(Object value) {
        Done done = new Done();
        done.set(value);
        return done;
    }

    static final class Done extends ResultFuture implements JsonValue {
    }
}
