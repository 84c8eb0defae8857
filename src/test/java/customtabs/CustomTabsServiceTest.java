/*
 * Robolectric tests of the custom-tabs binder interface. The first test binds a
 * BrowserCustomTabsService through the shadow application and turns the returned binder into a
 * proxy with Stub.asInterface. It then drives warmup, newSession and mayLaunchUrl through that
 * proxy and reads back what the service recorded. The second test wraps the service in a Proxy
 * directly and checks that a null uri and null extras arrive as null. Sessions are keyed by the
 * binder a CustomTabsCallback returns, and the tests expect mayLaunchUrl to succeed only after
 * newSession for that callback.
 */
package customtabs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class CustomTabsServiceTest {

    @Test
    public void browserCustomTabsServiceBoundAndDrivenThroughProxy() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ComponentName browser = new ComponentName("org.example.browser", "org.example.browser.CustomTabsService");
        BrowserCustomTabsService service = new BrowserCustomTabsService();
        // Binding to this component name hands back the given service object as the binder.
        shadowOf(app).setComponentNameAndServiceForBindService(browser, service);
        IBinder[] bound = new IBinder[1];
        ServiceConnection connection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder binder) {
                bound[0] = binder;
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
            }
        };
        Intent intent = new Intent("android.support.customtabs.action.CustomTabsService").setComponent(browser);
        assertTrue(app.bindService(intent, connection, Context.BIND_AUTO_CREATE));
        // onServiceConnected is posted to the main looper, so bound[0] stays null until the looper
        // is idled.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(bound[0]);

        CustomTabsService tabs = CustomTabsService.Stub.asInterface(bound[0]);
        // asInterface must wrap the binder in a Proxy, so the calls below are marshalled rather
        // than made on the service object.
        assertTrue(tabs instanceof CustomTabsService.Stub.Proxy);

        assertTrue(tabs.warmup(0L));
        assertTrue(service.isWarmedUp());

        Binder session = new Binder();
        // The binder this lambda returns is the session key, and the same object is later used to
        // look up the recorded URL.
        CustomTabsCallback callback = () -> session;
        Uri uri = Uri.parse("https://example.org/page?q=1");
        Bundle extras = new Bundle();
        extras.putString("referrer", "app");
        Bundle other = new Bundle();
        other.putParcelable("android.support.customtabs.otherurls.URL", Uri.parse("https://example.org/next"));

        // Before newSession the session is unknown, so the hint is refused.
        assertFalse(tabs.mayLaunchUrl(callback, uri, extras, null));
        assertTrue(tabs.newSession(callback));
        // A second newSession with the same callback binder is refused as a duplicate.
        assertFalse(tabs.newSession(callback));
        // The other likely URLs travel as a list of bundles, and the service keeps the last list
        // and extras it received.
        assertTrue(tabs.mayLaunchUrl(callback, uri, extras, Collections.singletonList(other)));

        assertEquals(uri, service.getLikelyUrl(session));
        assertEquals("app", service.getLastExtras().getString("referrer"));
        assertEquals(Uri.parse("https://example.org/next"),
                service.getLastOtherLikelyBundles().get(0).getParcelable("android.support.customtabs.otherurls.URL"));
    }

    @Test
    public void mayLaunchUrlSendsNullUriAndExtrasAsAbsent() throws Exception {
        BrowserCustomTabsService service = new BrowserCustomTabsService();
        CustomTabsService tabs = new CustomTabsService.Stub.Proxy(service);
        Binder session = new Binder();
        CustomTabsCallback callback = () -> session;
        assertTrue(tabs.newSession(callback));
        // Once the session exists, the call succeeds with a null uri and null extras, and the
        // service then holds null for both.
        assertTrue(tabs.mayLaunchUrl(callback, null, null, null));
        assertEquals(null, service.getLikelyUrl(session));
        assertEquals(null, service.getLastExtras());
    }
}
