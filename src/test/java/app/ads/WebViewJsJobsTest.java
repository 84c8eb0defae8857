/*
 * Exercises the unconfirmed-click tracker through a fake messenger that keeps registered handlers
 * by path and records sent messages. A message on '/unconfirmedClick' starts a pending click at
 * the clock's time. The view click that follows sends one message carrying the elapsed interval
 * and clears the pending state. Setting a new listener re-registers the handler, and
 * notifyUnconfirmedClick informs the listener only while a click timestamp is pending.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.IBinder;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.util.Clock;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The native ad's JavaScript bridge: the creative's unconfirmed click and the click that confirms it. */
@RunWith(RobolectricTestRunner.class)
public class WebViewJsJobsTest {

    static final class Messenger implements NativeJsMessenger {
        final Map<String, GmsgHandler> handlers = new HashMap<>();
        final List<Object[]> sent = new ArrayList<>();

        @Override public void addHandler(String path, GmsgHandler handler) { handlers.put(path, handler); }
        /**
         * Two-argument remove drops the path only while it still maps to that handler, so removing
         * a replaced handler leaves the newer one registered.
         */
        @Override public void removeHandler(String path, GmsgHandler handler) { handlers.remove(path, handler); }
        @Override public void sendMessage(String name, Map params) { sent.add(new Object[] {name, params}); }
    }

    static final class Listener implements UnconfirmedClickListener {
        int calls;
        @Override public void onUnconfirmedClick() { calls++; }
        @Override public IBinder asBinder() { return null; }
    }

    @Test
    public void unconfirmedClickJobReportsTheIdAndIntervalOnTheConfirmingClick() {
        Messenger messenger = new Messenger();
        // A one-element array lets the anonymous clock read the value the test changes later.
        long[] now = {1000L};
        Clock clock = new Clock() {
            @Override public long currentTimeMillis() { return now[0]; }
            @Override public long nanoTime() { return 0L; }
            @Override public long elapsedRealtime() { return 0L; }
        };
        UnconfirmedClickTracker tracker = new UnconfirmedClickTracker(messenger, clock);
        tracker.setRemoteAdapter(new Listener());
        View view = new View(RuntimeEnvironment.getApplication());
        // Gives the tracker the same view that the later click is made on.
        tracker.viewRef = new WeakReference(view);

        Map<String, String> params = new HashMap<>();
        params.put("id", "click-7");
        // Starts the pending click with id click-7 at time 1000, through the handler that
        // setRemoteAdapter registered.
        messenger.handlers.get("/unconfirmedClick").handle(null, params);
        // 250 ms later the click confirms it: time_interval is 1250 - 1000 = 250, sent as the
        // string "250".
        now[0] = 1250L;
        tracker.onClick(view);

        assertEquals(1, messenger.sent.size());
        assertEquals("sendMessageToNativeJs", messenger.sent.get(0)[0]);
        Map sentParams = (Map) messenger.sent.get(0)[1];
        assertEquals("onePointFiveClick", sentParams.get("messageType"));
        assertEquals("click-7", sentParams.get(""));
        assertEquals("250", sentParams.get("time_interval"));
        // Both the id and the view reference are cleared once the click has been reported.
        assertNull(tracker.clickTrackingId);
        assertNull(tracker.viewRef);
    }

    @Test
    public void replacingTheListenerSwapsTheHandlerAndCancellingTellsTheListener() {
        Messenger messenger = new Messenger();
        // A null clock suffices here because this test never feeds a message or a click.
        UnconfirmedClickTracker tracker = new UnconfirmedClickTracker(messenger, null);
        tracker.setRemoteAdapter(new Listener());
        GmsgHandler first = messenger.handlers.get("/unconfirmedClick");
        Listener second = new Listener();
        tracker.setRemoteAdapter(second);
        // Setting a second listener registers a different handler object on the same path.
        assertFalse(first == messenger.handlers.get("/unconfirmedClick"));

        // No click has come yet: nothing to cancel.
        tracker.notifyUnconfirmedClick();
        assertEquals(0, second.calls);

        // Marks a click as pending; notifying then calls the listener exactly once and clears the
        // timestamp.
        tracker.clickTimestamp = 5L;
        tracker.notifyUnconfirmedClick();
        assertEquals(1, second.calls);
        assertTrue(tracker.clickTimestamp == null);
    }
}
