/*
 * Runnable that sends an AdErrorParcel to the error listener of an ErrorEventSource. When run, it
 * adapts the source's listenerHolder through ListenerAdapter and calls onError on the delegate
 * with the stored parcel.
 */
package app.ads;

import ads.client.AdErrorParcel;

public final class ResizeTask implements Runnable {

    public final ErrorEventSource request;
    public final AdErrorParcel callback;

    public ResizeTask(ErrorEventSource request, AdErrorParcel callback) {
        this.request = request;
        this.callback = callback;
    }

    @Override
    public final void run() {
        ErrorEventSource observable = this.request;
        AdErrorParcel observer = this.callback;
        ListenerAdapter.from(observable.listenerHolder).getDelegate().onError(observer);
    }
}
