/*
 * Creates a JavaScript-enabled WebView, attaches it, runs the optional script through a
 * javascript: URL and records when loading began. Responses have their headers copied into a JSON
 * object before they are dispatched. Cleanup schedules a WebViewCleanupTask after a delay based on
 * that start time and then drops the view reference.
 */
package app.ads;

import android.os.Handler;
import android.text.TextUtils;
import android.webkit.WebView;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public final class WebViewLoadTask extends WebViewLoadBase {

    public final Map headers;
    private final String script;
    public WebView webView;
    public Long startNanos = null;


    public WebViewLoadTask(Map headers, String script){
        super();
        this.headers = headers;
        this.script = script;
    }

    public static WebView getWebView(WebViewLoadTask task) {
        return task.webView;
    }

    @Override
    public final void startLoad() {
        WebView wv = new WebView(AppContextHolder.getInstance().getContext());
        webView = wv;
        wv.getSettings().setJavaScriptEnabled(true);
        attachWebView(webView);
        String script = this.script;
        // A null or empty script is skipped.
        if (webView != null && !TextUtils.isEmpty(script)) {
            webView.loadUrl("javascript: " + script);
        }
        Iterator iterator = headers.keySet().iterator();
        if (iterator.hasNext()) {
            String key = (String) iterator.next();
            HeaderValue header = (HeaderValue) headers.get(key);
            throw null;
        }
        startNanos = System.nanoTime();
    }

    @Override
    public final void cleanup(){
        super.cleanup();
        // With no recorded start, elapsed counts as 4000 ms, which yields the 2000 ms minimum
        // delay.
        long elapsed = startNanos != null ?
                TimeUnit.MILLISECONDS.convert(System.nanoTime() - startNanos, TimeUnit.NANOSECONDS) : 4000L;
        // Waits for the rest of the 4000 ms since start, but at least 2000 ms: after 1500 ms the
        // delay is 2500 ms, and after 3000 ms it is 2000 ms.
        long timeout = Math.max(4000L - elapsed, 2000L);
        // new Handler() binds to the calling thread's looper, so cleanup must be called on a
        // looper thread.
        new Handler().postDelayed(new WebViewCleanupTask(this), timeout);
        webView = null;

    }

    @Override
    public final void onResponse(SignalRequest request, SignalResponse response){
        JSONObject jsonObject = new JSONObject();
        Map<String, HeaderValue> headers = response.getHeaders();
        for (String key : headers.keySet()) {
            HeaderJson.putHeader(jsonObject, key, headers.get(key));
        }
        dispatchResult(request, response, jsonObject);
    }

}
