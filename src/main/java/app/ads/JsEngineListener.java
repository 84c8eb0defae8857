package app.ads;

import ads.SignalListener;
import ads.core.VerboseLog;

/**
 * Hears from the engine that a loader is loading: a loaded page still has to report "/jsLoaded"
 * ({@link EngineLoadListener}); a renderer that is gone ends the load, and the loader loads a new
 * engine when next asked.
 */
public final class JsEngineListener implements SignalListener {
    public final WebViewJsLoader loader;
    public final EngineFuture future;
    public final JsEngine engine;

    public JsEngineListener(WebViewJsLoader loader, EngineFuture future, JsEngine engine) {
        this.loader = loader;
        this.future = future;
        this.engine = engine;
    }

    @Override
    public void onLoaded() {
        VerboseLog.logVerbose("JS engine page loaded.");
    }

    @Override
    public void onError() {
        synchronized (WebViewJsLoader.getStateLock(loader)) {
            VerboseLog.logVerbose("JS engine renderer gone.");
            future.fail();
            WebViewJsLoader.setState(loader, 1);
        }
    }
}
