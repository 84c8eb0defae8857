package app.ads;

import android.content.Context;

import java.util.AbstractMap;
import java.util.HashMap;
import java.util.Map;

import ads.ServiceBundle;
import ads.SignalListener;

/**
 * A JavaScript engine in a hidden ad web view ({@link AdWebViewImpl}): its page is loaded from a
 * script url, markup or a page url, its scripts' gmsgs reach the handlers registered by name (each
 * handed the engine as its source), and scripts run in it. Its listener hears when the page has
 * loaded and when the web view's renderer is gone.
 */
public final class WebViewEngine implements JsEngine, JsHost, SignalListener {
    public final AdWebViewImpl webView;
    /** The handlers as registered on the web view, under their name and the engine's handler. */
    public final Map<Map.Entry<String, GmsgHandler>, GmsgHandler> registered = new HashMap<>();
    public volatile JsEngineListener listener;

    public WebViewEngine(Context context, VersionInfo versionInfo, ServiceBundle serviceBundle, AdConfiguration adInfo) {
        this.webView = new AdWebViewImpl(context, Config.forSize(0, 0), "", null, versionInfo, serviceBundle, null, adInfo,
                this);
    }

    @Override
    public void registerHandler(String name, GmsgHandler handler) {
        addHandler(name, handler);
    }

    @Override
    public void addHandler(String name, GmsgHandler handler) {
        GmsgHandler onEngine = (source, params) -> handler.handle(this, params);
        synchronized (registered) {
            registered.put(new AbstractMap.SimpleEntry<>(name, handler), onEngine);
        }
        webView.setJavascriptListener(name, onEngine);
    }

    @Override
    public void removeHandler(String name, GmsgHandler handler) {
        GmsgHandler onEngine;
        synchronized (registered) {
            onEngine = registered.remove(new AbstractMap.SimpleEntry<>(name, handler));
        }
        if (onEngine != null) {
            webView.removeJsEvent(name, onEngine);
        }
    }

    /** Runs the script in the engine's page, on the main thread. */
    @Override
    public void runScript(String script) {
        AdUtils2.mainHandler.post(() -> {
            if (!webView.isDestroyed()) {
                webView.evaluateJavascript(script, null);
            }
        });
    }

    /** A session of the engine, which remembers the handlers added through it. */
    @Override
    public EventHandlerRegistry getSettings() {
        return new EventHandlerRegistry(this);
    }

    /** Loads the engine's page from its url. */
    @Override
    public void postMessage(String url) {
        webView.loadUrl(url);
    }

    /** True once the engine is destroyed, when its loader is to load another. */
    @Override
    public boolean isReady() {
        return webView.isDetached() || webView.isDestroyed();
    }

    /** Loads a page that runs the script at the url. */
    @Override
    public void evaluateJs(String url) {
        webView.loadDataWithBaseURL(null, "<html><head><script src=\"" + url + "\"></script></head><body></body></html>",
                "text/html", "UTF-8", null);
    }

    /** Loads the markup as the engine's page. */
    @Override
    public void loadScript(String html) {
        webView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
    }

    @Override
    public void setListener(JsEngineListener listener) {
        this.listener = listener;
    }

    /** Destroys the web view on the main thread, whichever thread asks. */
    @Override
    public void destroy() {
        AdUtils2.mainHandler.post(webView::destroy);
    }

    @Override
    public void onLoaded() {
        JsEngineListener listener = this.listener;
        if (listener != null) {
            listener.onLoaded();
        }
    }

    @Override
    public void onError() {
        JsEngineListener listener = this.listener;
        if (listener != null) {
            listener.onError();
        }
    }
}
