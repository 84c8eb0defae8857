/*
 * Checks active-view reporting in two ways. The first test binds an ActiveViewUnitHandler to a
 * proxy-built ad web view over a plain View. It triggers the track and untrack handlers and
 * collects the JSON carried by each AFMA_updateActiveView event while the view's visibility is
 * toggled. The second test sends an update through ActiveViewUpdater2 to an EventHandlerRegistry
 * whose host records scripts. It then answers through GmsgUtil.resultHandler, showing that only
 * the reply carrying the update's id completes the future.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.util.Clock;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

/** Active view: the ad's script hears, as JSON, whether the ad's view is visible while it tracks it. */
@RunWith(RobolectricTestRunner.class)
public class ActiveViewJobsTest {

    /** An ad web view over a plain view, answering only what the active-view job calls (Robolectric lays out no WebView). */
    static Object webView(Class<?> type, View view, Map<String, GmsgHandler> handlers, List<JSONObject> updates) {
        // Every call on the proxy is answered by method name. getAdState returns a second proxy,
        // of AdWebView2, over the same view and collections, so both proxies share the recorded
        // handlers and updates.
        return Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) -> {
            switch (method.getName()) {
                case "getView": return view;
                case "getAdState": return webView(AdWebView2.class, view, handlers, updates);
                case "setJavascriptListener": handlers.put((String) args[0], (GmsgHandler) args[1]); return null;
                // Only active-view updates are kept; any other event is dropped.
                case "onEvent": if ("AFMA_updateActiveView".equals(args[0])) updates.add((JSONObject) args[1]); return null;
                default:
                    Class<?> r = method.getReturnType();
                    // Other methods get a default for their return type: false for boolean, 0 for
                    // any other primitive, and null for objects and void.
                    return r == boolean.class ? Boolean.FALSE : r.isPrimitive() && r != void.class ? 0 : null;
            }
        });
    }

    @Test
    public void activeViewJobReportsTheViewVisibleThenHiddenWhileTracked() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View view = new View(activity);
        // Starts hidden, so the first report, sent when tracking begins, says the view is not
        // visible.
        view.setVisibility(View.GONE);
        activity.setContentView(view);
        // The window manager's word that the app's window shows, which Robolectric does not send.
        Object root = activity.getWindow().getDecorView().getViewRootImpl();
        // Called by reflection because ViewRootImpl is a hidden platform class.
        root.getClass().getMethod("dispatchAppVisibility", boolean.class).invoke(root, true);
        shadowOf(Looper.getMainLooper()).idle();

        Map<String, GmsgHandler> handlers = new HashMap<>();
        List<JSONObject> updates = new ArrayList<>();
        // A fixed clock makes the reported timestamp predictable at 5000 ms.
        Clock clock = new Clock() {
            @Override public long currentTimeMillis() { return 5000L; }
            @Override public long nanoTime() { return 0L; }
            @Override public long elapsedRealtime() { return 0L; }
        };
        // Runnable::run executes posted work at once on the calling thread, so the reports happen
        // during the visibility changes and looper idles.
        ActiveViewTracker tracker = new ActiveViewTracker(Runnable::run, new Fetcher(activity, new Options()), clock);
        ViewVisibilityTracker visibility = new ViewVisibilityTracker(activity, new HashSet(), new ViewTrackingConfig(false));
        new ActiveViewUnitHandler(Runnable::run, tracker, visibility)
                .bind((AdWebView) webView(AdWebView.class, view, handlers, updates));

        // Tracking starts through the handler that the job registered on the web view under
        // /trackActiveViewUnit.
        handlers.get("/trackActiveViewUnit").handle(null, new HashMap());
        view.setVisibility(View.VISIBLE);
        shadowOf(Looper.getMainLooper()).idle();
        view.setVisibility(View.GONE);
        shadowOf(Looper.getMainLooper()).idle();
        handlers.get("/untrackActiveViewUnit").handle(null, new HashMap());
        // The view is made visible after untracking; the total of three updates shows this change
        // is not reported.
        view.setVisibility(View.VISIBLE);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(3, updates.size());
        assertFalse(updates.get(0).getBoolean("isVisible"));
        assertTrue(updates.get(1).getBoolean("isVisible"));
        assertEquals(5000L, updates.get(1).getLong("timestamp"));
        assertFalse(updates.get(2).getBoolean("isVisible"));
    }

    @Test
    public void activeViewUpdateGoesToTheEngineWithAnIdAndEndsWithTheEnginesResultForThatId() throws Exception {
        List<String> scripts = new ArrayList<>();
        EventHandlerRegistry engine = new EventHandlerRegistry(new JsHost() {
            @Override public void runScript(String script) { scripts.add(script); }
            @Override public void addHandler(String name, GmsgHandler handler) { }
            @Override public void removeHandler(String name, GmsgHandler handler) { }
        });
        JSONObject args = new JSONObject().put("visible", true);
        // send() resolves to another future, and that inner future is the engine's answer for this
        // update.
        ListenableFuture reply = (ListenableFuture) new ActiveViewUpdater2(FutureUtil.immediateFuture(engine), null, null, null)
                .send(args).get();

        String script = scripts.get(0);
        assertTrue(script, script.startsWith("google.afma.activeView.handleUpdate("));
        // Takes the text between the first '(' and the last ')' and parses it as a one-element
        // JSON array. That element is a JSON string holding the message with its id and args.
        JSONObject message = new JSONObject(new org.json.JSONArray("[" + script.substring(script.indexOf('(') + 1, script.lastIndexOf(')')) + "]").getString(0));
        assertTrue(message.getJSONObject("args").getBoolean("visible"));
        Map<String, String> result = new HashMap<>();
        result.put("id", "another");
        GmsgUtil.resultHandler.handle(null, result);
        // A result for a different id leaves the reply pending.
        assertFalse(reply.isDone());
        result.put("id", message.getString("id"));
        result.put("viewable", "1");
        GmsgUtil.resultHandler.handle(null, result);
        assertEquals("1", ((JSONObject) reply.get()).getString("viewable"));
    }
}
