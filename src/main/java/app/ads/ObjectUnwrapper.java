package app.ads;

/**
 * The local {@link ObjectWrapper}: wrap hands an object out as a binder, unwrap takes it back.
 */
public final class ObjectUnwrapper<T> extends ObjectWrapper.Stub {
    private final T wrapped;

    private ObjectUnwrapper(T wrapped) {
        this.wrapped = wrapped;
    }

    public static <T> ObjectWrapper wrap(T object) {
        return new ObjectUnwrapper<>(object);
    }

    /** Only a wrapper created in this process can be unwrapped. */
    @SuppressWarnings("unchecked")
    public static <T> T unwrap(ObjectWrapper wrapper) {
        if (wrapper == null) {
            return null;
        }
        Object binder = wrapper.asBinder();
        if (binder instanceof ObjectUnwrapper) {
            return (T) ((ObjectUnwrapper<?>) binder).wrapped;
        }
        throw new IllegalArgumentException("not a wrapper of this process: " + binder);
    }
}
