package app.ads;

import ads.client.AdErrorParcel;

/** Hands an ad error to a {@link CallbackDispatcher}. */
public final class FailureAction implements ValueCallback2 {
    public final AdErrorParcel error;

    public FailureAction(AdErrorParcel error) {
        this.error = error;
    }

    @Override
    public final void accept(Object listener) {
        ((CallbackDispatcher) listener).onError(error);
    }
}
