/*
 * Tests reading flags served by a content provider. setUp installs a package that declares
 * FlagProvider under the FLAGS authority, starts that provider, and resets and re-initialises
 * FlagValue's static context with this test's application. put inserts key and value rows through
 * the content resolver. The tests then read flags made by FlagSettings before and after values are
 * served, from a prefixed name, and from a SharedPreferences file.
 */
package app.measurement;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.ProviderInfo;
import android.net.Uri;

import app.phenotype.flags.FlagSettings;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import servicesapp.FlagProvider;

@RunWith(RobolectricTestRunner.class)
public class RemoteFlagJobsTest {
    /**
     * One URI serves as the provider's authority in setUp and as the target of every insert.
     */
    private static final Uri FLAGS = ConfigUris.getContentUri("com.google.android.gms.measurement");

    private Context context;

    /**
     * Inserting a key that already exists replaces its served value: the limit below is read as
     * 42, then 43.
     */
    private static void put(String key, String value) {
        ContentValues values = new ContentValues();
        values.put("key", key);
        values.put("value", value);
        RuntimeEnvironment.getApplication().getContentResolver().insert(FLAGS, values);
    }

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        ProviderInfo provider = new ProviderInfo();
        provider.packageName = "com.google.android.gms";
        provider.authority = FLAGS.getAuthority();
        provider.name = "FlagProvider";
        PackageInfo info = new PackageInfo();
        info.packageName = provider.packageName;
        info.providers = new ProviderInfo[] {provider};
        // The provider has to belong to an installed package so the resolver can resolve its
        // authority.
        shadowOf(context.getPackageManager()).installPackage(info);
        Robolectric.buildContentProvider(FlagProvider.class).create(provider);
        // FlagValue keeps its context in a static field, so it is cleared before init to bind it
        // to this test's application.
        FlagValue.context = null;
        FlagValue.init(context);
    }

    @Test
    public void flagValueReadsDefaultsThenServedValuesAndRefreshesAfterAChange() {
        FlagSettings settings = new FlagSettings(FLAGS);
        FlagValue enabled = settings.createBoolean("measurement.test.enabled", false);
        FlagValue limit = settings.createLong("measurement.test.limit", 7L);
        FlagValue tag = settings.createString("measurement.test.tag", "FA");
        // Nothing has been served yet, so every flag reads its default.
        assertEquals(false, enabled.get());
        assertEquals(7L, limit.get());
        assertEquals("FA", tag.get());

        put("measurement.test.enabled", "true");
        put("measurement.test.limit", "42");
        put("measurement.test.tag", "FA-TEST");
        // The same FlagValue objects see the new values without being created again.
        assertEquals(true, enabled.get());
        assertEquals(42L, limit.get());
        assertEquals("FA-TEST", tag.get());

        put("measurement.test.limit", "43");
        assertEquals(43L, limit.get());
        // A served value that is no number leaves the flag at its default.
        put("measurement.test.limit", "many");
        assertEquals(7L, limit.get());
    }

    @Test
    public void flagValuesReadTheirPrefixedNameOrASharedPreferencesFile() {
        put("measurement.test.limit", "42");
        put("app:measurement.test.limit", "43");
        FlagSettings prefixed = new FlagSettings(null, FLAGS, "", "app:", false, false, false, false, null);
        // Reads 43, not 42, so this FlagSettings looks up the key with "app:" put in front of it.
        assertEquals(43L, prefixed.createLong("measurement.test.limit", 7L).get());

        context.getSharedPreferences("measurement_flags", Context.MODE_PRIVATE).edit()
                .putString("measurement.test.limit", "44").commit();
        FlagSettings file = new FlagSettings("measurement_flags", null, "", "", false, false, false, false, null);
        // With no URI and a file name given, the value comes from that SharedPreferences file.
        assertEquals(44L, file.createLong("measurement.test.limit", 7L).get());
    }

    @Test
    public void flagsHolderGettersReadTheirMeasurementFlags() {
        // The default upload interval is 3600000 ms, one hour.
        assertEquals(3600000L, FlagsHolder2.getUploadInterval());
        String defaultUrl = FlagsHolder2.getUploadUrl();

        String url = "http://127.0.0.1:8080/a";
        put("measurement.upload.url", url);
        put("measurement.upload.interval", "60000");
        assertEquals(url, FlagsHolder2.getUploadUrl());
        assertEquals(60000L, FlagsHolder2.getUploadInterval());
        // The served URL is not the default, so the two reads before really came from the
        // provider.
        assertEquals(false, defaultUrl.equals(url));
        // The one-flag holders read through the same provider.
        put("measurement.sdk.collection.retrieve_deeplink_from_bow_2", "false");
        assertEquals(false, LazyHolderSupplier.isAvailable());
    }
}
