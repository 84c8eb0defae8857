/*
 * Drives the ad debug-logging updater against a fake services app and checks the logger's flags.
 * The test installs the services package and routes its bind intent to an in-process
 * AdvertisingIdService, so the updater's id lookup reaches that object's map. It then runs
 * updateEnablement, waits through awaitEnablement for the background result, swaps the id, and
 * sends a user-present broadcast so a fresh check runs.
 */
package ads.core;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.os.Process;
import android.provider.Settings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowPausedLooper;

import ads.ServiceLocator;
import app.ads.AdIdClient;
import app.ads.NetworkDebugLogger;
import servicesapp.AdvertisingIdService;

/**
 * With developer options on, debug logging follows whether the services app's advertising id
 * is a zeroed one, at initialisation and again after the receiver's broadcast (the user unlocking).
 */
@RunWith(RobolectricTestRunner.class)
public class DebugLoggingJobTest {
    private final Application context = RuntimeEnvironment.getApplication();

    /** Runs the main looper's messages until the background task has set the enablement. */
    private static void awaitEnablement() {
        // Each pass runs pending main-looper messages, then waits up to 10 ms for new ones. At
        // most 500 passes (about 5 seconds of polling) give the background task time to finish,
        // and the loop stops as soon as the override flag is set.
        for (int i = 0; i < 500 && !NetworkDebugLogger.isDebugOverridden(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            ((ShadowPausedLooper) Shadow.extract(Looper.getMainLooper())).poll(10);
        }
        assertTrue(NetworkDebugLogger.isDebugOverridden());
    }

    @Test
    public void debugLoggingFollowsZeroedAdIdAtStartAndAfterBroadcast() {
        // The class comment ties the behaviour to developer options, so this global setting is
        // switched on first.
        Settings.Global.putInt(context.getContentResolver(), "development_settings_enabled", 1);
        PackageInfo services = new PackageInfo();
        services.packageName = AdIdClient.SERVICES_PACKAGE;
        services.applicationInfo = new ApplicationInfo();
        services.applicationInfo.packageName = AdIdClient.SERVICES_PACKAGE;
        services.applicationInfo.enabled = true;
        shadowOf(context.getPackageManager()).installPackage(services);
        AdvertisingIdService adIds = new AdvertisingIdService();
        shadowOf(context).setComponentNameAndServiceForBindServiceForIntent(
                new Intent(AdIdClient.ACTION).setPackage(AdIdClient.SERVICES_PACKAGE),
                new ComponentName(AdIdClient.SERVICES_PACKAGE, "AdvertisingIdService"), adIds);
        // The fake service keys ids by uid; the entry for the test's own uid holds the zeroed id
        // that should turn logging on.
        adIds.ids.put(Process.myUid(), "00000000-0000-0000-0000-000000000000");
        // Starts from logging off, so isDebugActive turning true below can only come from the
        // update.
        NetworkDebugLogger.disableDebugLogging();

        AdDebugLogUpdater.updateEnablement(context);
        awaitEnablement();
        assertTrue(NetworkDebugLogger.isDebugActive());

        // still up to date: a second update leaves it as it is
        adIds.ids.put(Process.myUid(), "6f1c2b9e-3d4a-4e5f-8a7b-1c2d3e4f5a6b");
        AdDebugLogUpdater.updateEnablement(context);
        // Only idles here instead of calling awaitEnablement, since the override is still set from
        // the first update and would end that wait at once.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(NetworkDebugLogger.isDebugActive());

        // Starts the view utilities before broadcasting; per the class comment, the receiver's
        // broadcast is what triggers the re-check.
        ServiceLocator.getViewUtils().start(context);
        context.sendBroadcast(new Intent(Intent.ACTION_USER_PRESENT));
        shadowOf(Looper.getMainLooper()).idle();
        awaitEnablement();
        // The non-zero id read after unlocking turns debug logging off.
        assertFalse(NetworkDebugLogger.isDebugActive());
    }
}
