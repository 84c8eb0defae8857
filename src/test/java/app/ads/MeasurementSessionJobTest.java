/*
 * Checks that MobileAdsInitializer sets up measurement only once, that a started measurement
 * session's WebView script hears screen lock and unlock, and that the foreground tracker reports
 * them to activity-tracker listeners as background and foreground. Broadcasts sent through the
 * Robolectric application reach receivers only when the main looper is idled, so every check on a
 * broadcast's effect follows an idle call. The @After step unregisters the shared
 * ForegroundTracker and clears the AppContextHolder between tests.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The measurement sessions: MobileAdsInitializer starts them once; a started session's script hears the screen lock and unlock. */
@RunWith(RobolectricTestRunner.class)
public class MeasurementSessionJobTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void unregister() {
        ForegroundTracker.getInstance().unregister();
        AppContextHolder.getInstance().setContext(null);
    }

    @Test
    public void initializeRunsOnceAndAStartedSessionHearsTheScreenLockAndUnlock() {
        MobileAdsInitializer initializer = new MobileAdsInitializer();
        initializer.initialize(app);
        initializer.initialize(app);
        // Counts only receivers of the screen-state type; the second initialize call must not have
        // registered another one.
        long receivers = shadowOf(app).getRegisteredReceivers().stream()
                .filter(r -> r.broadcastReceiver instanceof ScreenStateReceiver).count();
        assertEquals(1, receivers);
        assertTrue(OmidSdk.isActivated());

        WebView view = new WebView(app);
        OmidAdSession session = OmidAdSession.create(new AdSessionConfig(), new AdSessionContext(view));
        session.start();
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        shadowOf(Looper.getMainLooper()).idle();
        // The session reports the change by evaluating JavaScript in its WebView, and a screen-off
        // broadcast maps to the backgrounded state.
        assertEquals("setState(\"backgrounded\")", shadowOf(view).getLastEvaluatedJavascript());

        // ACTION_USER_PRESENT, the unlock, is the broadcast used here to bring the state back to
        // foregrounded.
        app.sendBroadcast(new Intent(Intent.ACTION_USER_PRESENT));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("setState(\"foregrounded\")", shadowOf(view).getLastEvaluatedJavascript());
        session.finish();
    }

    @Test
    public void withAListenerTheScreenLockSendsTheAppToTheBackgroundAndTheUnlockBringsItBack() {
        ActivityTracker activityTracker = ActivityTracker.getInstance();
        activityTracker.start();
        List<Boolean> foreground = new ArrayList<>();
        ForegroundListener listener = foreground::add;
        activityTracker.addForegroundListener(listener);
        ForegroundTracker tracker = ForegroundTracker.getInstance();
        tracker.setContext(app);
        // An empty StateListener is enough here; the change is observed through the activity
        // tracker's foreground listener instead.
        tracker.setListener(new StateListener() {});
        tracker.register();

        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        shadowOf(Looper.getMainLooper()).idle();
        app.sendBroadcast(new Intent(Intent.ACTION_USER_PRESENT));
        shadowOf(Looper.getMainLooper()).idle();
        activityTracker.removeForegroundListener(listener);
        assertEquals(Arrays.asList(false, true), foreground);
    }

    @Test(expected = IllegalStateException.class)
    public void aSessionBeforeInitializationIsRefused() {
        OmidAdSession.create(new AdSessionConfig(), new AdSessionContext(new WebView(app)));
    }
}
