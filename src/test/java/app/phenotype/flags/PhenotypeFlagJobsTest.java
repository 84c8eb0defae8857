/*
 * Tests how PhenotypeFlag values are read. Typed flags built by FlagSettings look up a content
 * provider, an optional name prefix or a shared preferences file, with a settings provider and a
 * local override file as further sources. install registers a fake package and creates a
 * FlagProvider for each of its authorities. The services package gets both FLAGS and
 * ConfigSource.CONTENT_URI, while other.app gets OTHER. setUp clears PhenotypeFlag.contextSupplier
 * and calls init, so every test starts from a fresh context.
 */
package app.phenotype.flags;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.ProviderInfo;
import android.net.Uri;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import servicesapp.FlagProvider;

@RunWith(RobolectricTestRunner.class)
public class PhenotypeFlagJobsTest {
    /**
     * Authority of the services package's flag provider; OTHER uses an authority owned by a
     * different package.
     */
    private static final Uri FLAGS = Uri.parse("content://com.google.android.gms.phenotype/app.flags");
    private static final Uri OTHER = Uri.parse("content://other.app.flags/app.flags");

    private Context context;

    private static ProviderInfo provider(String packageName, Uri uri) {
        ProviderInfo info = new ProviderInfo();
        info.packageName = packageName;
        info.authority = uri.getAuthority();
        info.name = "FlagProvider";
        return info;
    }

    /**
     * Installs the package info first, then creates one FlagProvider per authority so inserts and
     * queries on each URI reach a provider.
     */
    private void install(String packageName, Uri... uris) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.providers = new ProviderInfo[uris.length];
        for (int i = 0; i < uris.length; i++) {
            info.providers[i] = provider(packageName, uris[i]);
        }
        shadowOf(context.getPackageManager()).installPackage(info);
        for (ProviderInfo provider : info.providers) {
            Robolectric.buildContentProvider(FlagProvider.class).create(provider);
        }
    }

    private static void put(Uri uri, String key, String value) {
        ContentValues values = new ContentValues();
        values.put("key", key);
        values.put("value", value);
        // Every value is stored as a string, so typed flags must convert it, as the many case
        // below shows.
        RuntimeEnvironment.getApplication().getContentResolver().insert(uri, values);
    }

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        install("com.google.android.gms", FLAGS, ConfigSource.CONTENT_URI);
        install("other.app", OTHER);
        PhenotypeFlag.contextSupplier = null;
        PhenotypeFlag.init(context);
    }

    @Test
    public void flagSettingsReadTypedFlagsFromTheProviderAndSeeItsChanges() {
        put(FLAGS, "enabled", "true");
        put(FLAGS, "limit", "42");
        put(FLAGS, "ratio", "0.25");
        put(FLAGS, "getTokenRefactor__blocked_packages", "a,b");
        FlagSettings flagSettings = new FlagSettings(FLAGS);
        // limit is built once here and read again after the provider value changes below.
        PhenotypeFlag<Long> limit = flagSettings.longFlag("limit", 7);

        assertEquals(true, flagSettings.booleanFlag("enabled", false).getValue());
        assertEquals(42L, (long) limit.getValue());
        assertEquals(0.25, flagSettings.doubleFlag("ratio", 0.0).getValue(), 0.0);
        assertEquals(Arrays.asList("a", "b"), flagSettings.objectFlag("getTokenRefactor__blocked_packages",
                List.of(), value -> Arrays.asList(value.split(","))).getValue());
        // A key absent from the provider yields the default given to the flag.
        assertEquals(7L, (long) flagSettings.longFlag("missing", 7).getValue());

        put(FLAGS, "limit", "43");
        // The same flag object sees the new provider value, so its value is not fixed at the first
        // read.
        assertEquals(43L, (long) limit.getValue());
    }

    @Test
    public void flagsReadTheirPrefixedNameOrASharedPreferencesFile() {
        put(FLAGS, "limit", "42");
        put(FLAGS, "ads:limit", "43");
        // With prefix ads: the flag limit reads the provider key ads:limit, giving 43 rather than
        // the 42 stored under the bare name.
        FlagSettings prefixed = new FlagSettings(null, FLAGS, "", "ads:", false, false, false, false, null);
        assertEquals(43L, (long) prefixed.longFlag("limit", 7).getValue());

        context.getSharedPreferences("app_flags", Context.MODE_PRIVATE).edit().putString("limit", "44").commit();
        // A null URI with a file name reads the flag from that shared preferences file instead of
        // a provider.
        FlagSettings file = new FlagSettings("app_flags", null, "", "", false, false, false, false, null);
        assertEquals(44L, (long) file.longFlag("limit", 7).getValue());
    }

    @Test
    public void flagSourcesFallBackInOrderAndOnlyTheServicesProvidersAreRead() throws Exception {
        put(OTHER, "limit", "42");
        // OTHER's provider holds 42, but it belongs to other.app, so the flag falls back to its
        // default 7.
        assertEquals(7L, (long) new FlagSettings(OTHER).longFlag("limit", 7).getValue());

        // A value that does not convert, then the settings value by flag name, then the default.
        put(FLAGS, "limit", "many");
        put(ConfigSource.CONTENT_URI, "limit", "9");
        FlagSettings flagSettings = new FlagSettings(FLAGS);
        assertEquals(9L, (long) flagSettings.longFlag("limit", 7).getValue());
        // skipGservices drops the settings lookup, so the unconvertible provider value leads
        // straight to the default.
        assertEquals(7L, (long) flagSettings.skipGservices().longFlag("limit", 7).getValue());

        put(FLAGS, "enabled", "true");
        put(ConfigSource.CONTENT_URI, "gms:phenotype:phenotype_flag:debug_bypass_phenotype", "1");
        // With the debug bypass setting at 1, the provider's true is ignored and the boolean flag
        // keeps its default false.
        assertEquals(false, flagSettings.booleanFlag("enabled", false).getValue());

        // The app's override file comes before every source; a flag it does not name takes the default.
        Files.write(new File(context.getFilesDir(), "phenotype_overrides").toPath(),
                (FLAGS + " enabled true\n").getBytes(StandardCharsets.UTF_8));
        // Clearing contextSupplier and calling init again lets the flags see the file just
        // written.
        PhenotypeFlag.contextSupplier = null;
        PhenotypeFlag.init(context);
        assertEquals(true, flagSettings.booleanFlag("enabled", false).getValue());
        assertEquals(7L, (long) flagSettings.longFlag("limit", 7).getValue());
    }
}
