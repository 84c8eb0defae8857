package app.ads;

/** Tells an {@link AdEventForwarder2} that the ad failed. */
public final class AdFailedAction implements ValueCallback2 {
    public static final AdFailedAction INSTANCE = new AdFailedAction();

    @Override
    public final void accept(Object listener) {
        ((AdEventForwarder2) listener).onAdFailed();
    }
}
