package app.ads;

import ads.callbacks.ListenerConfig;
import ads.callbacks.ListenerHandle;
import ads.client.AdErrorParcel;

public final class ListenerAdapter2 extends AbstractListener {
    public final ListenerHandle listener;
    public final ListenerConfig config;

    public ListenerAdapter2(ListenerHandle listener, ListenerConfig config) {
        this.listener = listener;
        this.config = config;
    }

    @Override
    public final void onResult(AdErrorParcel result) {
        // With a null listener, every callback does nothing.
        if (this.listener != null) {
            this.listener.onError(result.getInfo());
        }
    }

    @Override
    public final void onProgress(int progress) {
    }

    @Override
    public final void onCancelled() {
        if (this.listener != null) {
            // Cancellation reports completion with the stored config, not an error.
            this.listener.onComplete(this.config);
        }
    }

}
