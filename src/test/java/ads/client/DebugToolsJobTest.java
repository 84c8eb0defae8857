package ads.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Looper;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import ad.overlay.AdOverlayActivity;
import adserver.AdServer;
import android.content.Intent;
import java.util.ArrayList;
import java.util.List;
import org.robolectric.android.controller.ActivityController;
import app.ads.AdInspectorController;
import app.ads.AdWebViewClient;
import app.ads.AdWebViewImpl;
import ads.ServiceLocator;
import ads.core.SettingsStore;
import app.ads.FlagsPrefs;
import app.ads.ObjectUnwrapper;

/** The debug menu and the ad inspector, from the settings manager's binder calls. */
@RunWith(RobolectricTestRunner.class)
public class DebugToolsJobTest {

    /** Drives the main looper until the latest dialog is another than the one given. */
    static Dialog nextDialog(Dialog shown) {
        long deadline = System.currentTimeMillis() + 20_000;
        while (ShadowDialog.getLatestDialog() == shown && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.onSpinWait();
        }
        return ShadowDialog.getLatestDialog();
    }

    /**
     * From openDebugMenu (code 5): the creative preview item asks the stand-in about this
     * device and ad unit; its answer links the device to the ad unit and the menu tells so.
     */
    @Test
    public void debugMenuLinksThisDeviceToTheAdUnitForInAppPreview() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        try (AdServer server = new AdServer()) {
            FlagsPrefs.getPrefs(context).edit().putString("in_app_preview_url", server.previewUrl())
                    .putBoolean("debug_enabled", true).putBoolean("linked_flag", true).commit();
            server.linkForPreview("unit-1");
            ClientApiImpl.mobileAdsManager = null; // made again for this test's application
            AdInitializer initializer = new AdInitializer();
            new AdInitTask(initializer, context, null, statuses -> { }).run();

            initializer.manager.openDebugMenu(ObjectUnwrapper.wrap(activity), "unit-1");
            AlertDialog menu = (AlertDialog) ShadowDialog.getLatestDialog();
            shadowOf(menu).clickOnItem(0);
            menu.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            AlertDialog told = (AlertDialog) nextDialog(menu);

            assertEquals("This device is linked for in app preview.", shadowOf(told).getMessage().toString());
            JSONObject asked = server.requests.get(server.requests.size() - 1);
            assertEquals("unit-1", asked.getString("adSlotPath"));
            assertEquals("gct-" + asked.getString("linkedDeviceId"), ServiceLocator.getAdConfig().getGct());
            SettingsStore store = ServiceLocator.getThreadPool().getCsiRequestSink();
            assertTrue(store.isLinkedDevice());
            assertEquals("unit-1", store.getLinkedAdUnit());
        } finally {
            FlagsPrefs.getPrefs(context).edit().clear().commit();
        }
    }

    /**
     * From the app's inspector call (code 16): the inspector loads its page (flag
     * ad_inspector_url) in a web view shown by the overlay activity; closing the overlay tells the
     * app's listener, with no error.
     */
    @Test
    public void adInspectorOpensInTheOverlayAndTellsItsListenerWhenClosed() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        try (AdServer server = new AdServer()) {
            String page = server.previewUrl().replace("/preview", "/inspector");
            FlagsPrefs.getPrefs(context).edit().putBoolean("ad_inspector_enabled", true)
                    .putString("ad_inspector_url", page).commit();
            ClientApiImpl.mobileAdsManager = null; // made again for this test's application
            AdInitializer initializer = new AdInitializer();
            new AdInitTask(initializer, context, null, statuses -> { }).run();
            List<AdErrorParcel> closed = new ArrayList<>();
            AdInspectorClosedListenerStub listener = new AdInspectorClosedListenerStub() {
                @Override
                public void onAdInspectorClosed(AdErrorParcel error) {
                    closed.add(error);
                }
            };

            initializer.manager.setOnPaidEventListener(listener);
            AdInspectorController inspector = ClientApiImpl.mobileAdsManager.listenerRegistry.inspector;
            AdWebViewImpl view = (AdWebViewImpl) inspector.inspectorWebView;
            assertEquals(page, shadowOf(view).getLastLoadedUrl());
            // A second open while it is open is refused with error 19 (already open).
            initializer.manager.setOnPaidEventListener(listener);
            assertEquals(19, closed.remove(0).code);
            ((AdWebViewClient) view.getAdState()).onPageFinished(view, page);
            Intent overlay = shadowOf((Application) inspector.context).getNextStartedActivity();
            ActivityController<AdOverlayActivity> shown = Robolectric.buildActivity(AdOverlayActivity.class, overlay).setup();
            assertTrue(inspector.loaded && inspector.opened);
            assertTrue(closed.isEmpty());

            shown.destroy();
            assertEquals(1, closed.size());
            assertEquals(null, closed.get(0));
            assertTrue(!inspector.opened && !inspector.loaded);
        } finally {
            FlagsPrefs.getPrefs(context).edit().clear().commit();
        }
    }
}
