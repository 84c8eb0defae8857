package app.ads;

import ads.client.AdErrorParcel;

/** Hands an ad error to each {@link ResultCallback7} of a set. */
public final class ErrorNotification implements ListenerHub.Action {
    public final AdErrorParcel error;

    public ErrorNotification(AdErrorParcel error) {
        this.error = error;
    }

    @Override
    public final void call(Object listener) {
        ((ResultCallback7) listener).onResult(error);
    }
}
