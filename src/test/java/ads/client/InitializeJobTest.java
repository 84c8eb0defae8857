package ads.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import app.ads.InitializationCallbackStub;
import app.ads.StatusParcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J1: initialize from AdInitTask; the settings manager's calls over its binder. */
@RunWith(RobolectricTestRunner.class)
public class InitializeJobTest {

    @Test
    public void initializeWithoutClientApiCompletesWithNoAdapterStatuses() {
        Context context = RuntimeEnvironment.getApplication();
        List<List> results = new ArrayList<>();
        AdInitializer initializer = new AdInitializer();
        new AdInitTask(initializer, context, null, results::add).run();
        // The completion is posted to the main looper, not delivered inside initialize.
        assertTrue(results.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, results.size());
        assertTrue(results.get(0).isEmpty());
        assertTrue(initializer.manager instanceof MobileAdsInitializer);
    }

    @Test
    public void settingsManagerOfAnotherProcessAnswersThroughTheProxy() {
        MobileAdsInitializer local = new MobileAdsInitializer();
        MobileAdsService manager = (MobileAdsService) MobileAdsSettingManagerConverter.INSTANCE
                .convert(new ClientBindersJobsTest.RemoteBinder(local));
        assertTrue(manager instanceof MobileAdsSettingsProxy);
        assertNull(MobileAdsSettingManagerConverter.INSTANCE.convert(null));
        assertEquals(1.0f, manager.getVolume(), 0f);
        assertEquals("", manager.getAppId());
        assertTrue(manager.getAdapterStatuses().isEmpty());
        List<List> results = new ArrayList<>();
        manager.setAppEventListener(new InitializationCallbackStub() {
            @Override
            public void onResult(List statuses) {
                results.add(statuses);
            }
        });
        manager.initialize();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, results.size());
        assertTrue(results.get(0).isEmpty());
    }
}
