package app.ads;

/**
 * Turns a failure of type X into a value of type V; as a {@link Function} it is a future's
 * catching fallback.
 */
public interface ExceptionMapper<X extends Throwable, V> extends Function {
    V map(X error) throws Exception;

    @Override
    @SuppressWarnings("unchecked")
    default Object apply(Object input) throws Exception {
        return map((X) input);
    }
}
