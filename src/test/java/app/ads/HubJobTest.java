/*
 * Checks that the activity tracker held by ServiceLocator reports leaving and returning to the app
 * to a registered listener. The main looper is drained after pause so work posted for it runs
 * before resume. The expected list has only two entries, so reaching the resumed state during
 * setup adds none.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import ads.ServiceLocator;

/** Hub job: ServiceLocator's one activity tracker tells its listeners when the app leaves and comes back. */
@RunWith(RobolectricTestRunner.class)
public class HubJobTest {

    @Test
    public void activityTrackingJob_backgroundAndForegroundReachListeners() {
        List<Boolean> seen = new ArrayList<>();
        ServiceLocator.getLogger().init(RuntimeEnvironment.getApplication());
        ServiceLocator.getLogger().addListener(seen::add);
        ActivityController<Activity> activity = Robolectric.buildActivity(Activity.class).setup();

        activity.pause();
        shadowOf(Looper.getMainLooper()).idle();
        activity.resume();

        assertEquals(Arrays.asList(false, true), seen);
    }
}
