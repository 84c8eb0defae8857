package app.ads;

/** A typed {@link Function}: the future's result is handed over as an {@code I}. */
public interface FutureTransform<I, O> extends Function {
    O transform(I input) throws Exception;

    @Override
    default Object apply(Object input) throws Exception {
        return transform((I) input);
    }
}
