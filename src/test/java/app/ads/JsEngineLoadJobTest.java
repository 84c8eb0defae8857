/*
 * Drives WebViewJsLoader through one engine load and both of its endings: either the page reports
 * it has loaded before the timer fires, or the timer fires first. Each test reads the engine back
 * from the timer message, then checks the callbacks' results, the loader's state and the engine's
 * readiness.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;

import java.lang.reflect.Field;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job: the JavaScript engine load (WebViewJsLoader): the engine's page says it has loaded, or its timer fails it. */
@RunWith(RobolectricTestRunner.class)
public class JsEngineLoadJobTest {
    private static final String PAGE = "<html><body>engine</body></html>";
    private final WebViewJsLoader loader = new WebViewJsLoader(RuntimeEnvironment.getApplication(),
            new VersionInfo(1, 2, true, false), PAGE, null, null, null);
    private final List<Object> results = new ArrayList<>();

    /** Asks for the engine, runs its load (the lightweight task, then the main thread's part), returns the engine. */
    private WebViewEngine loadEngine() throws Exception {
        // The success callback adds the engine and the failure callback adds "failed", so results
        // shows which ending ran.
        loader.getEngine(null).addCallbacks(results::add, () -> results.add("failed"));
        AdExecutors.lightweightExecutor.submit(() -> { }).get();
        shadowOf(Looper.getMainLooper()).idle();
        // The load's 60-second timer is what the main queue still holds; it names the engine.
        Field head = MessageQueue.class.getDeclaredField("mMessages");
        head.setAccessible(true);
        Message timer = (Message) head.get(Looper.getMainLooper().getQueue());
        return (WebViewEngine) ((LoadTimeoutRunnable) timer.getCallback()).engine;
    }

    @Test
    public void engineLoadJobResolvesWhenThePageSignalsLoadedAndTheTimerLeavesItAlone() throws Exception {
        WebViewEngine engine = loadEngine();
        assertEquals(PAGE, shadowOf(engine.webView).getLastLoadDataWithBaseURL().data);

        ((AdWebViewClient) engine.webView.getAdState()).shouldOverrideUrlLoading(engine.webView,
                "gmsg://mobileads.google.com/jsLoaded");
        // Moving the clock 60 seconds lets the timer run. results still holds only the engine, so
        // the earlier load signal decided the outcome.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));

        assertEquals(List.of(engine), results);
        assertEquals(0, WebViewJsLoader.getState(loader));
        assertFalse(engine.isReady());
    }

    @Test
    public void engineLoadFailsOnItsTimeoutAndTheEngineIsDestroyed() throws Exception {
        WebViewEngine engine = loadEngine();

        // After the timer runs, the lightweight executor and the main queue are drained again so
        // the failure reaches the callback before results is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        AdExecutors.lightweightExecutor.submit(() -> { }).get();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of("failed"), results);
        assertEquals(1, WebViewJsLoader.getState(loader));
        assertTrue(engine.isReady());
    }
}
