/*
 * Starts a native ad load through the component with a request that uses the default adapter. It
 * points the listener at an AdViewListener for the resulting future and returns that future's
 * decoder.
 */
package app.ads;

import android.content.Context;
import android.view.View;

public final class NativeAdLoader {

    public final BaseComponent2 component;

    public NativeAdLoader(Context context, BaseComponent2 component) {
        this.component = component;
    }

    public final Object loadNativeAd(AdConfigData adConfigData, RequestInfo requestInfo, View view, ForwardingListener listener) {
        NativeEventCallback handler = new NativeEventCallback(this, Dispatch.DEFAULT);
        // Passing a null class name makes AdapterRequest use its default adapter.
        Future future = this.component.loadAd(new AdapterRequest(adConfigData, requestInfo, null), handler);
        listener.setDelegate(new AdViewListener(this, future));
        return future.getDecoder();
    }
}
