package app.ads;

/**
 * Loads a loader's engine into its future. The engine's web view is made and loaded on the main
 * thread, where a WebView has to live.
 */
public final class EngineLoadTask implements Runnable {
    public final WebViewJsLoader loader;
    public final CacheResult cacheResult;
    public final EngineFuture future;

    public EngineLoadTask(WebViewJsLoader loader, CacheResult cacheResult, EngineFuture future) {
        this.loader = loader;
        this.cacheResult = cacheResult;
        this.future = future;
    }

    @Override
    public void run() {
        AdUtils2.mainHandler.post(() -> loader.loadJavascriptEngine(cacheResult, future));
    }
}
