package app.ads;

import app.ads.AdLog;
import ads.core.VerboseLog;

public final class EngineLoadHandler implements FailureCallback {
    public final WebViewJsLoader loader;
    public final JsEngine engine;
    public final Request request;

    public EngineLoadHandler(WebViewJsLoader webViewJsLoader, JsEngine jsEngine, Request request) {
        this.loader = webViewJsLoader;
        this.engine = jsEngine;
        this.request = request;
    }

    @Override
    public final void onFailure() {
        // The state change, the engine stop and the monitor logging all happen under the loader's
        // lock, so other threads see them together.
        synchronized (WebViewJsLoader.getLock(this.loader)) {
            WebViewJsLoader.setLoadState(this.loader, 1);
            VerboseLog.logVerbose("Failed loading new engine. Marking new engine destroyable.");
            this.engine.stop();
            // The event is logged only when the flag is on and a scheduler exists. The request is
            // disabled before its event is taken.
            if (((Boolean) MonitoringFlags.V3_ENABLED.get()).booleanValue() && WebViewJsLoader.getScheduler(this.loader) != null) {
                CuiMonitor scheduler = WebViewJsLoader.getScheduler(this.loader);
                Request request = this.request;
                request.setEnabled(false);
                scheduler.logEvent(request.getEvent());
            }
        }
    }
}
