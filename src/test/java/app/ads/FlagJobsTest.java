/*
 * Reads four flags through the registry before and after a stored configuration. Defaults come
 * back first, then the values committed through saveFlags, and the raw JSON is kept under
 * flag_configuration. Nothing else runs between the commit and the reads, so the flags follow the
 * committed preferences directly.
 */
package app.ads;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.SharedPreferences;

import ads.client.AdServiceRegistry;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FlagJobsTest {

    @Test
    public void flagReadsItsDefaultThenTheValueTheConfigurationStores() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        FeatureFlags3.initialize(context);
        assertEquals(11L, ContentFlags.minContentLength.get());
        assertEquals(false, AdServiceRegistry.getInstance().get(FeatureFlags3.VIDEO_CONTROLLER_FLAG));
        assertEquals(3.0E-4, AdServiceRegistry.getInstance().get(MonitoringFlags.SAMPLE_RATE));
        // A flag created on the spot with FlagSetting.flag answers its own default when no stored
        // value names it.
        assertEquals(false, AdServiceRegistry.getInstance().get(FlagSetting.flag("test:false_by_default", false)));

        SharedPreferences.Editor editor = FlagsPrefs.getPrefs(context).edit();
        JSONObject config = new JSONObject()
                .put("gads:min_content_len", 25L)
                .put("video_controller_flag", true)
                .put("gads:cui_monitoring_session_sample_rate", 0.1);
        // The keys mix prefixed and plain names, and each one replaces only the flag whose name it
        // matches.
        AdServiceRegistry.getFlagRegistry().saveFlags(editor, 0, config);
        editor.commit();

        assertEquals(25L, ContentFlags.minContentLength.get());
        assertEquals(true, AdServiceRegistry.getInstance().get(FeatureFlags3.VIDEO_CONTROLLER_FLAG));
        assertEquals(0.1, AdServiceRegistry.getInstance().get(MonitoringFlags.SAMPLE_RATE));
        assertEquals(config.toString(), FlagsPrefs.getPrefs(context).getString("flag_configuration", null));
    }
}
