package app.ads;

import ads.client.AppEventListenerStub;
import appevents.AppEventListener;

/**
 * Hands the app events an ad manager sends across the binder to the app's listener.
 */
public final class AppEventForwarder extends AppEventListenerStub {
    public final AppEventListener listener;

    public AppEventForwarder(AppEventListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onAppEvent(String name, String data) {
        this.listener.onAppEvent(name, data);
    }
}
