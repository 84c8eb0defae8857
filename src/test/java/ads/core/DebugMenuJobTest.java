package ads.core;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import ads.client.ClientApiImpl;
import ads.client.MobileAdsService;
import ads.client.MobileAdsSettingsProxy;
import app.ads.ObjectUnwrapper;

/** The debug menu the app opens through the settings manager's binder (code 5), and its link to the support page. */
@RunWith(RobolectricTestRunner.class)
public class DebugMenuJobTest {
    @Test
    public void debugMenuOpensTheSupportPage() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MobileAdsService settings = new MobileAdsSettingsProxy(new ClientApiImpl()
                .getMobileAdsSettingsManager(ObjectUnwrapper.wrap(activity), 221310000).asBinder());

        settings.openDebugMenu(ObjectUnwrapper.wrap(activity), "ad-unit-1");
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog menu = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        menu.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("support.google.com", opened.getData().getHost());
    }
}
