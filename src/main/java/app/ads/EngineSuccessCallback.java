package app.ads;

/**
 * The end of a loader's engine load with its engine: with v3 monitoring on and a monitor, the
 * load's monitoring request is logged as a success.
 */
public final class EngineSuccessCallback implements ValueCallback3 {
    public final WebViewJsLoader loader;
    public final EngineFuture future;
    public final Request request;

    public EngineSuccessCallback(WebViewJsLoader loader, EngineFuture future, Request request) {
        this.loader = loader;
        this.future = future;
        this.request = request;
    }

    @Override
    public void onValue(Object engine) {
        CuiMonitor monitor = WebViewJsLoader.getExecutor(loader);
        if ((Boolean) MonitoringFlags.V3_ENABLED.get() && monitor != null) {
            request.setSuccess(true);
            monitor.logEvent(request.build());
        }
    }
}
