/*
 * Tests consent settings that map each consent type to granted (true), denied (false) or unset
 * (null). It covers bundle parsing, the string form and the rules for combining settings. Bundles
 * carry 'granted' or 'denied' per type. The string form is 'G1' followed by one character per
 * type, ad storage first and then analytics.
 */
package app.analytics2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ConsentSettingsJobsTest {

    /**
     * Puts both values as strings; null values are allowed, and findInvalidValue does not report
     * them.
     */
    private static Bundle consent(String adStorage, String analyticsStorage) {
        Bundle bundle = new Bundle();
        bundle.putString("ad_storage", adStorage);
        bundle.putString("analytics_storage", analyticsStorage);
        return bundle;
    }

    @Test
    public void consentSettingsFromBundleSerializeDeserializeAndInvalidValue() {
        ConsentSettings settings = ConsentSettings.fromBundle(consent("granted", "denied"));
        assertEquals(Boolean.TRUE, settings.getAdStorage());
        assertEquals(Boolean.FALSE, settings.getAnalyticsStorage());
        // Granted ad storage becomes '1' and denied analytics becomes '0' after the 'G1' prefix.
        assertEquals("G110", settings.serialize());
        assertEquals(settings, ConsentSettings.deserialize("G110"));
        // A null bundle yields the shared DEFAULT instance.
        assertSame(ConsentSettings.DEFAULT, ConsentSettings.fromBundle(null));

        // Unset is written as '-', and a short string leaves the later types out.
        ConsentSettings partial = ConsentSettings.deserialize("G1-");
        assertNull(partial.getAdStorage());
        assertFalse(partial.consents.containsKey(ConsentType.ANALYTICS_STORAGE));
        // Serializing writes every type, so the missing analytics entry also comes out as '-'.
        assertEquals("G1--", partial.serialize());

        // A value other than granted or denied is reported, and read as unset.
        Bundle invalid = consent("yes", "denied");
        assertEquals("yes", ConsentSettings.findInvalidValue(invalid));
        assertNull(ConsentSettings.fromBundle(invalid).getAdStorage());
        assertNull(ConsentSettings.findInvalidValue(consent("denied", null)));
    }

    @Test
    public void consentSettingsMergeIntersectIsGrantedIsMoreRestrictiveThan() {
        ConsentSettings adOnly = new ConsentSettings(Boolean.TRUE, null);
        ConsentSettings denied = new ConsentSettings(Boolean.FALSE, Boolean.FALSE);

        // merge keeps this object's set values and fills its unset ones from the other, so
        // analytics takes denied's false.
        ConsentSettings merged = adOnly.merge(denied);
        assertEquals(Boolean.TRUE, merged.getAdStorage());
        assertEquals(Boolean.FALSE, merged.getAnalyticsStorage());

        // intersect keeps the stricter value: a denial on either side wins, while intersecting
        // with DEFAULT leaves granted ad storage granted.
        ConsentSettings intersection = adOnly.intersect(denied);
        assertEquals(Boolean.FALSE, intersection.getAdStorage());
        assertEquals(Boolean.FALSE, intersection.getAnalyticsStorage());
        assertEquals(Boolean.TRUE, adOnly.intersect(ConsentSettings.DEFAULT).getAdStorage());

        // Unset counts as granted.
        assertTrue(adOnly.isGranted(ConsentType.ANALYTICS_STORAGE));
        assertFalse(denied.isGranted(ConsentType.AD_STORAGE));

        // The comparison is strict: denied is more restrictive than adOnly, but settings equal to
        // another are not more restrictive than it.
        assertTrue(denied.isMoreRestrictiveThan(adOnly));
        assertFalse(adOnly.isMoreRestrictiveThan(denied));
        assertFalse(denied.isMoreRestrictiveThan(denied));
    }
}
