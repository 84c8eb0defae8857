/*
 * Tests DebugHelper.openUrl on a Robolectric activity in two setups. In the first, the package
 * manager is taught a browser that handles VIEW intents and exports a custom tabs service, and
 * binding that service is routed to an in-process BrowserCustomTabsService. The test then checks
 * the warm-up, the launched tab intent, its session and the unbind. In the second there is no such
 * browser, and exactly one plain VIEW intent may start.
 */
package ads.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowPackageManager;

import browser.BrowserIntent;
import customtabs.BrowserCustomTabsService;

/** DebugHelper.openUrl opens a URL in a custom tab of a bound browser, or in a plain VIEW intent. */
@RunWith(RobolectricTestRunner.class)
public class OpenUrlCustomTabsJobTest {
    private static final String BROWSER = "org.example.browser";
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final Uri uri = Uri.parse("https://example.org/landing");

    @Test
    public void openUrl_opensCustomTabInBoundBrowser() {
        ShadowPackageManager pm = shadowOf(activity.getPackageManager());
        ResolveInfo browserActivity = new ResolveInfo();
        browserActivity.activityInfo = new ActivityInfo();
        browserActivity.activityInfo.packageName = BROWSER;
        browserActivity.activityInfo.name = BROWSER + ".Main";
        // The resolve entry is registered against a generic http URL rather than the landing URI,
        // so openUrl is expected to find browsers with an intent of that shape.
        pm.addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.example.com")), browserActivity);
        ComponentName service = new ComponentName(BROWSER, BROWSER + ".CustomTabs");
        pm.addServiceIfNotPresent(service);
        // The service must both be known to the package manager and carry the custom tabs action
        // filter before a lookup of custom tabs services can list it.
        pm.addIntentFilterForService(service, new IntentFilter("android.support.customtabs.action.CustomTabsService"));
        BrowserCustomTabsService browser = new BrowserCustomTabsService();
        ShadowApplication app = shadowOf(activity.getApplication());
        // Routes bindService for that action and package to the in-process service, so the
        // connection receives the real BrowserCustomTabsService binder.
        app.setComponentNameAndServiceForBindServiceForIntent(
                new Intent("android.support.customtabs.action.CustomTabsService").setPackage(BROWSER), service, browser);

        DebugHelper.openUrl(activity, uri);
        // Idling runs the posted connection callback, after which the warm-up and the launch
        // follow.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(browser.isWarmedUp());
        Intent tab = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, tab.getAction());
        assertEquals(uri, tab.getData());
        // The tab must be aimed at the bound browser's package, not left for the system to choose.
        assertEquals(BROWSER, tab.getPackage());
        // the tab names the session the browser opened (a second session under it is refused), and
        // the service is let go after the launch
        assertFalse(browser.newSession(() -> tab.getExtras().getBinder(BrowserIntent.EXTRA_SESSION)));
        assertEquals(1, app.getUnboundServiceConnections().size());
    }

    @Test
    public void openUrl_withoutCustomTabsService_opensPlainViewIntent() {
        DebugHelper.openUrl(activity, uri);
        shadowOf(Looper.getMainLooper()).idle();

        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(uri, view.getData());
        assertFalse(view.hasExtra(BrowserIntent.EXTRA_SESSION));
        // No second activity may start, so openUrl launches once even when it falls back.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
