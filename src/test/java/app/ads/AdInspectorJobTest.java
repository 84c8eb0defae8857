/*
 * Drives the ad inspector controller against a local content server. The inspector opens only
 * after flags enable it and point ad_inspector_url at the server, and after a listener that
 * supplies info is set. Every refusal and the final close reach the AdInspectorListener, which
 * records each call in closed as an error code or "closed". Each test gets its own server from the
 * constructor, and the server is closed after the test.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.IBinder;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import ad.overlay.AdOverlayActivity;
import ads.client.AdErrorParcel;
import ads.client.AdInspectorListener;
import ads.client.AdServiceRegistry;
import adserver.ContentServer;

/** The ad inspector: when it may open, what it opens, and what its listener is told. */
@RunWith(RobolectricTestRunner.class)
public class AdInspectorJobTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final List<Object> closed = new ArrayList<>();
    private final AdInspectorListener listener = new AdInspectorListener() {
        @Override
        public void onAdInspectorClosed(AdErrorParcel error) {
            // A null error is recorded as "closed", otherwise the error's code is recorded. The
            // expected lists therefore mix strings and integers.
            closed.add(error == null ? "closed" : error.code);
        }

        @Override
        public IBinder asBinder() {
            return null;
        }
    };

    private final ContentServer server;
    private final String inspectorUrl;

    public AdInspectorJobTest() throws Exception {
        server = new ContentServer();
        // The URL is kept so that enable can save it as a flag and the opening test can check that
        // the WebView loaded exactly this address.
        inspectorUrl = server.url("/inspector");
    }

    @After
    public void stopServer() {
        server.close();
    }

    private void enable() throws Exception {
        FeatureFlags3.initialize(context);
        SharedPreferences.Editor editor = FlagsPrefs.getPrefs(context).edit();
        AdServiceRegistry.getFlagRegistry().saveFlags(editor, 0, new JSONObject()
                .put("ad_inspector_enabled", true).put("ad_inspector_url", inspectorUrl));
        // commit writes the flags synchronously, so they are in place before the controller reads
        // them.
        editor.commit();
    }

    @Test
    public void refusesWhenDisabledWithoutInfoOrAlreadyOpen() throws Exception {
        AdInspectorController controller = new AdInspectorController(context, new VersionInfo(1, 1, true, false));
        // The open before enable and the open after it, made while no info listener is set, are
        // both refused with 16.
        controller.open(listener, null);
        enable();
        controller.open(listener, null);
        assertEquals(List.of(16, 16), closed);

        controller.setListener(() -> new JSONObject());
        // With info supplied, the first open succeeds without telling the listener anything. The
        // second open is refused with 19 while the first is still open.
        controller.open(listener, null);
        controller.open(listener, null);
        assertEquals(List.of(16, 16, 19), closed);
    }

    @Test
    public void opensInspectorPageInOverlayAndTellsListenerOnClose() throws Exception {
        enable();
        AdInspectorController controller = new AdInspectorController(context, new VersionInfo(1, 1, true, false));
        controller.setListener(() -> new JSONObject());
        controller.open(listener, null);

        // The open starts AdOverlayActivity, and Robolectric records that start on the
        // application.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AdOverlayActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(inspectorUrl, shadowOf((android.webkit.WebView) controller.inspectorWebView).getLastLoadedUrl());

        // In this test, setOrientation(0) closes the inspector. The listener is told once with no
        // error, and the controller's callback and opened state are cleared.
        controller.setOrientation(0);
        assertEquals(List.of("closed"), closed);
        assertNull(controller.callback);
        assertFalse(controller.opened);
    }
}
