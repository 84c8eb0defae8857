package app.ads;

import java.util.Map;

import ads.core.ObjectHolder;
import ads.core.VerboseLog;

/**
 * "/requestReload" from an engine's page: the loader loads a new engine when next asked, and this
 * handler (which the holder holds) leaves the engine.
 */
public final class ReloadHandler implements GmsgHandler {
    public final WebViewJsLoader loader;
    public final CacheResult cacheResult;
    public final WebViewEngine engine;
    public final ObjectHolder holder;

    public ReloadHandler(WebViewJsLoader loader, CacheResult cacheResult, WebViewEngine engine, ObjectHolder holder) {
        this.loader = loader;
        this.cacheResult = cacheResult;
        this.engine = engine;
        this.holder = holder;
    }

    @Override
    public void handle(Object source, Map params) {
        VerboseLog.logVerbose("JS engine requested a reload.");
        synchronized (WebViewJsLoader.getStateLock(loader)) {
            WebViewJsLoader.setState(loader, 1);
        }
        engine.removeHandler("/requestReload", (GmsgHandler) holder.getValue());
    }
}
