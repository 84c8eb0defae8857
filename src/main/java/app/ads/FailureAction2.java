package app.ads;

import ads.client.AdErrorParcel;

/** Hands an ad error to a {@link AdEventForwarder2}. */
public final class FailureAction2 implements ValueCallback2 {
    public final AdErrorParcel error;

    public FailureAction2(AdErrorParcel error) {
        this.error = error;
    }

    @Override
    public final void accept(Object listener) {
        ((AdEventForwarder2) listener).onAdFailedToLoad(error);
    }
}
