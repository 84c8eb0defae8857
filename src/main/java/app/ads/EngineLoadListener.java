/*
 * Handles the engine-loaded message for a WebViewJsLoader. Under the loader's state lock, it
 * ignores the call when the load future's state is -1 or 1. Otherwise it sets the loader state to
 * 0, registers the "/log" and "/result" handlers on the engine, gives the engine to the future and
 * stores that future on the loader.
 */
package app.ads;

import app.ads.AdLog;
import java.util.Map;
import ads.core.VerboseLog;

public final class EngineLoadListener implements GmsgHandler {
    public final JsEngine engine;
    public final EngineFuture loadState;
    public final WebViewJsLoader loader;

    public EngineLoadListener(WebViewJsLoader webViewJsLoader, EngineFuture loadState, JsEngine jsEngine) {
        this.loader = webViewJsLoader;
        this.loadState = loadState;
        this.engine = jsEngine;
    }

    @Override
    public final void handle(Object obj, Map map) {
        BaseEngine baseEngine = (BaseEngine) obj;
        // Holding the lock makes the state check and the updates one atomic step for other users
        // of the same lock.
        synchronized (WebViewJsLoader.getStateLock(this.loader)) {
            if (this.loadState.getState() == -1 || this.loadState.getState() == 1) {
            } else {
                WebViewJsLoader.setState(this.loader, 0);
                baseEngine = this.engine;
                baseEngine.registerHandler("/log", GmsgUtil.LOG);
                baseEngine.registerHandler("/result", GmsgUtil.resultHandler);
                this.loadState.setEngine(this.engine);
                WebViewJsLoader.setEngineFuture(this.loader, this.loadState);
                VerboseLog.logVerbose("Successfully loaded JS Engine.");
            }
        }
    }
}
