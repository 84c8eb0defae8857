/*
 * Adapts a native ad handler to the signal-collector interface, forwarding each call to the shared
 * handler. The reset path also looks up the handler's tracked views and clicks the container when
 * any known asset key is present.
 */
package app.ads;

import android.view.MotionEvent;
import android.view.ViewGroup;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public final class AdClickTracker implements SignalCollector2 {

    public final NativeAdView2 adHandler;
    public final ViewGroup container;

    public AdClickTracker(NativeAdView2 adHandler, ViewGroup container) {
        this.adHandler = adHandler;
        this.container = container;
    }

    @Override
    public final JSONObject getSignals() {
        return this.adHandler.getAdInfoJson();
    }

    @Override
    public final void recordTouch(MotionEvent event) {
        // A null view is passed, so the handler receives only the motion event.
        this.adHandler.onTouch(null, event);
    }

    @Override
    public final void reset() {

        NativeAdView2 view = this.adHandler;

        // The loop returns after the first key that has a non-null tracked view, so onClick runs
        // at most once per call.
        List adIds = NativeAdViewImpl.AD_IDS;
        Map asset = view.getTrackedViews();

        // Clicks the container once any of the known asset views is tracked.
        if (asset != null) {
            int size = adIds.size();
            for (int i = 0; i < size; i++) {
                String key = (String) adIds.get(i);
                if (asset.get(key) != null) {
                    this.adHandler.onClick(this.container);
                    return;
                }
            }
        }
    }

    @Override
    public final JSONObject getDebugSignals() {
        return this.adHandler.getAdSignals();
    }
}
