/*
 * Checks that the engine's test flags read values served by a content provider. The test registers
 * FlagProvider under the authority of the FLAGS URI and sets up the flag loader. It reads the
 * default values first, then inserts rows through the content resolver and reads them back parsed
 * as long, boolean, string and int.
 */
package app.analytics2;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ProviderInfo;
import android.net.Uri;

import app.measurement.ConfigUris;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import servicesapp.FlagProvider;

@RunWith(RobolectricTestRunner.class)
public class RemoteFlagSupplierJobsTest {
    /**
     * The URI that put writes to; its authority is also the one the provider is registered under.
     */
    private static final Uri FLAGS = ConfigUris.getContentUri("com.google.android.gms.measurement");

    /**
     * Inserts a single key/value row, which the flags read on their next load.
     */
    private static void put(Context context, String key, String value) {
        ContentValues values = new ContentValues();
        values.put("key", key);
        values.put("value", value);
        context.getContentResolver().insert(FLAGS, values);
    }

    @Test
    public void engineTestFlagsReadTheServedFlagsThroughTheirLoaders() {
        Context context = RuntimeEnvironment.getApplication();
        // The provider needs a package that is installed and an authority that matches FLAGS, or
        // the resolver cannot route inserts and queries to it.
        ProviderInfo provider = new ProviderInfo();
        provider.packageName = "com.google.android.gms";
        provider.authority = FLAGS.getAuthority();
        provider.name = "FlagProvider";
        PackageInfo info = new PackageInfo();
        info.packageName = provider.packageName;
        info.providers = new ProviderInfo[] {provider};
        shadowOf(context.getPackageManager()).installPackage(info);
        Robolectric.buildContentProvider(FlagProvider.class).create(provider);
        MeasurementManager2 engine = MeasurementManager2.getInstance(context, null, null);
        // Clears the stored context before init, so init takes this test's context.
        app.measurement.FlagValue.context = null;
        app.measurement.FlagValue.init(context);
        MeasurementManager lifecycle = engine.getLifecycle();
        // No row has been inserted yet, so the flags read their defaults, 0 and false.
        assertEquals(Long.valueOf(0L), lifecycle.getLongTestFlag());
        assertEquals(Boolean.FALSE, lifecycle.getBooleanTestFlag());

        put(context, "measurement.test.long_flag", "42");
        put(context, "measurement.test.boolean_flag", "true");
        put(context, "measurement.test.string_flag", "served");
        put(context, "measurement.test.int_flag", "7");
        // The served strings come back parsed: "42" as 42L, "true" as TRUE and "7" as 7.
        assertEquals(Long.valueOf(42L), lifecycle.getLongTestFlag());
        assertEquals(Boolean.TRUE, lifecycle.getBooleanTestFlag());
        assertEquals("served", lifecycle.getStringTestFlag());
        assertEquals(Integer.valueOf(7), lifecycle.getIntTestFlag());
        // On the main thread a flag answers what the worker last loaded, without loading.
        assertEquals(42L, ConfigKeys.dataKey.getValue(null));
    }
}
