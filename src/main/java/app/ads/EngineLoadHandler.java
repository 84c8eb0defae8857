package app.ads;

import app.ads.AdLog;
import ads.core.VerboseLog;

public final class EngineLoadHandler implements EngineLoadCallback {
    public final WebViewJsLoader loader;
    public final JsEngine engine;
    public final Request request;

    public EngineLoadHandler(WebViewJsLoader webViewJsLoader, JsEngine jsEngine, Request request) {
        this.loader = webViewJsLoader;
        this.engine = jsEngine;
        this.request = request;
    }

    @Override
    public final void onJavascriptError() {
        // The state change, the engine stop and the monitor logging all happen under the loader's
        // lock, so other threads see them together.
        synchronized (WebViewJsLoader.getStateLock(this.loader)) {
            WebViewJsLoader.setState(this.loader, 1);
            VerboseLog.logVerbose("Failed loading new engine. Marking new engine destroyable.");
            this.engine.destroy();
            // The event is logged only when the flag is on and a scheduler exists. The request is
            // marked failed before its event is built.
            if (((Boolean) MonitoringFlags.V3_ENABLED.get()).booleanValue() && WebViewJsLoader.getExecutor(this.loader) != null) {
                CuiMonitor scheduler = WebViewJsLoader.getExecutor(this.loader);
                Request request = this.request;
                request.setSuccess(false);
                scheduler.logEvent(request.build());
            }
        }
    }
}
