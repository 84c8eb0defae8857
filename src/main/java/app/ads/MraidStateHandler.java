package app.ads;

import android.content.Context;
import android.util.DisplayMetrics;

import java.util.HashMap;
import java.util.Map;

/**
 * Handles the creative's "/mraidLoaded" message: tells it the screen's size and density and that
 * the ad is in its default state. Later size changes of the web view are passed on to it.
 */
public final class MraidStateHandler extends AdEventEmitter implements GmsgHandler {
    public final Context context;
    public final DisplayMetricsHelper metrics;

    public MraidStateHandler(AdWebView webView, Context context, DisplayMetricsHelper metrics) {
        super(webView, "");
        this.context = context;
        this.metrics = metrics;
    }

    @Override
    public final void handle(Object source, Map params) {
        DisplayMetrics display = metrics.getMetrics();
        Map info = new HashMap();
        info.put("width", metrics.toDp(display.widthPixels));
        info.put("height", metrics.toDp(display.heightPixels));
        info.put("density", display.density);
        webView.dispatchEvent("onScreenInfoChanged", info);
        notifyStateChange("default");
    }

    public final void onSizeChanged(int width, int height) {
        notifySizeChange(0, 0, metrics.toDp(width), metrics.toDp(height));
    }
}
