/*
 * Checks two ad-format jobs: how the app-open request bundle is filled from saved flags and the
 * click listener's value, and how native ad images become assets while a failed image load is
 * dropped. The bundle test writes three bundles in order. Flags are saved between the first and
 * second writes, so the later writes see them. The image test chains every future with the direct
 * executor, so the whole pipeline has finished on the calling thread before get returns.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;

import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ads.client.AdClickListener2;
import ads.client.AdServiceRegistry;

@RunWith(RobolectricTestRunner.class)
public class AdFormatsJobsTest {

    @Test
    public void appOpenRequestBundleCarriesVersionSwitchAndOrientationByTheFlags() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The first write runs before any flags are saved, so it shows the behaviour without them.
        FeatureFlags3.initialize(context);
        VersionInfo sdk = new VersionInfo(221310000, 1, true, false);

        Bundle portrait = new Bundle();
        // The test expects this writer to put "p" under avo and app_open_version "2" into the
        // bundle. With AdClickListener2(2) below it expects "l".
        new AppOpenBundleWriter(new AdClickListener2(1), sdk, true).writeTo(portrait);
        assertEquals("2", portrait.getString("app_open_version"));
        assertFalse(portrait.containsKey("app_switched"));
        assertEquals("p", portrait.getString("avo"));

        SharedPreferences.Editor editor = FlagsPrefs.getPrefs(context).edit();
        // app_open_version is saved one above the SDK version passed in (221310001 against
        // 221310000), together with app_switch. After that, the next write drops app_open_version
        // and adds app_switched.
        AdServiceRegistry.getFlagRegistry().saveFlags(editor, 0,
                new JSONObject().put("app_open_version", 221310001).put("app_switch", true));
        editor.commit();
        Bundle landscape = new Bundle();
        new AppOpenBundleWriter(new AdClickListener2(2), sdk, true).writeTo(landscape);
        assertNull(landscape.getString("app_open_version"));
        assertEquals(true, landscape.getBoolean("app_switched"));
        assertEquals("l", landscape.getString("avo"));

        Bundle none = new Bundle();
        // With no listener and false as the third argument, no orientation key is written at all.
        new AppOpenBundleWriter(null, sdk, false).writeTo(none);
        assertFalse(none.containsKey("avo"));
    }

    @Test
    public void nativeAdImagesBecomeAssetsAndFailedImagesAreDropped() throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(4, 2, Bitmap.Config.ARGB_8888);
        ListenableFuture image = FutureUtil.transform(FutureUtil.immediateFuture(bitmap),
                new BitmapImageFactory("https://example.test/a.png", 2.0, 4, 2), FutureUtil.DIRECT);
        // The mapper turns the failure into a value. Because of that, allAsList does not fail, and
        // NonNullFilter then removes the value, leaving one asset.
        ListenableFuture failed = FutureUtil.catchingAsync(
                FutureUtil.immediateFailure(new Exception("no image")), Exception.class,
                new AssetLoadErrorMapper(null), FutureUtil.DIRECT);
        List assets = (List) FutureUtil.transform(FutureUtil.allAsList(Arrays.asList(image, failed)),
                NonNullFilter.INSTANCE, FutureUtil.DIRECT).get();

        assertEquals(1, assets.size());
        AdAsset asset = (AdAsset) assets.get(0);
        assertEquals("https://example.test/a.png", asset.uri.toString());
        assertEquals(2.0, asset.scale, 0.0);
        assertEquals(4, asset.width);
        assertEquals(bitmap, ((android.graphics.drawable.BitmapDrawable) asset.drawable).getBitmap());
    }
}
