package app.ads;

/** Tells an {@link AdEventForwarder2} that the ad closed. */
public final class ConsumerAction implements ValueCallback2 {
    public static final ConsumerAction INSTANCE = new ConsumerAction();

    @Override
    public final void accept(Object listener) {
        ((AdEventForwarder2) listener).onClosed();
    }
}
