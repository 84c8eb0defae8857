/*
 * Robolectric tests of the services-availability helpers. They cover the availability check, the
 * exceptions from requireGooglePlayServices, resolution intents and the error dialog on both
 * fragment systems. They also cover the error notification with its channel, the delayed recheck
 * after the updating code, the package-install listener and the error texts. Packages are
 * installed through the shadow package manager, all signed with one certificate the code under
 * test does not accept, so an installed services app answers 9 instead of success. The texts tie
 * code 1 to install, 2 to update, 3 to enable, 9 to unsupported and 18 to updating.
 */
package zenririx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;

import androidx.fragment.app.FragmentActivity;

import app.api.internal.PendingAction;
import app.api.internal.PackageAddedReceiver;
import app.common.ErrorMessages;

import com.google.android.gms.base.R;
import com.google.android.gms.common.GooglePlayServicesIncorrectManifestValueException;
import com.google.android.gms.common.GooglePlayServicesMissingManifestValueException;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNotificationManager;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AvailabilityJobsTest {
    private static final String SERVICES = "com.google.android.gms";
    private static final String STORE = "com.android.vending";
    /**
     * Every installed package gets this one signature, which is why the services app fails its
     * signature check.
     */
    private static final Signature SIGNATURE = new Signature("30820107a003020102");

    private Context context;
    private final ApiAvailability availability = ApiAvailability.getInstance2();

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
    }

    private void install(String packageName, int versionCode, boolean enabled) {
        install(context, packageName, versionCode, enabled);
    }

    /**
     * The store and the services app, both signed with a certificate the tree does not know: a
     * services-app call then stops at the signature check (9).
     */
    public static void installServicesAppWithUnknownCertificate(Context context) {
        install(context, STORE, 1, true);
        install(context, SERVICES, PlayServicesUtil.GOOGLE_PLAY_SERVICES_VERSION_CODE, true);
    }

    private static void install(Context context, String packageName, int versionCode, boolean enabled) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.versionCode = versionCode;
        info.signatures = new Signature[] {SIGNATURE};
        // applicationInfo must be set, because the enabled flag lives there.
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.enabled = enabled;
        shadowOf(context.getPackageManager()).installPackage(info);
    }

    private String text(int id) {
        // Each expected text is formatted with "App" as its argument, so assertions hold only if
        // the code under test fills the placeholder with the same value.
        return context.getString(id, "App");
    }

    @Test
    public void availabilityCheckAnswersMissingAndUnknownSignature() {
        install(STORE, 1, true);
        // With only the store installed, both the instance check and the static check with 0
        // answer 1.
        assertEquals(1, availability.checkGooglePlayServices(context));
        assertEquals(1, PlayServicesUtil.checkGooglePlayServices(context, 0));

        install(SERVICES, PlayServicesUtil.GOOGLE_PLAY_SERVICES_VERSION_CODE, true);
        // Once the services app is present at the client's own version code, the answer moves from
        // 1 to 9.
        assertEquals(9, availability.checkGooglePlayServices(context));
    }

    @Test
    public void availabilityCheckRefusesMissingOrWrongManifestValue() {
        Bundle metaData = shadowOf(context.getPackageManager())
                .getInternalMutablePackageInfo(context.getPackageName()).applicationInfo.metaData;
        metaData.remove("com.google.android.gms.version");
        assertThrows(GooglePlayServicesMissingManifestValueException.class,
                () -> availability.checkGooglePlayServices(context));

        metaData.putInt("com.google.android.gms.version", 7);
        // A wrong manifest value is reported with the value actually found, here 7.
        assertEquals(7, assertThrows(GooglePlayServicesIncorrectManifestValueException.class,
                () -> availability.checkGooglePlayServices(context)).actualVersion);
    }

    @Test
    public void requireGooglePlayServicesThrowsWithOrWithoutResolution() {
        install(STORE, 1, true);
        AvailabilityException missing = assertThrows(AvailabilityException.class,
                () -> PlayServicesUtil.requireGooglePlayServices(context, 0));
        assertEquals(1, missing.getErrorCode());
        // The missing case carries a resolution intent aimed at the store. For 9 there is none,
        // and NotAvailableException is thrown instead.
        assertEquals(STORE, missing.getIntent().getPackage());

        install(SERVICES, PlayServicesUtil.GOOGLE_PLAY_SERVICES_VERSION_CODE, true);
        assertEquals(9, assertThrows(NotAvailableException.class,
                () -> PlayServicesUtil.requireGooglePlayServices(context, 0)).errorCode);
    }

    @Test
    public void resolutionIntentOnlyForMissingOutdatedOrDisabled() {
        Intent install = availability.createErrorResolutionIntent(context, 1, "d");
        Uri listing = install.getData();
        assertEquals(SERVICES, listing.getQueryParameter("id"));
        // The tag passed as the third argument lands in the referrer between the client version
        // and a fixed suffix.
        assertEquals("gcore_" + AvailabilityHelper.clientVersion + "-d-app.nativelib-1",
                listing.getQueryParameter("referrer"));
        assertEquals(STORE, install.getPackage());
        // Code 3 leads to the app-details settings screen instead of the store.
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                availability.createErrorResolutionIntent(context, 3, "d").getAction());
        // Code 9 has no resolution intent, and code 4 gets no pending intent either.
        assertNull(availability.createErrorResolutionIntent(context, 9, "d"));

        assertNotNull(availability.getErrorResolutionPendingIntent(context, 2, 0));
        assertNull(availability.getErrorResolutionPendingIntent(context, 4, 0));
    }

    @Test
    public void errorDialogShownOnPlainActivityThroughFrameworkFragment() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // A plain Activity takes the framework fragment path. The fragment transaction completes
        // only when the looper is idled, hence the idle before the lookup.
        assertTrue(availability.showErrorDialogFragment(activity, 1, 5, null));
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(activity.getFragmentManager().findFragmentByTag("GooglePlayServicesErrorDialog")
                instanceof ErrorDialogFragment);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(text(R.string.common_google_play_services_install_text), shadowOf(dialog).getMessage().toString());
        assertEquals(text(R.string.common_google_play_services_install_title), shadowOf(dialog).getTitle().toString());
        assertEquals(text(R.string.common_google_play_services_install_button),
                dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        // Code 0 shows nothing and reports false.
        assertFalse(availability.showErrorDialogFragment(activity, 0, 5, null));
    }

    @Test
    public void errorDialogShownOnFragmentActivityThroughAndroidxFragment() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // A FragmentActivity takes the androidx path instead, giving an ErrorDialogFragment2 under
        // the same tag.
        assertTrue(availability.showErrorDialogFragment(activity, 2, 5, null));
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("GooglePlayServicesErrorDialog")
                instanceof ErrorDialogFragment2);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(text(R.string.common_google_play_services_update_text), shadowOf(dialog).getMessage().toString());
        assertEquals(text(R.string.common_google_play_services_update_button),
                dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
    }

    @Test
    public void errorNotificationPostedOnItsChannel() {
        ShadowNotificationManager notifications = shadowOf(context.getSystemService(NotificationManager.class));
        availability.notifyError(context, 1);

        android.app.Notification notification = notifications.getNotification(10436);
        assertEquals("com.google.android.gms.availability", notification.getChannelId());
        assertEquals(text(R.string.common_google_play_services_install_title),
                notification.extras.getString(android.app.Notification.EXTRA_TITLE));
        assertEquals(text(R.string.common_google_play_services_notification_channel_name),
                context.getSystemService(NotificationManager.class)
                        .getNotificationChannel("com.google.android.gms.availability").getName().toString());
        // Code 1 has a resolution, so the notification carries a content intent.
        assertNotNull(notification.contentIntent);

        // Code 9 posts nothing, so the count stays at the one notification from code 1.
        availability.notifyError(context, 9);
        assertEquals(1, notifications.size());
    }

    @Test
    public void updatingCodeSchedulesRecheckThatNotifies() {
        install(STORE, 1, true);
        ShadowNotificationManager notifications = shadowOf(context.getSystemService(NotificationManager.class));
        // Code 18 posts nothing at once but schedules a recheck on the main looper. Nothing is
        // posted after 119 seconds and one more second posts it, so the delay is 120 seconds.
        availability.showErrorNotification2(context, 18, null, null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(119));
        assertEquals(0, notifications.size());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNotNull(notifications.getNotification(10436));
    }

    @Test
    public void listenForPackageInstallWaitsOnlyWhileTheServicesAppIsInstalled() {
        int[] runs = new int[1];
        PendingAction action = new PendingAction() {
            @Override
            public void run() {
                runs[0]++;
            }
        };
        // With the services app absent, the action runs at once and no receiver is returned.
        assertNull(availability.listenForPackageInstall(context, action));
        assertEquals(1, runs[0]);

        install(SERVICES, PlayServicesUtil.GOOGLE_PLAY_SERVICES_VERSION_CODE, true);
        // With the app installed, a receiver comes back and the action has not run yet.
        PackageAddedReceiver receiver = availability.listenForPackageInstall(context, action);
        assertNotNull(receiver);
        assertEquals(1, runs[0]);
        // A PACKAGE_ADDED broadcast naming the services package runs the action once more, and the
        // receiver then clears its context field.
        context.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:" + SERVICES)));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, runs[0]);
        assertNull(receiver.context);
    }

    @Test
    public void errorMessagesGiveTextsForEachCode() {
        assertEquals(text(R.string.common_google_play_services_install_text), ErrorMessages.getErrorString(context, 1));
        assertEquals(text(R.string.common_google_play_services_update_text), ErrorMessages.getErrorString(context, 2));
        assertEquals(text(R.string.common_google_play_services_enable_text), ErrorMessages.getErrorString(context, 3));
        assertEquals(text(R.string.common_google_play_services_unsupported_text), ErrorMessages.getErrorString(context, 9));
        assertEquals(text(R.string.common_google_play_services_updating_text), ErrorMessages.getErrorString(context, 18));
        String unknown = context.getString(com.google.android.gms.common.R.string.common_google_play_services_unknown_issue);
        // Codes named by the services app's own resources fall back while that app is absent.
        assertEquals(unknown, ErrorMessages.getErrorString(context, 7));
        assertEquals(unknown, ErrorMessages.getErrorString(context, 42));
        // getErrorMessage falls back in the same way for code 6.
        assertEquals(unknown, ErrorMessages.getErrorMessage(context, 6));

        assertEquals(text(R.string.common_google_play_services_enable_title), ErrorMessages.getErrorTitle(context, 3));
        // Code 9 has no dialog title but does have a notification title, the ticker text.
        assertNull(ErrorMessages.getErrorTitle(context, 9));
        assertEquals(text(R.string.common_google_play_services_notification_ticker),
                ErrorMessages.getErrorNotificationTitle(context, 9));
        assertEquals(text(R.string.common_google_play_services_enable_button), ErrorMessages.getErrorButtonText(context, 3));
        // A code without its own button text falls back to the platform's OK string.
        assertEquals(context.getString(android.R.string.ok), ErrorMessages.getErrorButtonText(context, 9));
    }
}
