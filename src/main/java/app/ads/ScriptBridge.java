package app.ads;

import android.webkit.WebView;

import org.json.JSONObject;

/** Calls a function of a session's script in its web view, on the main thread. */
public final class ScriptBridge {
    public static final ScriptBridge INSTANCE = new ScriptBridge();

    public static ScriptBridge getInstance() {
        return INSTANCE;
    }

    /** Runs {@code method("value")} in the page of the view. */
    public final void callMethod(WebView view, String method, String value) {
        String script = method + "(" + JSONObject.quote(value) + ")";
        AdUtils2.mainHandler.post(() -> view.evaluateJavascript(script, null));
    }
}
