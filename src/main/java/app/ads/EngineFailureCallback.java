package app.ads;

import ads.core.VerboseLog;

/**
 * The end of a loader's engine load without an engine: the loader loads anew when next asked and,
 * with v3 monitoring on and a monitor, the load's monitoring request is logged as a failure.
 */
public final class EngineFailureCallback implements EngineLoadCallback {
    public final WebViewJsLoader loader;
    public final EngineFuture future;
    public final Request request;

    public EngineFailureCallback(WebViewJsLoader loader, EngineFuture future, Request request) {
        this.loader = loader;
        this.future = future;
        this.request = request;
    }

    @Override
    public void onJavascriptError() {
        synchronized (WebViewJsLoader.getStateLock(loader)) {
            WebViewJsLoader.setState(loader, 1);
            VerboseLog.logVerbose("Failed loading JS Engine.");
            CuiMonitor monitor = WebViewJsLoader.getExecutor(loader);
            if ((Boolean) MonitoringFlags.V3_ENABLED.get() && monitor != null) {
                request.setSuccess(false);
                monitor.logEvent(request.build());
            }
        }
    }
}
