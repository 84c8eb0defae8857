package app.ads;

/** The loader's timer for an engine to report that it has loaded (WebViewJsLoader.checkTimeout). */
public final class LoadTimeoutRunnable implements Runnable {
    public final WebViewJsLoader loader;
    public final EngineFuture future;
    public final JsEngine engine;

    public LoadTimeoutRunnable(WebViewJsLoader loader, EngineFuture future, JsEngine engine) {
        this.loader = loader;
        this.future = future;
        this.engine = engine;
    }

    @Override
    public void run() {
        loader.checkTimeout(future, engine);
    }
}
